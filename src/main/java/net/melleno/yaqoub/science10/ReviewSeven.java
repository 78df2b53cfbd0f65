/*
 * Shows one review PDF inside a PDFView, downloading it first when needed. onCreate calls
 * loadData, which treats the reviews/reviewseven folder under external storage as the sign that
 * the PDF is present. If the folder is there, the file opens at once. Otherwise loadData creates
 * the folder and runs DownloadFiles, whose onPostExecute opens the file after a success.
 * Cancelling from the dialog, pausing or pressing back during a download deletes that folder so
 * the next visit downloads again, and the delete menu item removes it on request. The activity and
 * its inner task share mTask, isCanceled, mProgressDialog and the folder paths.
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

public class ReviewSeven extends AppCompatActivity {
    /**
     * The text after the last slash, reviewseven.pdf, becomes the saved file name in
     * doInBackground, so it must match the name OpenFile reads.
     */
    String file_url = "https://files.example/s/reviewseven/reviewseven.pdf";
    /**
     * Zero-based page shown first and passed to fitToWidth; nothing in this class changes it from
     * 0.
     */
    Integer pageNumber = 0;
    ProgressDialog mProgressDialog;
    /**
     * A new task is made on each loadData call, since an AsyncTask can be executed only once.
     */
    private DownloadFiles mTask;
    /**
     * Every cancel path sets this to true, and onPreExecute resets it to false.
     */
    boolean isCanceled;

    String completePath = Environment.getExternalStorageDirectory() + "//science10/reviews/reviewseven/reviewseven.pdf";
    File completeFile = new File(completePath);
    /**
     * Root folder; joined with dest_file_path it gives the per-review folder that marks a
     * download, and the PDF lives inside that folder.
     */
    File directory = new File(Environment.getExternalStorageDirectory() + File.separator + "/science10/");
    String dest_file_path = "/reviews/reviewseven";

    /**
     * Read buffer size in doInBackground, 1,048,576 bytes.
     */
    private static final int MEGABYTE = 1024 * 1024;

    private PDFView pdfView;

    Boolean status;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_file);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        pdfView = (PDFView)findViewById(R.id.pdfView);

        // Runs after pdfView is bound, since both branches of loadData use it.
        loadData();
    }


    private void loadData(){
        mTask = new DownloadFiles(ReviewSeven.this);
        // Only the folder's existence is checked; the cancel, failure and delete paths all remove
        // this folder, which sends the next visit to the download branch.
        File pdfFile = new File(directory,dest_file_path);
        if(pdfFile.exists()){
            pdfView.setVisibility(View.VISIBLE);
            OpenFile();
        }else {
            if (isConnectingToInternet(ReviewSeven.this)) {
                // The folder is made before the task starts because doInBackground writes into it
                // directly with a FileOutputStream.
                pdfFile.mkdirs();
                // Stays hidden until onPostExecute shows it after a successful download.
                pdfView.setVisibility(View.INVISIBLE);
                mTask.execute(file_url);
            } else {
                // Without a connection nothing is created or downloaded; the toast is the only
                // result.
                Toast.makeText(ReviewSeven.this, "تأكد من إتصالك بشبكة الإنترنت!!!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Returns true as soon as any network reported by ConnectivityManager is CONNECTED, and false
     * when the service or the array is null or no entry is connected.
     */
    public static boolean isConnectingToInternet(Context mContext){
        ConnectivityManager cm = (ConnectivityManager) mContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null)
        {
            NetworkInfo[] info = cm.getAllNetworkInfo();
            if (info != null)
            {
                for (int i = 0; i < info.length; i++)
                {
                    if (info[i].getState() == NetworkInfo.State.CONNECTED)
                    {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private void OpenFile()  {
        // Same folder as the download target plus the file name taken from file_url, for example
        // .../science10/reviews/reviewseven/reviewseven.pdf.
        File pdfFile = new File(directory, dest_file_path + File.separator + "reviewseven.pdf");

        // The builder options take effect on load(); pages are stacked vertically with spacing 10
        // and a drag handle.
        pdfView.fromFile(pdfFile)
                .defaultPage(pageNumber)
                .enableSwipe(true)
                .swipeHorizontal(false)
                .enableSwipe(true)
                .enableDoubletap(true)
                .enableAnnotationRendering(true)
                .enableAntialiasing(true)
                .scrollHandle(new DefaultScrollHandle(ReviewSeven.this))
                .spacing(10)
                .load();
        pdfView.fitToWidth(pageNumber);
        pdfView.setVerticalScrollBarEnabled(true);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only a running download is cancelled here; a finished task or one that never ran leaves
        // this as a plain pause.
        if(mTask.getStatus() == AsyncTask.Status.RUNNING){
            if(mTask!= null) {
                mTask.cancel(true);
                isCanceled = true;
                File pdfFile = new File(directory, dest_file_path);
                try {
                    // Removing the folder matters because loadData would otherwise treat the
                    // partial download as complete.
                    FileUtils.deleteDirectory(pdfFile);
                } catch (IOException e) {
                    Toast.makeText(ReviewSeven.this, "حدث خطأ في تحميل الملفات ....الرجاء حذف الملفات يدوياً", Toast.LENGTH_SHORT).show();
                }                Toast.makeText(ReviewSeven.this, "تم إلغاء تحميل الملف!", Toast.LENGTH_SHORT).show();
                // The activity leaves for LibActivity instead of resuming with a half-written
                // file.
                startActivity(new Intent(getApplicationContext(), LibActivity.class));
                finish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if(mTask.getStatus() == AsyncTask.Status.RUNNING){
            if(mTask!= null) {
                mTask.cancel(true);
                isCanceled = true;
                File pdfFile = new File(directory, dest_file_path);
                try {
                    FileUtils.deleteDirectory(pdfFile);
                } catch (IOException e) {
                    Toast.makeText(ReviewSeven.this, "حدث خطأ في تحميل الملفات ....الرجاء حذف الملفات يدوياً", Toast.LENGTH_SHORT).show();
                }                Toast.makeText(ReviewSeven.this, "تم إلغاء تحميل الملف!", Toast.LENGTH_SHORT).show();
                startActivity(new Intent(getApplicationContext(), LibActivity.class));
                finish();
            }
        }
        // Runs whether or not a download was cancelled, reopening LibActivity with CLEAR_TOP so
        // activities above it in the task are closed.
        Intent intent = new Intent(ReviewSeven.this, LibActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_delete, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // There is no return here, so after the dialog is shown, control falls through the switch
        // to the superclass call.
        if(item.getItemId() == R.id.menu_item_delete){
            showDeletingDialog();
        }
        switch (item.getItemId()){
            case android.R.id.home:
                // The up button only finishes; it does not touch the download or the folder.
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void showDeletingDialog(){
        // Points to the same folder as directory plus dest_file_path, so deleting it also removes
        // the marker that loadData checks.
        final File pdfFile = new File(Environment.getExternalStorageDirectory() + File.separator + "/science10/reviews/reviewseven");
        AlertDialog.Builder Builder = new AlertDialog.Builder(this);
        Builder.setTitle("حذف الملف");
        Builder.setMessage("سيتم حذف الملف والعودة إلى الشاشة الرئيسية...هل تريد حذف الملف؟");
        Builder.setPositiveButton("نعم", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    // deleteDirectory removes the folder together with the PDF; an IOException is
                    // only printed and the activity still finishes.
                    FileUtils.deleteDirectory(pdfFile);
                }catch (IOException e){
                    e.printStackTrace();
                }
                dialog.dismiss();
                finish();
            }
        });
        Builder.setNegativeButton("لا", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog alertDialog = Builder.create();
        alertDialog.show();
    }

    /**
     * Downloads file_url into the review folder, showing progress and holding a wake lock until
     * onPostExecute or onCancelled.
     */
    private class DownloadFiles extends AsyncTask<String, String, String> {
        /**
         * Used here only to reach PowerManager through getSystemService.
         */
        private Context context;
        /**
         * Holds a partial lock from onPreExecute, then the screen-bright lock taken in
         * doInBackground, which onPostExecute or onCancelled releases.
         */
        private PowerManager.WakeLock mWakeLock;

        public DownloadFiles(Context context){
            this.context = context;
        }
        @Override
        protected void onPreExecute(){
            super.onPreExecute();
            isCanceled = false;
            // Starts indeterminate; onProgressUpdate turns it into a 0–100 bar on the first
            // published percentage.
            mProgressDialog  = new ProgressDialog(ReviewSeven.this);
            mProgressDialog .setMessage("جاري التنزيل...");
            mProgressDialog .setIndeterminate(true);
            mProgressDialog .setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            // Back cannot dismiss this dialog, so its cancel button is the way to stop from the
            // dialog.
            mProgressDialog .setCancelable(false);
            mProgressDialog .setButton(DialogInterface.BUTTON_NEGATIVE,"إلغاء", new DialogInterface.OnClickListener(){

                @Override
                public void onClick(DialogInterface dialog, int which)
                {
                    if(mTask!= null) {
                        // cancel(true) may interrupt the worker thread; the folder is then deleted
                        // so partial output is not kept.
                        mTask.cancel(true);
                        isCanceled = true;
                        File pdfFile = new File(directory, dest_file_path);
                        try {
                            FileUtils.deleteDirectory(pdfFile);
                        } catch (IOException e) {
                        }
                        Toast.makeText(ReviewSeven.this, "تم إلغاء تحميل الملف!", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(getApplicationContext(), LibActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }
            });
            mProgressDialog .show();
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            mWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, getClass().getName());
            // Keeps the CPU running while the dialog is up; doInBackground releases and replaces
            // this lock.
            mWakeLock.acquire();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    mProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            if(mTask!= null) {
                                mTask.cancel(true);
                                isCanceled = true;
                                File pdfFile = new File(directory, dest_file_path);
                                try {
                                    FileUtils.deleteDirectory(pdfFile);
                                } catch (IOException e) {
                                    Toast.makeText(ReviewSeven.this, "حدث خطأ في تحميل الملفات ....الرجاء حذف الملفات يدوياً", Toast.LENGTH_SHORT).show();
                                }                                Toast.makeText(ReviewSeven.this, "تم إلغاء تحميل الملف!", Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent(getApplicationContext(), LibActivity.class);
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
            // release the lock taken in onPreExecute before replacing it
            if (mWakeLock != null && mWakeLock.isHeld()) {
                mWakeLock.release();
            }
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            mWakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, getClass().getName());
            mWakeLock.acquire();
            File pdfFile = new File(directory, dest_file_path);
            try{
                URL url = new URL(file_url);
                URLConnection connection = url.openConnection();
                connection.connect();
                // The length comes from this connection, while the body is fetched through a
                // second request made by url.openStream.
                int fileLength = connection.getContentLength();
                InputStream input = new BufferedInputStream(url.openStream(), 8192);
                // For file_url this yields reviewseven.pdf.
                String filename = file_url.substring( file_url.lastIndexOf('/')+1, file_url.length() );

                // Writes into the folder that loadData created with mkdirs.
                OutputStream output = new FileOutputStream(pdfFile + "/" + filename);
                byte data[] = new byte[MEGABYTE];
                long total = 0;
                int count;
                // Each read fills up to MEGABYTE bytes and returns -1 at end of stream.
                while ((count = input.read(data)) != -1) {
                    // total is a long, so total*100 does not overflow an int; for example, 524,288
                    // of 1,048,576 bytes gives 52,428,800 / 1,048,576 = 50 percent.
                    total += count;
                    // publishing the progress....
                    publishProgress("" + (int) ((total * 100) / fileLength));
                    output.write(data, 0, count);
                }

                output.flush();
                output.close();
                input.close();
            } catch (Exception e) {
                Log.e("Error: ", String.valueOf(e));
                // A failed download leaves no folder, so the next visit downloads again.
                FileUtils.deleteQuietly(pdfFile);
                // A non-null message tells onPostExecute to show the error and skip opening the
                // file.
                return String.valueOf(e);
            }
            // null tells onPostExecute that the download succeeded.
            return null;
        }

        @Override
        protected void onProgressUpdate(String... progress) {
            // The first call switches the bar from indeterminate to a percentage bar; later calls
            // repeat the same settings.
            mProgressDialog.setIndeterminate(false);
            mProgressDialog.setMax(100);
            // Parses the percent string sent by publishProgress, for example "50".
            mProgressDialog.setProgress(Integer.parseInt(progress[0]));
        }
        @Override
        protected void onPostExecute(String unused) {
            // Releases the screen-bright lock taken in doInBackground.
            mWakeLock.release();
            mProgressDialog.dismiss();
            if(unused != null) {
                Toast.makeText(ReviewSeven.this,"يوجد خطأ: "+unused,Toast.LENGTH_SHORT).show();
                return;
            }
            else
                Toast.makeText(ReviewSeven.this,"تم تحميل الملف بنجاح",Toast.LENGTH_SHORT).show();
            pdfView.setVisibility(View.VISIBLE);
            // The viewer is opened only here, after a success, when the file has been fully
            // written.
            OpenFile();

        }

        // A cancel skips onPostExecute.
        @Override
        protected void onCancelled() {
            // Releases the wake lock here too, so a cancelled download does not keep the screen
            // lit.
            mWakeLock.release();
        }
    }
}
