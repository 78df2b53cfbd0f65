/*
 * Shows one chapter's PDF and downloads it first when its folder is missing from external storage.
 * onCreate calls loadData, which either renders the stored file through OpenFile or, when a
 * network is connected, creates the folder and runs the DownloadFiles task. That task streams the
 * file into the folder while a progress dialog shows and a wake lock is held, then calls OpenFile
 * in onPostExecute on success. The activity and the task share mTask, mProgressDialog, isCanceled
 * and the directory fields. If onPause or back happens while the task runs, the task is cancelled,
 * the folder is deleted and UnitThree is started.
 */
package net.melleno.yaqoub.science10;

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
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.github.barteksc.pdfviewer.util.FitPolicy;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

import org.apache.commons.io.FileUtils;

public class BrainMindChapThree extends AppCompatActivity {

    private PDFView pdfView;
    String file_url;
    /**
     * Page index passed to both defaultPage and fitToWidth in OpenFile; 0 opens the first page.
     */
    Integer pageNumber = 0;

    String completePath = Environment.getExternalStorageDirectory()+"//science10/brainmind/chapone/brainmindthree.pdf";
    File completeFile = new File(completePath);


    // Progress Dialog
    ProgressDialog mProgressDialog;

    Boolean status;

    /**
     * Size of the read buffer in doInBackground, so each read call returns at most 1024 * 1024 =
     * 1,048,576 bytes.
     */
    private static final int MEGABYTE = 1024 * 1024;

    /**
     * Replaced on every loadData call; the lifecycle handlers and the dialog's cancel button all
     * act on whichever instance is stored here.
     */
    private DownloadFiles mTask;
    /**
     * Reset to false in onPreExecute and set to true on every cancel path.
     */
    boolean isCanceled;

    /**
     * Root folder for downloads; dest_file_path is resolved beneath it, so the chapter folder is
     * directory/brainmind/chapone and the PDF lives inside that folder.
     */
    File directory = new File(Environment.getExternalStorageDirectory() + File.separator + "/science10/");
    /**
     * Folder whose existence alone makes loadData skip the download; loadData, OpenFile,
     * doInBackground and every cancel path build their File from it.
     */
    String dest_file_path = "/brainmind/chapone";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_file);
        setTitle(getString(R.string.chapter_three));
        // getSupportActionBar() is dereferenced directly, so the activity's theme must provide an
        // action bar or this line throws.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        // doInBackground reads this field rather than its argument, and the text after the last
        // '/' becomes the saved file name, which must match the name OpenFile opens.
        file_url = "https://dl.dropboxusercontent.com/s/5mth2wpxc99k2ob/brainmindthree.pdf";



        pdfView = (PDFView) findViewById(R.id.pdfView);
        // Must come after the findViewById above, because both branches of loadData use pdfView.
        loadData();



    }

    // Opens the local copy if the chapter folder exists, otherwise downloads the PDF.
    private void loadData() {
        // A new task is needed for each call because an AsyncTask instance can be executed only
        // once.
        mTask = new DownloadFiles(this);
        // Only the folder is checked, not the PDF inside it, so an existing empty folder leads
        // straight to OpenFile.
        File f = new File(directory, dest_file_path);
        if (f.exists()) {
            pdfView.setVisibility(View.VISIBLE);
            OpenFile();
        }else {
            if (isConnectingToInternet(this)) {
                // The folder must exist before doInBackground opens a FileOutputStream inside it,
                // because that stream cannot be created under a missing parent.
                f.mkdirs();

                // Stays hidden until onPostExecute makes it visible after a successful download.
                pdfView.setVisibility(View.INVISIBLE);
                // execute runs doInBackground off the main thread; the URL is passed as the
                // argument, but doInBackground reads the file_url field instead.
                mTask.execute(file_url);

            } else {
                // With no connection only a toast is shown, and no folder is created.
                Toast.makeText(BrainMindChapThree.this, "تأكد من إتصالك بشبكة الإنترنت!!!", Toast.LENGTH_SHORT).show();
            }
        }

    }



    /**
     * Returns true as soon as any network reported by getAllNetworkInfo is CONNECTED; a null
     * manager or a null array gives false.
     */
    public static boolean isConnectingToInternet(Context _context) {
        ConnectivityManager connectivity = (ConnectivityManager) _context
                .getSystemService (Context.CONNECTIVITY_SERVICE);
        if (connectivity != null) {
            NetworkInfo[] info = connectivity.getAllNetworkInfo();
            if (info != null) {
                for (NetworkInfo networkInfo : info) {
                    if (networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }


    private void OpenFile() {

        // This name must equal the last URL segment that doInBackground saved the file under,
        // brainmindthree.pdf.
        File f = new File(directory,dest_file_path+File.separator+"brainmindthree.pdf");


        // Nothing is rendered until load() is called at the end of this builder chain; the width
        // fit policy and the fitToWidth call below both size pages to the view's width.
        pdfView.fromFile(f)
                .defaultPage(pageNumber)
                .password("PDF_PASSWORD_PLACEHOLDER")
                .enableSwipe(true)
                .swipeHorizontal(false)
                .enableDoubletap(true)
                .enableAnnotationRendering(true)
                .enableAntialiasing(true)
                .scrollHandle(new DefaultScrollHandle(this))
                .spacing(0)
                .autoSpacing(false)
                .pageFitPolicy(FitPolicy.WIDTH)
                .fitEachPage(false)
                .pageSnap(false)
                .pageFling(false)
                .nightMode(false)
                .load();
        pdfView.fitToWidth(pageNumber);
        pdfView.setVerticalScrollBarEnabled(true);



    }






    @Override
    public void onResume() {
        super.onResume();
    }



    /**
     * An inner class, so it can reach the activity's fields. The params are URLs, progress values
     * are percentages held as text, and the result is null on success or the exception text on
     * failure.
     */
    private class DownloadFiles extends AsyncTask<String, String, String> {
        private PowerManager.WakeLock mWakeLock;
        /**
         * Used only to look up the power service in onPreExecute.
         */
        private Context context;

        public DownloadFiles(Context context) {
            this.context = context;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            isCanceled = false;

            mProgressDialog = new ProgressDialog(BrainMindChapThree.this);
            mProgressDialog.setMessage("جاري التنزيل...");
            // Stays indeterminate until the first onProgressUpdate switches it to a 0–100 bar.
            mProgressDialog.setIndeterminate(true);
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            // Not cancelable, so back presses and outside taps do not dismiss it; stopping from
            // the dialog goes through the negative button.
            mProgressDialog.setCancelable(false);
            mProgressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "إلغاء",new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (mTask != null) {
                        // cancel(true) interrupts the worker, and completion then goes to
                        // onCancelled, which releases the wake lock.
                        mTask.cancel(true);
                        isCanceled = true;
                        File f = new File(directory, dest_file_path);
                        try {
                            // Deletes the chapter folder with any partial PDF so the next visit
                            // downloads again; an IOException here is swallowed without a message.
                            FileUtils.deleteDirectory(f);
                        } catch (IOException e) {

                        }
                        Toast.makeText(BrainMindChapThree.this, "تم إلغاء تحميل الملف!", Toast.LENGTH_SHORT).show();
                        // Returns to UnitThree and closes this activity.
                        Intent i = new Intent(getApplicationContext(), UnitThree.class);
                        startActivity(i);
                        finish();
                    }

                }
            });
            mProgressDialog.show();
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            // Keeps the screen on and bright for the whole download; acquire has no timeout, so
            // the lock is held until onPostExecute or onCancelled releases it.
            mWakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK,	getClass().getName());
            mWakeLock.acquire();

            // The thread is created but never started
            new Thread(new Runnable() {
                @Override
                public void run() {
                    mProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            if (mTask != null) {
                                mTask.cancel(true);
                                isCanceled = true;
                                File f = new File(directory, dest_file_path);
                                try {
                                    FileUtils.deleteDirectory(f);
                                } catch (IOException e) {
                                    Toast.makeText(BrainMindChapThree.this, "حدث خطأ في تحميل الملفات ....الرجاء حذف الملفات يدوياً", Toast.LENGTH_SHORT).show();
                                }
                                Toast.makeText(BrainMindChapThree.this, "تم إلغاء تحميل الملف!", Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent(getApplicationContext(), UnitThree.class);
                                startActivity(intent);
                                finish();
                            }
                        }
                    });
                }
            });
        }

        @Override
        protected String doInBackground(String... f_url) {
            File f = new File(directory, dest_file_path);
            int count;
            try {
                // Connects once to read Content-Length, then openStream below opens a second
                // connection that delivers the bytes.
                URL url = new URL(file_url);
                URLConnection connection = url.openConnection();
                connection.connect();
                // getContentLength returns -1 when the server sends no length.
                int lenghtOfFile = connection.getContentLength();
                InputStream input = new BufferedInputStream(url.openStream(), 8192);
                OutputStream output;
                // Takes everything after the last '/', for example brainmindthree.pdf.
                String fileName = file_url.substring(file_url.lastIndexOf('/')+ 1);
                // Writes the PDF inside the chapter folder that loadData created.
                output = new FileOutputStream(f + "/" + fileName);
                byte[] data = new byte[MEGABYTE];
                long total = 0;
                // read returns -1 at end of stream. Each chunk is counted, reported and then
                // written. For example, with a 4,000,000-byte file and 1,048,576 bytes read so
                // far, 104,857,600 / 4,000,000 gives 26 percent. total is a long, so total * 100
                // stays in range.
                while ((count = input.read(data)) != -1) {
                    total += count;
                    // publishing the progress....
                    publishProgress("" + (int) ((total * 100) / lenghtOfFile));
                    output.write(data, 0, count);
                }
                output.flush();
                // closing streams
                output.close();
                input.close();

            } catch (Exception e) {
                Log.e("Error: ", String.valueOf(e));
                // A failed download leaves no folder, so the next visit downloads again.
                FileUtils.deleteQuietly(f);
                // The exception text becomes the result, which onPostExecute shows in an error
                // toast.
                return e.toString();
            }
            // A null result tells onPostExecute that the download succeeded.
            return null;
        }

        @Override
        protected void onProgressUpdate(String... progress) {
            // setting progress percentage
            mProgressDialog.setIndeterminate(false);
            // Runs on the first update, so the bar switches from indeterminate to a 0–100 scale.
            mProgressDialog.setMax(100);
            // parseInt reverses the string built by publishProgress.
            mProgressDialog.setProgress(Integer.parseInt(progress[0]));
        }

        @Override
        protected void onPostExecute(String file_url) {
            // Runs on the main thread after doInBackground and releases the lock acquired in
            // onPreExecute before anything else.
            mWakeLock.release();
            // dismiss the dialog after the file was downloaded
            mProgressDialog.dismiss();
            // This parameter shadows the field and holds the error text, not the URL.
            if(file_url != null){
                Toast.makeText(BrainMindChapThree.this, "يوجد خطأ: "+file_url, Toast.LENGTH_SHORT).show();
                return;
            }else{
                Toast.makeText(BrainMindChapThree.this, "تم تحميل الملف بنجاح", Toast.LENGTH_SHORT).show();
            }
            // OpenFile runs only after success.
            pdfView.setVisibility(View.VISIBLE);
            OpenFile();
        }

        // A cancel skips onPostExecute.
        @Override
        protected void onCancelled() {
            // Releases the lock taken in onPreExecute; without this, the screen would stay on
            // after a cancel.
            mWakeLock.release();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only a running download is cancelled; once the download has finished, pausing leaves the
        // stored PDF in place.
        if (mTask.getStatus() == AsyncTask.Status.RUNNING) {
            if (mTask != null) {
                mTask.cancel(true);
                isCanceled = true;
                File f = new File(directory, dest_file_path);
                try {
                    // Removing the folder keeps loadData from later treating a partial download as
                    // complete, since loadData checks only that the folder exists.
                    FileUtils.deleteDirectory(f);
                } catch (IOException e) {
                    Toast.makeText(BrainMindChapThree.this, "حدث خطأ في تحميل الملفات ....الرجاء حذف الملفات يدوياً", Toast.LENGTH_SHORT).show();
                }
                Toast.makeText(BrainMindChapThree.this, "تم إلغاء تحميل الملف!", Toast.LENGTH_SHORT).show();
                Intent i = new Intent(getApplicationContext(), UnitThree.class);
                startActivity(i);
                finish();
            }
        }

    }


    @Override
    public void onBackPressed()
    {
        // The default back handling runs first, and the cancel check below still runs in the same
        // call.
        super.onBackPressed();
        if (mTask.getStatus() == AsyncTask.Status.RUNNING) {
            if (mTask != null) {
                mTask.cancel(true);
                isCanceled = true;
                File f = new File(directory, dest_file_path);
                try {
                    FileUtils.deleteDirectory(f);
                } catch (IOException e) {
                    Toast.makeText(BrainMindChapThree.this, "حدث خطأ في تحميل الملفات ....الرجاء حذف الملفات يدوياً", Toast.LENGTH_SHORT).show();
                }
                Toast.makeText(BrainMindChapThree.this, "تم إلغاء تحميل الملف!", Toast.LENGTH_SHORT).show();
                Intent i = new Intent(getApplicationContext(), UnitThree.class);
                startActivity(i);
                finish();
            }
        }

        // Whether or not a download was running, back ends by opening UnitThree with CLEAR_TOP,
        // which removes any activities above an existing UnitThree in the task.
        Intent intent = new Intent(BrainMindChapThree.this, UnitThree.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();


    }

    @Override

    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case android.R.id.home:

                // Only finishes the activity, but finishing still leads to onPause, which cancels
                // a running download and deletes its folder.
                finish();

                return true;

            default:

                return super.onOptionsItemSelected(item);

        }

    }


}
