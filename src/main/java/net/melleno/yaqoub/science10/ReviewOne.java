/*
 * Shows one review PDF in a PDFView and downloads it first when its folder on external storage is
 * missing. onCreate calls loadData. If the folder exists, loadData opens the stored file through
 * OpenFile. Otherwise, when a network is connected, it creates the folder and runs DownloadFiles,
 * whose onPostExecute opens the file on success. The download writes into the folder built from
 * directory and dest_file_path, and several actions remove it: a cancel from the progress dialog,
 * pausing or pressing back during a download, or confirming the delete menu. Once it is gone, the
 * next visit downloads again.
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

public class ReviewOne extends AppCompatActivity {
    /**
     * Source of the download. Its last path segment also names the saved file, so it has to match
     * the file name OpenFile reads.
     */
    String file_url = "https://downloads.example/reviewone.pdf";

    /**
     * Passed to both defaultPage and fitToWidth in OpenFile; 0 is the first page.
     */
    Integer pageNumber = 0;

    /**
     * A new task is created on each loadData call; the cancel paths in the dialog, onPause and
     * onBackPressed all act on it.
     */
    private DownloadFiles mTask;
    /**
     * Size of the read buffer: 1,048,576 bytes per read call.
     */
    private static final int MEGABYTE = 1024 * 1024;

    String completePath= Environment.getExternalStorageDirectory()+"//science10/reviews/reviewone/reviewone.pdf";

    private PDFView pdfView;

    File completeFile = new File(completePath);
    /**
     * Root folder that dest_file_path is resolved against, giving science10/reviews/reviewone.
     */
    File directory = new File(Environment.getExternalStorageDirectory() + File.separator + "/science10/");
    String dest_file_path = "/reviews/reviewone";
    /**
     * Reset in onPreExecute and set to true by every cancel path.
     */
    boolean isCanceled;
    /**
     * Shared by onPreExecute, onProgressUpdate and onPostExecute of the running task.
     */
    ProgressDialog mProgressDialog;

    Boolean status;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_file);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        pdfView = (PDFView)findViewById(R.id.pdfView);

        loadData();
    }

    /**
     * Checks only that the reviewone folder exists, not the PDF inside it, so every failed or
     * cancelled download must remove the folder for a later visit to retry. With no connected
     * network a toast is shown and nothing loads.
     */
    private void loadData() {
        mTask = new DownloadFiles(this);
        File pdfFile = new File(directory, dest_file_path);
        if (pdfFile.exists()) {
            pdfView.setVisibility(View.VISIBLE);
            OpenFile();
        }

        else {
            if (isConnectingToInternet(this)){
                // The folder is created here because the FileOutputStream in doInBackground does
                // not create parent directories. The view stays hidden until the download ends.
                pdfFile.mkdirs();
                pdfView.setVisibility(View.INVISIBLE);
                mTask.execute(file_url);}
            else {Toast.makeText(this,"تأكد من إتصالك بشبكة الإنترنت!!!",Toast.LENGTH_SHORT).show();}

        }
    }
    /**
     * Returns true as soon as any network reported by ConnectivityManager is CONNECTED. A missing
     * service, a null list or an empty list gives false.
     */
    public static boolean isConnectingToInternet(Context _context) {
        ConnectivityManager connectivity = (ConnectivityManager) _context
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
        // Builds science10/reviews/reviewone/reviewone.pdf, the same path DownloadFiles writes to
        // from the folder plus the URL's last segment.
        File pdfFile = new File(directory, dest_file_path +  File.separator +"reviewone.pdf");


        // Vertical scrolling with a scroll handle and 10 dp between pages, starting at pageNumber.
        pdfView.fromFile(pdfFile)
                .defaultPage(pageNumber)
                .enableSwipe(true)
                .swipeHorizontal(false)
                .enableSwipe(true)
                .enableDoubletap(true)
                .enableAnnotationRendering(true)
                .enableAntialiasing(true)
                .scrollHandle(new DefaultScrollHandle(this))
                .spacing(10) // in dp
                .load();
        pdfView.fitToWidth(pageNumber);

        pdfView.setVerticalScrollBarEnabled(true);
    }


    /**
     * Downloads file_url into the reviewone folder while a progress dialog with a cancel button
     * and a screen wake lock are held. Once it succeeds, the result is shown in pdfView.
     */
    private class DownloadFiles extends AsyncTask<String,String,String> {
        /**
         * The activity passed in from loadData; used only to look up the PowerManager.
         */
        private Context context;
        /**
         * Keeps the screen bright during the download; onPostExecute or onCancelled releases it.
         */
        private PowerManager.WakeLock mWakeLock;

        public DownloadFiles(Context context) {
            this.context= context;
        }


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            isCanceled=false;
            mProgressDialog = new ProgressDialog(ReviewOne.this);
            mProgressDialog.setMessage("جاري التنزيل...");
            // Stays indeterminate until the first progress update supplies a percentage.
            mProgressDialog.setIndeterminate(true);
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            // Back presses and outside touches do not close the dialog, so the negative button is
            // its only way out.
            mProgressDialog.setCancelable(false);
            mProgressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "إلغاء", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Cancelling stops the task, deletes the partial folder so loadData retries
                    // next time, and sends the user to LibActivity while closing this screen.
                    if (mTask != null){
                        mTask.cancel(true);
                        isCanceled = true;
                        File file = new File(directory, dest_file_path);
                        try {

                            FileUtils.deleteDirectory(file);

                        }
                        catch (IOException e) {
                        }
                        Toast.makeText(ReviewOne.this,"تم إلغاء تحميل الملف!",Toast.LENGTH_SHORT).show();
                        Intent libIntent = new Intent(ReviewOne.this.getApplicationContext(),LibActivity.class);
                        ReviewOne.this.startActivity(libIntent);
                        finish();
                    }
                }
            });
            mProgressDialog.show();
            PowerManager powerManager =(PowerManager) context.getSystemService(Context.POWER_SERVICE);
            mWakeLock = powerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, getClass().getName());
            // Acquired on the UI thread before doInBackground starts.
            mWakeLock.acquire();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    mProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                             if (mTask != null){
                                mTask.cancel(true);
                                isCanceled = true;
                                File file = new File(directory, dest_file_path);
                                try {

                                    FileUtils.deleteDirectory(file);

                                }
                                catch (IOException e) {
                                    Toast.makeText(ReviewOne.this, "حدث خطأ في تحميل الملفات ....الرجاء حذف الملفات يدوياً", Toast.LENGTH_SHORT).show();

                                }
                            Toast.makeText(ReviewOne.this,"تم إلغاء تحميل الملف!",Toast.LENGTH_SHORT).show();
                            Intent libIntent = new Intent(ReviewOne.this.getApplicationContext(),LibActivity.class);
                            ReviewOne.this.startActivity(libIntent);
                            finish();
                            }
                        }
                    });
                }
            });

        }

        @Override
        protected String doInBackground(String... string_url) {

            PowerManager powerManager =(PowerManager) context.getSystemService(Context.POWER_SERVICE);
            // Swaps the lock taken in onPreExecute for a new one of the same kind, so a single
            // lock is held when onPostExecute or onCancelled releases it.
            mWakeLock.release();
            mWakeLock = powerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, getClass().getName());
            mWakeLock.acquire();
            File file = new File(directory, dest_file_path);

            InputStream input = null;
            OutputStream output = null;

            try {
                int count;


                URL url = new URL(file_url);
                URLConnection conexion = url.openConnection();
                // The connection is used only to read the content length; the bytes come from a
                // second stream opened by url.openStream.
                conexion.connect();
                int lengthOfFile = conexion.getContentLength();
                input = new BufferedInputStream(url.openStream(), 8192);
                // the saved file takes the last segment of the URL as its name
                String fileName = file_url.substring( file_url.lastIndexOf('/') + 1);
                // Writes into the folder loadData created: a URL ending in reviewone.pdf gives
                // science10/reviews/reviewone/reviewone.pdf.
                output = new FileOutputStream(file +"/"+fileName);

                byte[] data = new byte[MEGABYTE];

                long total = 0;

                while ((count = input.read(data)) != -1) {
                    total += count;
                    // Sends the percent done as text to onProgressUpdate: 2 MB read of a 4 MB file
                    // gives 200/4 = 50. Because total is a long, total*100 stays in range for
                    // large files.
                    publishProgress(""+(int)((total*100)/lengthOfFile));
                    output.write(data, 0, count);
                }

                output.flush();
                output.close();
                input.close();
            } catch (Exception e) {
                Log.e("Error: ", String.valueOf(e));
                // A failed download leaves no folder, so the next visit downloads again.
                FileUtils.deleteQuietly(file);
                return String.valueOf(e);
            }
            // A null result tells onPostExecute the download succeeded.
            return null;
        }

        @Override
        protected void onProgressUpdate(String... values) {
            // The first update switches the bar to a 0 to 100 percent scale.
            mProgressDialog.setIndeterminate(false);
            mProgressDialog.setMax(100);
            mProgressDialog.setProgress(Integer.parseInt(values[0]));
        }

        @Override
        protected void onPostExecute(String string) {
            // The lock and the dialog are cleared before the branch, so both the success and the
            // error outcomes release them.
            mWakeLock.release();
            mProgressDialog.dismiss();

            // A non-null result is the exception text from doInBackground. It is shown in a toast,
            // and the view stays hidden with nothing loaded.
            if (string != null){Toast.makeText(ReviewOne.this,"يوجد خطأ: "+string, Toast.LENGTH_SHORT).show(); return;}
            else {Toast.makeText(ReviewOne.this, "تم تحميل الملف بنجاح",Toast.LENGTH_SHORT).show();}
            pdfView.setVisibility(View.VISIBLE);
            OpenFile();
        }

        // A cancel skips onPostExecute.
        @Override
        protected void onCancelled() {
            // Only the wake lock is released here, because each cancel handler already deletes the
            // folder and leaves the screen.
            mWakeLock.release();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
    @Override
    public void onPause() {
        super.onPause();
        // A pause during a running download cancels it the same way the dialog button does. A
        // finished task, or one never started because the folder existed, is left alone.
        if (mTask.getStatus() == AsyncTask.Status.RUNNING){
            if (mTask != null){mTask.cancel(true);
                isCanceled = true;
                File file = new File(directory, dest_file_path);
                try {

                    FileUtils.deleteDirectory(file);

                }
                catch (IOException e) {
                    Toast.makeText(ReviewOne.this, "حدث خطأ في تحميل الملفات ....الرجاء حذف الملفات يدوياً", Toast.LENGTH_SHORT).show();

                }
                Toast.makeText(ReviewOne.this,"تم إلغاء تحميل الملف!",Toast.LENGTH_SHORT).show();
                Intent libIntent = new Intent(ReviewOne.this.getApplicationContext(),LibActivity.class);
                ReviewOne.this.startActivity(libIntent);
                finish();}
        }

    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // Any running download is cancelled as in onPause. LibActivity is then started with
        // FLAG_ACTIVITY_CLEAR_TOP, which brings an existing LibActivity instance to the top and
        // removes the activities above it.
        if (mTask.getStatus() == AsyncTask.Status.RUNNING){
            if (mTask != null){mTask.cancel(true);
                isCanceled = true;
                File file = new File(directory, dest_file_path);
                try {

                    FileUtils.deleteDirectory(file);

                }
                catch (IOException e) {
                    Toast.makeText(ReviewOne.this, "حدث خطأ في تحميل الملفات ....الرجاء حذف الملفات يدوياً", Toast.LENGTH_SHORT).show();

                }
                Toast.makeText(ReviewOne.this,"تم إلغاء تحميل الملف!",Toast.LENGTH_SHORT).show();
                Intent libIntent = new Intent(ReviewOne.this.getApplicationContext(),LibActivity.class);
                ReviewOne.this.startActivity(libIntent);
                finish();}
        }
        Intent intent = new Intent(ReviewOne.this, LibActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds the delete item that onOptionsItemSelected handles.
        getMenuInflater().inflate(R.menu.menu_delete, menu);
        return super.onCreateOptionsMenu(menu);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The delete item only opens a confirmation dialog, while the home button closes the
        // screen.
        if (id == R.id.menu_item_delete) {
            showDeletingDialog();

        }


        if (item.getItemId() == android.R.id.home){
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void showDeletingDialog(){
        // This local shadows the directory field and points at the reviewone folder itself, so
        // confirming removes the PDF together with its folder.
        final File directory=new File(Environment.getExternalStorageDirectory()+File.separator+ "/science10/reviews/reviewone");

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle("حذف الملف");

        builder.setMessage("سيتم حذف الملف والعودة إلى الشاشة الرئيسية...هل تريد حذف الملف؟");
        builder.setPositiveButton("نعم", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // delete the downloaded file and close the screen
                try {

                    // Once the folder is deleted, loadData downloads the file again on the next
                    // visit.
                    FileUtils.deleteDirectory(directory);

                } catch (IOException e) {
                    e.printStackTrace();
                }
                dialog.dismiss();
                finish();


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


}
