/*
 * Shows one chapter's PDF and downloads it first when the chapter folder is missing on external
 * storage. loadData decides between opening the stored file and starting a DownloadFiles task, but
 * it tests for the folder, not the PDF inside it. The task shows a progress dialog, holds a screen
 * wake lock and streams the file into that folder. On success onPostExecute calls OpenFile to
 * render it. Each cancel path (pausing, pressing back, the dialog's button) stops the task,
 * deletes the folder so the next visit downloads again, and goes to UThree. The activity and the
 * task share mTask, mProgressDialog, isCanceled and pdfView.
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

public class BrainMindChapSex extends AppCompatActivity
{
    //----Download pdf file
    private static final int MEGABYTE = 1024 * 1024;
    String file_url = "https://dl.example/s/placeholder/brainmindseven.pdf";
    ProgressDialog mProgressDialog;
    Boolean status;
    boolean isCanceled;
    private DownloadFiles mTask;

    /**
     * Zero-based page index, used as the start page in OpenFile and in fitToWidth, so the viewer
     * opens on the first page.
     */
    Integer pageNumber = 0;
    String completePath = Environment.getExternalStorageDirectory() + "//science10/brainmind/chapsex/brainmindseven.pdf";
    File completeFile = new File(completePath);

    private PDFView pdfView;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_file);
        setTitle(getString(R.string.chapter_sex));

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        pdfView = (PDFView) findViewById(R.id.pdfView);

        //get pdf file
        loadData();
    }
    //----------------------------------------------------------------------------------------------
    private void loadData()
    {
        // A fresh task is built on every call because an AsyncTask instance can be executed only
        // once; onPause and onBackPressed read this field.
        mTask = new DownloadFiles(BrainMindChapSex.this);
        File directory = new File(Environment.getExternalStorageDirectory()
                + File.separator + "/science10/");
        String dest_file_path = "/brainmind/chapsex";
        // java.io.File collapses the doubled separators, so this resolves to <external
        // storage>/science10/brainmind/chapsex.
        File file = new File(directory, dest_file_path);
        // Only the folder's existence is checked, which is why every cancel and failure path
        // deletes the whole folder rather than just the PDF.
        if (file.exists()) {
            pdfView.setVisibility(View.VISIBLE);
            OpenFile();
        } else {

            if (isConnectingToInternet(BrainMindChapSex.this)) {
                // The folder must exist before the download starts, since doInBackground opens a
                // FileOutputStream directly inside it.
                file.mkdirs();
                // The viewer stays hidden until onPostExecute makes it visible after a successful
                // download.
                pdfView.setVisibility(View.INVISIBLE);
                //download the file

                mTask.execute(file_url);
            } else {
                // Without a connection nothing is created or started, so the next visit checks
                // again.
                Toast.makeText(BrainMindChapSex.this, "تأكد من إتصالك بشبكة الإنترنت!!!", Toast.LENGTH_SHORT).show();
            }

        }
    }
    //----------------------------------------------------------------------------------------------
    public static boolean isConnectingToInternet(Context context) {

        // Returns true as soon as any network reports CONNECTED, and false when the service or its
        // network list is null or no entry is connected.
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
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
    //----------------------------------------------------------------------------------------------
    private void OpenFile()
    {
        File directory = new File(Environment.getExternalStorageDirectory()
                + File.separator + "/science10/");
        String dest_file_path = "/brainmind/chapsex";
        // Same folder as loadData plus the file name that doInBackground takes from the end of
        // file_url.
        File file = new File(directory, dest_file_path + File.separator + "brainmindseven.pdf");

        pdfView.fromFile(file)
                .defaultPage(pageNumber)
                .password("PDF_PASSWORD_PLACEHOLDER")
                .enableSwipe(true)
                .swipeHorizontal(false)
                .enableDoubletap(true)
                .enableAnnotationRendering(true)
                .enableAntialiasing(true)
                .scrollHandle(new DefaultScrollHandle(this))
                .spacing(0)  // in dp
                .autoSpacing(false) // add dynamic spacing to fit each page on its own on the screen
                .pageFitPolicy(FitPolicy.WIDTH)
                .fitEachPage(false) // fit each page to the view, else smaller pages are scaled relative to largest page.
                .pageSnap(false)    // snap pages to screen boundaries
                .pageFling(false)   // make a fling change only a single page like ViewPager
                .nightMode(false)   // toggle night mode
                .load();

        // Fits the start page to the view width, matching the FitPolicy.WIDTH set on the loader.
        pdfView.fitToWidth(pageNumber);
        pdfView.setVerticalScrollBarEnabled(true);



    }
    //----------------------------------------------------------------------------------------------
    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();
        // when the screen is about to turn off
        if (mTask.getStatus() == AsyncTask.Status.RUNNING) {
            // Cancels only while the download is running, so pausing after it has finished or
            // before it started leaves the folder in place.
            if (mTask != null) {
                mTask.cancel(true);
                isCanceled = true;
                //delete downloaded file and folder directory
                File directory = new File(Environment.getExternalStorageDirectory()
                        + File.separator + "/science10/");
                String dest_file_path = "/brainmind/chapsex";
                File file = new File(directory, dest_file_path);
                try {
                    // Removes the partly written PDF together with its folder; otherwise loadData
                    // would find the folder and try to open an incomplete file.
                    FileUtils.deleteDirectory(file);
                } catch (IOException e) {
                    Toast.makeText(BrainMindChapSex.this, "حدث خطأ في تحميل الملفات ....الرجاء حذف الملفات يدوياً", Toast.LENGTH_SHORT).show();
                }
                Toast.makeText(BrainMindChapSex.this, "تم إلغاء تحميل الملف!", Toast.LENGTH_SHORT).show();
                // Leaves for UThree, so pausing during a download ends this screen rather than
                // resuming it.
                Intent intent = new Intent(getApplicationContext(), UThree.class);
                startActivity(intent);
                finish();// finishing activity
            }
        }
    }
    //----------------------------------------------------------------------------------------------
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs the same cancel-and-delete cleanup as onPause when a download is still in progress.
        if (mTask.getStatus() == AsyncTask.Status.RUNNING) {
            if (mTask != null) {
                mTask.cancel(true);
                isCanceled = true;
                //delete downloaded file and folder directory
                File directory = new File(Environment.getExternalStorageDirectory()
                        + File.separator + "/science10/");
                String dest_file_path = "/brainmind/chapsex";
                File file = new File(directory, dest_file_path);
                try {
                    FileUtils.deleteDirectory(file);
                } catch (IOException e) {
                    Toast.makeText(BrainMindChapSex.this, "حدث خطأ في تحميل الملفات ....الرجاء حذف الملفات يدوياً", Toast.LENGTH_SHORT).show();
                }
                Toast.makeText(BrainMindChapSex.this, "تم إلغاء تحميل الملف!", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(getApplicationContext(), UThree.class);
                startActivity(intent);
                finish();// finishing activity
            }
        }
        // To clean the back stack and the activity stack
        Intent intent = new Intent(this, UThree.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }
    //----------------------------------------------------------------------------------------------
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId()) {
            // The action-bar up button just finishes this activity, with no download cleanup.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
    //----------------------------------------------------------------------------------------------
    //DownloadFiles class
    private class DownloadFiles extends AsyncTask<String, String, String>
    {
        /**
         * Used only to reach the PowerManager service.
         */
        private Context context;
        /**
         * A single lock is kept: acquired in onPreExecute, replaced in doInBackground, released in
         * onPostExecute or onCancelled.
         */
        private PowerManager.WakeLock mWakeLock;

        public DownloadFiles(Context context)
        {
            this.context = context;
        }

        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();
            // Cleared on each new run; every cancel path sets it back to true.
            isCanceled = false;
            mProgressDialog = new ProgressDialog(BrainMindChapSex.this);
            mProgressDialog.setMessage("جاري التنزيل...");
            // Starts as an indeterminate bar; onProgressUpdate switches it to a 0–100 percentage
            // once bytes arrive.
            mProgressDialog.setIndeterminate(true);
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            // Back and outside touches cannot dismiss the dialog, so the Cancel button is its
            // cancel control.
            mProgressDialog.setCancelable(false);
            mProgressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "إلغاء",
                    new DialogInterface.OnClickListener()
                    {
                        public void onClick(DialogInterface dialog, int which)
                        {
                            if (mTask != null)
                            {
                                // Passing true interrupts the worker thread, and the folder is
                                // deleted so the partial file is not treated as a finished
                                // download.
                                mTask.cancel(true);
                                isCanceled = true;
                                //delete downloaded file and folder directory
                                File directory = new File(Environment.getExternalStorageDirectory()
                                        + File.separator + "/science10/");
                                String dest_file_path = "/brainmind/chapsex";
                                File file = new File(directory, dest_file_path);
                                try
                                {
                                    FileUtils.deleteDirectory(file);
                                } catch (IOException e) { }
                                Toast.makeText(BrainMindChapSex.this, "تم إلغاء تحميل الملف!", Toast.LENGTH_SHORT).show();
                                final Intent intent = new Intent(getApplicationContext(), UThree.class);
                                startActivity(intent);
                                finish();
                            }
                        }
                    });
            mProgressDialog.show();
            // Keep the device awake during the download
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            // SCREEN_BRIGHT_WAKE_LOCK keeps the screen on at full brightness, so the activity is
            // not paused by a screen timeout while downloading.
            mWakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK,
                    getClass().getName());
            mWakeLock.acquire();
            //create thread
            new Thread(new Runnable() {
                @Override
                public void run() {
                    mProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener()
                    {
                        @Override
                        public void onCancel(DialogInterface dialog)
                        {
                            // Same cleanup as the Cancel button, with a toast when the folder
                            // cannot be deleted.
                            if (mTask != null)
                            {
                                mTask.cancel(true);
                                isCanceled = true;
                                //delete downloaded file and folder directory
                                File directory = new File(Environment.getExternalStorageDirectory()
                                        + File.separator + "/science10/");
                                String dest_file_path = "/brainmind/chapsex";
                                File file = new File(directory, dest_file_path);
                                try
                                {
                                    FileUtils.deleteDirectory(file);
                                } catch (IOException e) {
                                    Toast.makeText(BrainMindChapSex.this, "حدث خطأ في تحميل الملفات ....الرجاء حذف الملفات يدوياً", Toast.LENGTH_SHORT).show();
                                }
                                Toast.makeText(BrainMindChapSex.this, "تم إلغاء تحميل الملف!", Toast.LENGTH_SHORT).show();
                                final Intent intent = new Intent(getApplicationContext(), UThree.class);
                                startActivity(intent);
                                finish();
                            }
                        }
                    });
                }
            });
        }

        @Override
        protected String doInBackground(String... f_url)
        {
            // Keep the device awake during the download
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            // Releases the lock taken in onPreExecute before taking a new one, so the single
            // release in onPostExecute or onCancelled balances it.
            mWakeLock.release();
            mWakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK,
                    getClass().getName());
            mWakeLock.acquire();
            File directory = new File(Environment.getExternalStorageDirectory()
                    + File.separator + "/science10/");
            String dest_file_path = "/brainmind/chapsex";
            File file = new File(directory, dest_file_path);

            try {
                // Reads the file_url field; the argument passed to execute is the same string, so
                // f_url goes unused.
                URL url = new URL(file_url);
                URLConnection ucon = url.openConnection();
                ucon.connect();
                // The server-reported length, used below as the denominator for the percentage.
                int file_Size = ucon.getContentLength();
                InputStream is = new BufferedInputStream(url.openStream(), 8192);

                // Takes everything after the last slash, the file name that OpenFile expects.
                String file_name = file_url.substring(file_url.lastIndexOf('/') + 1);

                OutputStream os = new FileOutputStream(file + "/" + file_name);
                byte data[] = new byte[MEGABYTE];
                long total = 0;
                int count = 0;
                while ((count = is.read(data)) != -1)
                {
                    total += count;
                    // Percentage of bytes received so far; for example, 3,145,728 bytes of a
                    // 12,582,912-byte file gives 314572800 / 12582912 = 25.
                    publishProgress("" + (int) ((total * 100) / (file_Size)));
                    os.write(data, 0, count);
                }
                os.flush();
                os.close();
                is.close();

            } catch (Exception e)
            {
                Log.e("Error: ", String.valueOf(e));
                // A failed download leaves no folder, so the next visit downloads again.
                FileUtils.deleteQuietly(file);
                // The exception text is returned instead of null, so onPostExecute shows it and
                // skips opening the file.
                return String.valueOf(e);
            }
            // Null signals success to onPostExecute.
            return null;
        }

        @Override
        protected void onProgressUpdate(String... progress)
        {
            // switch the dialog to a determinate percentage bar
            mProgressDialog.setIndeterminate(false);
            mProgressDialog.setMax(100);
            // The string built in doInBackground is parsed back to an int for the bar.
            mProgressDialog.setProgress(Integer.parseInt(progress[0]));
        }

        @Override
        protected void onPostExecute(String result)
        {
            // Runs on the main thread after doInBackground returns; releases the lock and closes
            // the dialog on success and failure alike.
            mWakeLock.release();
            mProgressDialog.dismiss();
            // A non-null result is the error text from doInBackground; the file is not opened then.
            if (result != null)
            {
                Toast.makeText(BrainMindChapSex.this, "يوجد خطأ: " + result, Toast.LENGTH_SHORT).show();
                return;
            }
            else
            {
                Toast.makeText(BrainMindChapSex.this, "تم تحميل الملف بنجاح", Toast.LENGTH_SHORT).show();
            }
            pdfView.setVisibility(View.VISIBLE);
            // Loads the fixed path in the chapter directory once the download has succeeded.
            OpenFile();
        }

        // A cancel skips onPostExecute.
        @Override
        protected void onCancelled()
        {
            // Releases the wake lock on cancellation, since onPostExecute does not run then.
            mWakeLock.release();
        }
    }
    //DownloadFiles class end here
}
