/*
 * Shows a PDF book in a PDFView, downloading it to external storage first when its folder is
 * missing. onCreate calls loadData. If the stored copy exists, loadData opens it at once.
 * Otherwise, when some network is connected, it creates the folder and runs the DownloadFiles
 * task, which streams the file into that folder behind a progress dialog and a screen wake lock,
 * then opens it in onPostExecute. Cancelling from the dialog, pausing or pressing back while the
 * task runs deletes the folder and returns to UnitFour, as does a failed download, so a partial
 * file is not left for loadData to open. A menu item deletes the folder on request, which forces a
 * fresh download on the next visit.
 */
package net.melleno.yaqoub.science10;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.PowerManager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

import org.apache.commons.io.FileUtils;

public class BookFour extends AppCompatActivity {
    /**
     * Source of the download. doInBackground reads this field rather than its argument, and takes
     * the saved file name from the text after its last slash.
     */
    String file_url = "https://files.example/s/unitFour.pdf";
    /**
     * Read buffer size in doInBackground: 1024 * 1024 = 1,048,576 bytes at most per read.
     */
    private static final int MEGABYTE = 1024 * 1024;
    private DownloadFiles mTask;
    ProgressDialog mProgressDialog;
    /**
     * First page OpenFile shows; zero selects the first page of the document.
     */
    Integer pageNumber = 0;
    String completePath = Environment.getExternalStorageDirectory()+"//science10/unitfour/book/unitFour.pdf";
    File completeFile = new File(completePath);
    /**
     * Root folder on external storage. Joined with dest_file_path it gives the book folder, and
     * OpenFile appends the PDF name to that.
     */
    File directory= new File(Environment.getExternalStorageDirectory() + File.separator + "/science10/");
    /**
     * Relative to directory. loadData treats the existence of this folder as proof the book is
     * stored, which is why each cancel and failure path deletes it.
     */
    String dest_file_path = "/unitfour/book";
    Boolean status;
    /**
     * Set true on each cancel path and reset to false in onPreExecute before a new download.
     */
    boolean isCanceled ;
    private PDFView pdfView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_file);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        pdfView = (PDFView) findViewById(R.id.pdfView);
        // start downloading
        loadData();
    }

    // check file if exist
    private void loadData()
    {

        // A fresh task is built on every call because an AsyncTask instance can execute only once.
        mTask = new DownloadFiles(this);
         File f = new File(directory, dest_file_path);
        // Checks the folder, not the PDF inside it, so any folder left from an earlier complete
        // download counts as a stored book and no network is needed.
        if(f.exists()){
            pdfView.setVisibility(View.VISIBLE);
            OpenFile();
        } else{
            boolean state= isConnectingToInternet(this);
            if(state){
                // The folder must exist before doInBackground opens its output stream inside it,
                // since FileOutputStream does not create parent folders.
                f.mkdirs();

                // Start download
                pdfView.setVisibility(View.INVISIBLE);
                // The URL is passed as the argument, but doInBackground reads the file_url field
                // directly.
                mTask.execute(file_url);


            }else{
                // no connection found
                Toast.makeText(BookFour.this,"تأكد من إتصالك بشبكة الإنترنت!!!", Toast.LENGTH_SHORT).show();
            }

        }
    }


    // check for internet connection state
    public static boolean isConnectingToInternet(Context context) {
        // Returns true as soon as any network reports CONNECTED. A missing service, a null array
        // or no connected network all give false.
        ConnectivityManager connectivity = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null) {
            NetworkInfo[] info = connectivity.getAllNetworkInfo();
            if (info != null) {
                for (int i = 0; i < info.length; i++) {
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {

                        return true;
                    }

                }
            }
        }
        return false;
    }
    private void OpenFile(){
        // Same folder the task writes into; the name here must match the one doInBackground takes
        // from file_url, or the viewer gets a missing file.
        File f = new File(directory, dest_file_path+File.separator+"unitFour.pdf");
        pdfView.fromFile(f)
                .defaultPage(pageNumber)
                .enableSwipe(true) // allows to block changing pages using swipe
                .swipeHorizontal(false)
                .enableDoubletap(true)
                .enableAnnotationRendering(true) // render annotations (such as comments, colors or forms)
                .enableAntialiasing(true) // improve rendering a little bit on low-res screens
                .scrollHandle(new DefaultScrollHandle(this))
                .spacing(10) // in dp
                .load();
        pdfView.setVerticalScrollBarEnabled(true);

    }



    @Override
    public  void onResume(){
        super.onResume();
    }
    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen mid-download counts as a cancel: the task is stopped, its folder
        // removed so loadData downloads again, and the user is sent to UnitFour.
        if(mTask.getStatus() == AsyncTask.Status.RUNNING) {
            if (mTask != null && mTask != null  ) {
                mTask.cancel(true);
                isCanceled=true;

                File myDirectory = new File(directory, dest_file_path);
                try {
                    // deleteDirectory removes the folder along with any partial PDF. If it throws,
                    // a separate toast is shown, and the cancel still goes ahead.
                    FileUtils.deleteDirectory(myDirectory);
                } catch (IOException e) {
                    Toast.makeText(this,"حدث خطأ في تحميل الملفات ....الرجاء حذف الملفات يدوياً",Toast.LENGTH_SHORT).show();

                }



                Toast.makeText(this,"تم إلغاء تحميل الملف!",Toast.LENGTH_SHORT).show();
                Intent mIntent = new Intent(getApplicationContext(), UnitFour.class);
                startActivity(mIntent);
                this.finish();
            }
        }
    }
    //On Press back button
    @Override
    public void onBackPressed() {
        // The default back handling runs first; the cancel block and the launch below still run in
        // the same call.
        super.onBackPressed();
        if(mTask.getStatus() == AsyncTask.Status.RUNNING) {
            if (mTask != null && mTask != null  ) {
                mTask.cancel(true);
                isCanceled=true;

                File myDirectory = new File(directory, dest_file_path);
                try {
                    FileUtils.deleteDirectory(myDirectory);
                } catch (IOException e) {
                    Toast.makeText(this,"حدث خطأ في تحميل الملفات ....الرجاء حذف الملفات يدوياً",Toast.LENGTH_SHORT).show();

                }



                Toast.makeText(this,"تم إلغاء تحميل الملف!",Toast.LENGTH_SHORT).show();
                Intent mIntent = new Intent(getApplicationContext(), UnitFour.class);
                startActivity(mIntent);
                this.finish();
            }
        }
        // Runs on every back press, whether or not a download was active. CLEAR_TOP brings an
        // existing UnitFour forward and closes the activities above it instead of stacking another
        // copy.
        Intent mIntent = new Intent(this, UnitFour.class);
        mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(mIntent);
        this.finish();
    }
    // create option menu
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds the delete item handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.menu_delete, menu);

        return super.onCreateOptionsMenu(menu);
    }

    // handle for selected item for delete and home(back button)
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == R.id.menu_item_delete){
            // There is no return here, so the delete item also reaches the superclass handler
            // below.
            showDeletingDialog();
        }
        // for back button
        if(item.getItemId() == android.R.id.home){
            // The up arrow only finishes. onPause still runs as the activity closes and cancels a
            // running download there.
            this.finish();

            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void showDeletingDialog(){
        // Same folder as directory plus dest_file_path, so deleting it makes the next loadData
        // download the book again.
        final File myDirectory = new File(Environment.getExternalStorageDirectory() + File.separator + "/science10/unitfour/book");

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("حذف الملف");
        builder.setMessage("سيتم حذف الملف والعودة إلى الشاشة الرئيسية...هل تريد حذف الملف؟");

        builder.setPositiveButton("نعم", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                try {
                    // A failed delete is only logged; the activity closes either way.
                    FileUtils.deleteDirectory(myDirectory);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                dialog.dismiss();
                BookFour.this.finish();
            }
        });
        builder.setNegativeButton("لا", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                dialog.dismiss();
            }
        });

        AlertDialog alert = builder.create();
        alert.show();
    }

    // create asyncTask class for downloading process
    private class DownloadFiles extends AsyncTask<String, String, String> {

        /* Private Member Variables*/
        private Context context;
        /**
         * Held from onPreExecute, swapped in doInBackground, and released in onPostExecute or
         * onCancelled.
         */
        private PowerManager.WakeLock mWakeLock;

        /* Parameter Constructor */
        public DownloadFiles(final Context context) {
            this.context = context;
        }


        /*******************************************************
         *   Called before the task is executed.
         *   This is useful to inform to the user that
         *   The Downloading process has been Initiated.
         *        @ -> void
         *   ***************************************************/
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Reset the Boolean Variable
            isCanceled=false;
            // Initializing a new object of Mdialog
            mProgressDialog = new ProgressDialog(BookFour.this);
            mProgressDialog.setMessage("جاري التنزيل...");
            // Stays indeterminate until onProgressUpdate receives the first percentage.
            mProgressDialog.setIndeterminate(true);
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            // Back and outside taps cannot close the dialog, so its negative button is the way to
            // cancel from it.
            mProgressDialog.setCancelable(false);
            // Setting the cancellation of the download
            mProgressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "إلغاء",
                    new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            // Cancel from the dialog button. It interrupts the task, deletes the
                            // book folder so no partial file is kept, shows a toast, and returns
                            // to UnitFour.
                            if(mTask != null && mTask != null  )
                            {
                                mTask.cancel(true);
                                isCanceled = true;

                                File myDirectory = new File(directory, dest_file_path);
                                try {
                                    FileUtils.deleteDirectory(myDirectory);
                                } catch (IOException e) {

                                }



                                Toast.makeText(BookFour.this,"تم إلغاء تحميل الملف!",Toast.LENGTH_SHORT).show();
                                Intent mIntent = new Intent(getApplicationContext(), UnitFour.class);
                                startActivity(mIntent);
                                BookFour.this.finish();
                            }

                        }
                    });

            // Show the Progress Dialog
            mProgressDialog.show();

            // Keep the screen on during the download
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            // SCREEN_BRIGHT_WAKE_LOCK keeps the screen on. A screen timeout therefore does not
            // pause the activity and cancel the download through onPause.
            mWakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK,getClass().getName());
            mWakeLock.acquire();
            Thread thread = new Thread(new Runnable() {


                @Override
                public void run() {

                    // Dismissing the cancellation task if canceled
                    mProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

                        @Override
                        public void onCancel(DialogInterface dialog) {
                            // Cancel the Asynck Class
                            if(mTask != null && mTask != null  )
                            {
                                mTask.cancel(true);
                                isCanceled = true;

                                File myDirectory = new File(directory, dest_file_path);
                                try {
                                    FileUtils.deleteDirectory(myDirectory);
                                } catch (IOException e) {
                                    Toast.makeText(BookFour.this,"حدث خطأ في تحميل الملفات ....الرجاء حذف الملفات يدوياً",Toast.LENGTH_SHORT).show();

                                }



                                Toast.makeText(BookFour.this,"تم إلغاء تحميل الملف!",Toast.LENGTH_SHORT).show();
                                Intent mIntent = new Intent(getApplicationContext(), UnitFour.class);
                                startActivity(mIntent);
                                BookFour.this.finish();
                            }


                        }
                    });

                }
            });
        }

        /*
         * *******************************************************
         * *
         * Where the download process is done on
         * DoInbackground is automatically a task on another thread.
         * <p/>
         * * parameters -> The direction of the url, eg. argument [] strings are in
         * an array.
         * * ***************************************************
         */

        @Override
        protected String doInBackground(String... url) {
            // Swaps the lock from onPreExecute for a new one. After this line only the new lock is
            // held, and that is the one released in onPostExecute or onCancelled.
            mWakeLock.release();
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            mWakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK,getClass().getName());
            mWakeLock.acquire();


             // The book folder created by loadData. The output file goes inside it, and the catch
             // below deletes it on failure.
             File f = new File(directory, dest_file_path);



            try {

                // Built from the field, so a different URL passed to execute would be ignored.
                URL mUrl = new URL(file_url);
                // open connection with URL
                URLConnection mConnection = mUrl.openConnection();
                mConnection.connect();
                // this will be useful to display download percentage
                // might be -1: server did not report the length
                int fileLenghtOfFile = mConnection.getContentLength();

                // download the file
                InputStream input = new BufferedInputStream(mUrl.openStream(), 8192);

                // getting file name
                String filename = file_url.substring( file_url.lastIndexOf('/') + 1);


                // Output stream
                OutputStream output = new FileOutputStream(f + "/" + filename);
                // One buffer is reused for every read; each read fills up to its full length.
                byte data[] = new byte[MEGABYTE];
                long total = 0;
                int count;

                // read returns -1 at the end of the stream. Each chunk of count bytes is counted
                // and reported before it is written.
                while ((count = input.read(data)) != -1) {
                    // total is a long, so total * 100 cannot overflow before the division. With a
                    // 2,097,152-byte file, after 524,288 bytes this publishes 52,428,800 /
                    // 2,097,152 = 25.
                    total += count;
                    // publishing the progress....
                    publishProgress("" + (int) ((total * 100) / fileLenghtOfFile));
                    // Only the first count bytes are written, because the last read usually fills
                    // just part of the buffer.
                    output.write(data, 0, count);
                }

                // flushing output
                output.flush();

                // closing streams
                output.close();
                input.close();


            } catch (Exception e) {
                // Any failure ends here, from opening the connection to writing the file.
                Log.e("Error: ", String.valueOf(e));
                // A failed download leaves no folder, so the next visit downloads again.
                FileUtils.deleteQuietly(f);
                // The exception text becomes the result that onPostExecute shows in its error
                // toast.
                return String.valueOf(e);
            }


            // null is the success signal that onPostExecute checks for.
            return null;
        }


    /*
    * *******************************************************
    * *
    * Adjust the progress dialog.
    * <p/>
    * * parameters -> the necessary progress.
    * * ***************************************************
    */

        @Override
        protected void onProgressUpdate(String... progress) {
            // The first update switches the bar from indeterminate to a 0 to 100 scale. The
            // published string is parsed back to an int here.
            mProgressDialog.setIndeterminate(false);
            mProgressDialog.setMax(100);
            mProgressDialog.setProgress(Integer.parseInt(progress[0]));
        }

    /*
    * *******************************************************
    * *
    * After completing the work, dismiss the progress dialog,
    * and show the completion of downloading the file.
    * <p/>
    * * parameters -> error message, or null on success.
    * * ***************************************************
    */

        @Override
        protected void onPostExecute(String file_url) {
            // Releases the lock taken in doInBackground, whether the download failed or succeeded.
            mWakeLock.release();
            // Dismiss the progress dialog after the file was downloaded
            mProgressDialog.dismiss();
            // file_url here is the result of doInBackground, not the field. A null result shows
            // the success toast and opens the viewer; an error shows the error toast only.
            if (file_url != null){
                // if an error
                Toast.makeText(BookFour.this, "يوجد خطأ: " + file_url, Toast.LENGTH_SHORT).show();
                // The viewer is not opened on error, since doInBackground already deleted the book
                // folder.
                return;
            }else{
                // no error, download done successfully
                Toast.makeText(BookFour.this,"تم تحميل الملف بنجاح",Toast.LENGTH_SHORT).show();


            }
            // open the downloaded file
            pdfView.setVisibility(View.VISIBLE);
            // Runs on the main thread, so the view can be made visible and loaded directly.
            OpenFile();

        }

        // A cancel skips onPostExecute.
        @Override
        protected void onCancelled() {
            // Without this release, the screen lock taken in doInBackground would stay held after
            // a cancel.
            mWakeLock.release();
        }

    }



}
