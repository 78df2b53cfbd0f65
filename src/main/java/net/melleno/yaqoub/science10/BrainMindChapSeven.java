/*
 * Shows one chapter's PDF, downloading it first when its folder on external storage is missing.
 * onCreate calls loadData, which opens the PDF if the folder exists. Otherwise, when a network is
 * connected, it creates the folder and runs the DownloadFiles task, which streams the file into
 * that folder and opens it in onPostExecute. Since the folder's existence marks a finished
 * download, a failed download deletes it, and so does each cancel path that finds the task
 * running: the dialog button, pause and back. The activity and its inner task share mTask,
 * mProgressDialog, directory and dest_file_path.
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

public class BrainMindChapSeven extends AppCompatActivity {

    String file_url = "https://downloads.example/brainmindseven.pdf";
    /**
     * Zero-based page shown first by OpenFile; zero opens the first page.
     */
    Integer pageNumber = 0;
    ProgressDialog mProgressDialog;
    private DownloadFiles mTask;
    boolean isCanceled;
    Boolean status;
    /**
     * Read buffer size, 1024 * 1024 = 1,048,576 bytes per input.read call.
     */
    private static final int MEGABYTE = 1024 * 1024;
    private PDFView pdfView;
    String completePath = Environment.getExternalStorageDirectory() + "//science10/brainmind/chapseven/brainmindseven.pdf";
    File completeFile = new File(completePath);
    /**
     * Root folder for all downloaded chapters; File normalizes the repeated separators.
     */
    File directory = new File(Environment.getExternalStorageDirectory() + File.separator + "/science10/");
    /**
     * Joined under directory to give science10/brainmind/chapseven, the folder loadData checks and
     * the cancel paths delete.
     */
    String dest_file_path = "/brainmind/chapseven";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before findViewById, and pdfView must be assigned before
        // loadData, which uses it.
        setContentView(R.layout.activity_download_file);
        setTitle(getString(R.string.chapter_seven));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        pdfView = (PDFView) findViewById(R.id.pdfView);

        loadData();

    }

    /**
     * Builds a fresh task on each call because an AsyncTask instance can be executed only once.
     */
    private void loadData() {
        mTask = new DownloadFiles(this);
        File dir = new File(directory, dest_file_path);
        // Checks only the folder, not the PDF inside it, so an existing folder is taken to mean
        // the file is present.
        if (dir.exists())
        {
            pdfView.setVisibility(View.VISIBLE);
            OpenFile();
        }
        else {
            if (isConnectingToInternet(BrainMindChapSeven.this)) {
                // FileOutputStream does not create parent folders, so the folder must exist before
                // doInBackground writes into it.
                dir.mkdirs();
                // The viewer stays hidden until onPostExecute opens the finished file.
                pdfView.setVisibility(View.INVISIBLE);
                mTask.execute(file_url);
            }
            else
            {
                // When no network is connected, a toast is shown and nothing is downloaded or
                // opened.
                Toast.makeText(this, "تأكد من إتصالك بشبكة الإنترنت!!!", Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * Returns true at the first network whose state is CONNECTED. It returns false when the
     * service or the network array is null, or when no network is connected.
     */
    public static boolean isConnectingToInternet(Context context){
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null){
            NetworkInfo[] info = connectivity.getAllNetworkInfo();
            if (info != null){
                for (int i = 0; i < info.length; i++){
                    if (info[i].getState() == NetworkInfo.State.CONNECTED){
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private void OpenFile() {
        // Points to the same path doInBackground writes to: the chapter folder plus the last
        // segment of file_url.
        File file = new File(directory, dest_file_path + File.separator+ "brainmindseven.pdf");
        // Configures the viewer with a password, vertical swiping and width fitting; load() at the
        // end of the chain starts rendering.
        pdfView
                .fromFile(file)
                .defaultPage(pageNumber)
                .password("PDF_PASSWORD_PLACEHOLDER")
                .enableSwipe(true)
                .swipeHorizontal(false)
                .enableDoubletap(true)
                .enableAnnotationRendering(true)
                .enableAntialiasing(true)
                .scrollHandle(new DefaultScrollHandle(this))
                .spacing(0) // in dp
                .autoSpacing(false) // add dynamic spacing to fit each page on its own on the screen
                .pageFitPolicy(FitPolicy.WIDTH) // mode to fit pages in the view
                .fitEachPage(false) // fit each page to the view, else smaller pages are scaled relative to largest page.
                .pageSnap(false) // snap pages to screen boundaries
                .pageFling(false) // make a fling change only a single page like ViewPager
                .nightMode(false) // toggle night mode
                .load();
        // Fits the page at pageNumber to the view's width after loading starts.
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
        // Only a download still running is cancelled. Its partial folder is deleted so the next
        // visit downloads again, and the user returns to UThree.
        if (mTask.getStatus() == AsyncTask.Status.RUNNING) {
            if (mTask != null) {
                mTask.cancel(true);
                isCanceled = true;
                File downloadFiles = new File(directory, dest_file_path);
                try {
                    FileUtils.deleteDirectory(downloadFiles);
                } catch (IOException e) {
                    Toast.makeText(this, "حدث خطأ في تحميل الملفات ....الرجاء حذف الملفات يدوياً", Toast.LENGTH_SHORT).show();
                }
                Toast.makeText(this, "تم إلغاء تحميل الملف!", Toast.LENGTH_SHORT).show();
                startActivity(new Intent(getApplicationContext(), UThree.class));
                finish();
            }
        }

    }

    @Override
    public void onBackPressed() {
        // Runs the same cleanup as onPause for a running download, then always goes to UThree.
        super.onBackPressed();
        if (mTask.getStatus() == AsyncTask.Status.RUNNING) {
            if (mTask != null) {
                mTask.cancel(true);
                isCanceled = true;
                File downloadFiles = new File(directory, dest_file_path);
                try {
                    FileUtils.deleteDirectory(downloadFiles);
                } catch (IOException e) {
                    Toast.makeText(this, "حدث خطأ في تحميل الملفات ....الرجاء حذف الملفات يدوياً", Toast.LENGTH_SHORT).show();
                }
                Toast.makeText(this, "تم إلغاء تحميل الملف!", Toast.LENGTH_SHORT).show();
                startActivity(new Intent(getApplicationContext(), UThree.class));
                finish();
            }
        }
        Intent i = new Intent(this, UThree.class);
        // CLEAR_TOP brings an existing UThree in the back stack to the front and closes the
        // activities above it.
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        finish();
    }


    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The Up arrow only finishes; finishing still passes through onPause, which cleans up
            // a running download.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * The input is the URL, progress is a percentage as text, and the result is null on success or
     * the error text on failure.
     */
    private class DownloadFiles extends AsyncTask<String, String, String> {

        /**
         * The activity, used here to reach the power service.
         */
        private Context context;
        /**
         * Acquired in onPreExecute and released in onPostExecute or onCancelled, so the screen
         * stays on only while the task lives.
         */
        private PowerManager.WakeLock mWakeLock;

        public DownloadFiles(Context context) {
            this.context = context;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            isCanceled = false;
            mProgressDialog = new ProgressDialog(BrainMindChapSeven.this);
            mProgressDialog.setMessage("جاري التنزيل...");
            // Starts as an indeterminate bar until the first progress update switches it to a 0 to
            // 100 scale.
            mProgressDialog.setIndeterminate(true);
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            // The dialog cannot be dismissed with the back key, so cancelling goes through the
            // button below.
            mProgressDialog.setCancelable(false);
            // -2 is the value of DialogInterface.BUTTON_NEGATIVE.
            mProgressDialog.setButton(-2, "إلغاء", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int i) {
                    if (mTask != null) {
                        // cancel(true) interrupts the background thread. The folder is then
                        // deleted so loadData will not take a partial file as complete; a failed
                        // delete is ignored here.
                        mTask.cancel(true);
                        isCanceled = true;
                        File downloadFiles = new File(directory, dest_file_path);
                        try {
                            FileUtils.deleteDirectory(downloadFiles);
                        } catch (IOException e) {
                        }
                        Toast.makeText(BrainMindChapSeven.this, "تم إلغاء تحميل الملف!", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(getApplicationContext(), UThree.class);
                        startActivity(intent);
                        finish();
                    }
                }
            });
            mProgressDialog.show();
            PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            // Keeps the screen on and bright for the length of the download.
            mWakeLock = powerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, getClass().getName());
            mWakeLock.acquire();
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    mProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialogInterface) {
                            if (mTask != null) {
                                mTask.cancel(true);
                                isCanceled = true;
                                File downloadFiles = new File(directory, dest_file_path);
                                try {
                                    FileUtils.deleteDirectory(downloadFiles);
                                } catch (IOException e) {
                                    Toast.makeText(BrainMindChapSeven.this, "حدث خطأ في تحميل الملفات ....الرجاء حذف الملفات يدوياً", Toast.LENGTH_SHORT).show();
                                }
                                Toast.makeText(BrainMindChapSeven.this, "تم إلغاء تحميل الملف!", Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent(getApplicationContext(), UThree.class);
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
            File downloadFiles = new File(directory, dest_file_path);
            try {
                int count;
                // Reads the file_url field rather than f_url; loadData passes that same value.
                URL url = new URL(file_url);
                URLConnection connection = url.openConnection();
                connection.connect();
                int lenghtOfFile = connection.getContentLength();
                InputStream input = new BufferedInputStream(url.openStream(), 8192);
                // Takes the text after the last slash, brainmindseven.pdf, matching the name
                // OpenFile opens.
                String fileName = file_url.substring(file_url.lastIndexOf('/') + 1);
                // Writes into the folder that loadData created with mkdirs.
                OutputStream output = new FileOutputStream(downloadFiles + "/" + fileName);
                byte data[] = new byte[MEGABYTE];
                // A long keeps total * 100 from overflowing int once total passes about 21 MB.
                long total = 0;
                while ((count = input.read(data)) != -1) {
                    total += count;
                    // For a 5,242,880-byte file, the first full 1,048,576-byte read gives
                    // 104,857,600 / 5,242,880 = 20 percent.
                    publishProgress("" + (int) ((total * 100) / lenghtOfFile));
                    output.write(data, 0, count);
                }
                // The streams are flushed and closed only on this normal path; on an exception the
                // folder is deleted instead.
                output.flush();
                output.close();
                input.close();
            } catch (Exception e) {
                Log.e("Error: ", String.valueOf(e));
                // A failed download leaves no folder, so the next visit downloads again.
                FileUtils.deleteQuietly(downloadFiles);
                return String.valueOf(e);
            }
            return null;
        }

        @Override
        protected void onProgressUpdate(String... progress) {
            // The first update switches the dialog from indeterminate to a bar with a maximum of
            // 100.
            mProgressDialog.setIndeterminate(false);
            mProgressDialog.setMax(100);
            // Parses the percentage text built in doInBackground.
            mProgressDialog.setProgress(Integer.parseInt(progress[0]));
        }

        @Override
        protected void onPostExecute(String unused) {
            // The wake lock is released on both the success and error paths.
            mWakeLock.release();
            mProgressDialog.dismiss();
            // A non-null result is the error text; only a null result goes on to open the file.
            if (unused != null) {
                Toast.makeText(BrainMindChapSeven.this, "يوجد خطأ: " + unused,
                        Toast.LENGTH_SHORT).show();
                return;
            }
            else
                Toast.makeText(BrainMindChapSeven.this, "تم تحميل الملف بنجاح",
                        Toast.LENGTH_SHORT).show();
            // Makes the hidden viewer visible before loading the newly written file.
            pdfView.setVisibility(View.VISIBLE);
            OpenFile();

        }

        // A cancel skips onPostExecute.
        @Override
        protected void onCancelled() {
            // Releases the wake lock here because onPostExecute never runs after a cancel.
            mWakeLock.release();
        }
    }
}
