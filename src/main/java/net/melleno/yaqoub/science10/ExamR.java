/*
 * Shows one exam PDF, downloading it once into external storage and reopening the stored copy on
 * later visits. onCreate calls loadData, which either opens the PDF from the existing exam folder
 * through OpenFile or, when a network is connected, creates the folder and runs the DownloadFiles
 * task. That task streams the file into the folder and calls OpenFile when it finishes. The
 * folder's existence marks a finished download, so pausing, going back, the dialog's cancel button
 * and a download error all delete it. The options menu can also delete the folder, after which the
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

public class ExamR extends AppCompatActivity {

    /**
     * Size of the read buffer in doInBackground: 1024 × 1024 = 1,048,576 bytes. One read can fill
     * only part of it, so the loop writes just count bytes.
     */
    private static final int MEGABYTE = 1024 * 1024;

    ProgressDialog mProgressDialog;
    String file_url = "https://dl.dropboxusercontent.com/s/kji7i6jyj343xw2/examR.pdf";
    private PDFView pdfView;
    /**
     * Zero-based page the viewer opens at and fits to width. Nothing in this class changes it, so
     * the PDF opens on its first page.
     */
    Integer pageNumber = 0;
    String completePath = Environment.getExternalStorageDirectory() + "//science10/exams/examR/examR.pdf";
    File completeFile = new File(completePath);
    /**
     * Root folder on external storage. Combined with dest_file_path it gives
     * .../science10/exams/examR, the folder that holds the downloaded exam.
     */
    File directory = new File(Environment.getExternalStorageDirectory() + File.separator + "/science10/");
    /**
     * The leading slash does not make this absolute: new File(directory, "/exams/examR") still
     * resolves under directory.
     */
    String dest_file_path = "/exams/examR";
    /**
     * Built anew by each loadData call. The lifecycle handlers and the dialog's cancel button read
     * its status to decide whether a download must be stopped.
     */
    private DownloadFiles mTask;
    /**
     * Set true by each cancel path and reset to false in onPreExecute.
     */
    boolean isCanceled;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_file);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        setTitle(getString(R.string.oneR));

        pdfView = (PDFView) findViewById(R.id.pdfView);
        loadData();
    }

    /**
     * Only the folder's existence is checked, not the PDF itself, so the folder must exist only
     * after a complete download. The error and cancel paths keep that rule by deleting it. A new
     * task is built before the branch because an AsyncTask instance can run only once, and onPause
     * and onBackPressed call mTask.getStatus() even when nothing was downloaded.
     */
    private void loadData() {
        mTask = new DownloadFiles(this);
        File file = new File(directory, dest_file_path);
        if (file.exists()) {
            pdfView.setVisibility(View.VISIBLE);
            OpenFile();

        } else {
            boolean status = ExamR.isConnectingToInternet(ExamR.this);
            if (status) {
                // The folder must exist before the download starts, because doInBackground writes
                // into it with a plain FileOutputStream, which does not create parent folders.
                file.mkdirs();
                // Kept hidden until onPostExecute has a complete file to show.
                pdfView.setVisibility(View.INVISIBLE);
                mTask.execute(file_url);
            } else {
                Toast.makeText(ExamR.this, "تأكد من إتصالك بشبكة الإنترنت!!!", Toast.LENGTH_SHORT).show();
            }
        }
    }
    /**
     * Returns true as soon as any network reported by the system is in the CONNECTED state. A
     * missing service or an empty list gives false. Only the link state is checked, not whether
     * the download host is reachable.
     */
    public static boolean isConnectingToInternet(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null) {
            NetworkInfo[] info = connectivity.getAllNetworkInfo();
            if (info != null) {
                for (int i = 0; i < info.length; i++)
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
            }
        }
        return false;
    }
    private void OpenFile() {
        // The file name matches the one doInBackground takes from the URL's last path segment.
        File file = new File(directory, dest_file_path + File.separator + "examR.pdf");

        pdfView.fromFile(file)
                .defaultPage(pageNumber)
                .enableSwipe(true)
                .swipeHorizontal(false)
                .enableSwipe(true)
                .enableDoubletap(true)
                .enableAnnotationRendering(true)
                .enableAntialiasing(true)
                .scrollHandle(new DefaultScrollHandle(this))
                .spacing(10)
                .load();

        // Scales the starting page to the view's width.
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
        // Leaving the screen mid-download counts as a cancel: the task is stopped, the partial
        // folder is removed so loadData downloads again next time, and the user is sent back to
        // the exam list. A finished or never-started task leaves the activity alone.
        if (mTask.getStatus() == AsyncTask.Status.RUNNING){
            if (mTask != null){
                mTask.cancel(true);
                isCanceled = true;
                File file = new File(directory, dest_file_path);
                try {
                    FileUtils.deleteDirectory(file);
                } catch (IOException e) {
                    Toast.makeText(ExamR.this, "حدث خطأ في تحميل الملفات ....الرجاء حذف الملفات يدوياً",
                            Toast.LENGTH_SHORT).show();
                }
                Toast.makeText(ExamR.this, "تم إلغاء تحميل الملف!", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(getApplicationContext(), ExamsActivit.class);
                startActivity(intent);
                finish();
            }
        }
    }
    @Override
    public void onBackPressed() {
        // super.onBackPressed runs first, then either the cancel path or the plain return. Both
        // end by starting the exam list and finishing this activity.
        super.onBackPressed();
        if (mTask.getStatus() == AsyncTask.Status.RUNNING){
            if (mTask != null){
                mTask.cancel(true);
                isCanceled = true;
                File file = new File(directory, dest_file_path);
                try {
                    FileUtils.deleteDirectory(file);
                } catch (IOException e) {
                    Toast.makeText(ExamR.this, "حدث خطأ في تحميل الملفات ....الرجاء حذف الملفات يدوياً",
                            Toast.LENGTH_SHORT).show();
                }
                Toast.makeText(ExamR.this, "تم إلغاء تحميل الملف!", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(getApplicationContext(), ExamsActivit.class);
                startActivity(intent);
                finish();
            }
        }
        Intent intent = new Intent(ExamR.this, ExamsActivit.class);
        // FLAG_ACTIVITY_CLEAR_TOP clears the activities above an existing exam-list instance
        // instead of stacking a new one on top.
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

        // The delete branch does not return early, so it also falls through to the superclass call
        // below.
        if (item.getItemId() == R.id.menu_item_delete) {
            showDeletingDialog();
        }
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    private void showDeletingDialog() {

        // This local name shadows the field. It points straight at the exam folder loadData
        // checks, so deleting it makes the next visit download again.
        final File directory = new File(Environment.getExternalStorageDirectory()
                + File.separator + "/science10/exams/examR");

        AlertDialog.Builder builder = new AlertDialog.Builder(ExamR.this);
        builder.setTitle("حذف الملف");
        builder.setMessage("سيتم حذف الملف والعودة إلى الشاشة الرئيسية...هل تريد حذف الملف؟");

        builder.setPositiveButton("نعم", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    // Removes the PDF together with its folder. A failure is only printed, and the
                    // activity still finishes.
                    FileUtils.deleteDirectory(directory);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                dialog.dismiss();
                finish();
            }
        });
        builder.setNegativeButton("لا", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();

    }
    /**
     * Downloads file_url into the exam folder with a progress dialog. When it succeeds it opens
     * the PDF.
     */
    private class DownloadFiles extends AsyncTask<String, String, String> {

        private Context context;
        /**
         * Screen wake lock held from onPreExecute until onPostExecute or onCancelled releases it.
         */
        private PowerManager.WakeLock mWakeLock;

        public DownloadFiles(Context context) {
            this.context = context;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            isCanceled = false;
            mProgressDialog = new ProgressDialog(ExamR.this);
            mProgressDialog.setMessage("جاري التنزيل...");
            // Starts indeterminate; onProgressUpdate switches it to a 0–100 bar once bytes arrive.
            mProgressDialog.setIndeterminate(true);
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            // Back presses and outside taps do not close it, so the negative button is the
            // dialog's way to stop the download.
            mProgressDialog.setCancelable(false);

            mProgressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "إلغاء",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // Same cancel path as onPause: stop the task, delete the partial
                            // folder and return to the exam list.
                            if (mTask != null){
                                mTask.cancel(true);
                                isCanceled = true;
                                File file = new File(directory, dest_file_path);
                                try {
                                    FileUtils.deleteDirectory(file);
                                } catch (IOException e) {

                                }
                                Toast.makeText(ExamR.this, "تم إلغاء تحميل الملف!", Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent(getApplicationContext(), ExamsActivit.class);
                                startActivity(intent);
                                finish();
                            }
                        }
                    });
            mProgressDialog.show();
            // Keeps the screen on while the download runs. It is released in doInBackground,
            // which takes its own lock.
            PowerManager powerManager = (PowerManager) context.getSystemService(POWER_SERVICE);
            mWakeLock = powerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, getClass().getName());
            mWakeLock.acquire();
            // Thread is created but never started, so the cancel listener is not installed
            new Thread(new Runnable() {
                public void run() {
                    mProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        public void onCancel(DialogInterface dialog) {
                            if (mTask != null){

                                mTask.cancel(true);
                                isCanceled = true;
                                File file = new File(directory, dest_file_path);
                                try {
                                    FileUtils.deleteDirectory(file);
                                } catch (IOException e) {
                                    Toast.makeText(ExamR.this, "حدث خطأ في تحميل الملفات ....الرجاء حذف الملفات يدوياً",
                                            Toast.LENGTH_SHORT).show();
                                }
                                Toast.makeText(ExamR.this, "تم إلغاء تحميل الملف!", Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent(getApplicationContext(), ExamsActivit.class);
                                startActivity(intent);
                                finish();
                            }
                        }
                    });
                }
            });
        }

        @Override
        protected String doInBackground(String... sUrl) {

            PowerManager powerManager = (PowerManager) context.getSystemService(POWER_SERVICE);
            // Runs on a worker thread. The swap leaves exactly one lock held, which onPostExecute
            // or onCancelled releases.
            mWakeLock.release();
            mWakeLock = powerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, getClass().getName());
            mWakeLock.acquire();
            File file = new File(directory, dest_file_path);
            try {
                URL url = new URL(file_url);
                URLConnection connection = url.openConnection();
                connection.connect();
                // The length from this first connection is used only for the percentage; the bytes
                // come from a second request made by url.openStream(). The length is -1 when the
                // server sends none.
                int fileLength = connection.getContentLength();
                InputStream input = new BufferedInputStream(url.openStream(), 8192);
                // Takes the text after the last slash, the URL's file name, so the saved name
                // matches the one OpenFile opens.
                String name = file_url.substring(file_url.lastIndexOf("/") + 1);
                OutputStream output = new FileOutputStream(file + "/" + name);
                byte data[] = new byte[MEGABYTE];
                long total = 0;
                int count;
                while ((count = input.read(data)) != -1) {
                    total += count;
                    // The percentage is computed in long to avoid overflow. For example, 524,288
                    // of 2,097,152 bytes gives 524,288 × 100 / 2,097,152 = 25.
                    publishProgress("" + (int) (total * 100 / fileLength));
                    output.write(data, 0, count);

                }
                output.flush();
                output.close();
                input.close();
            } catch (Exception e) {
                Log.e("Error: ", String.valueOf(e));
                // A failed download leaves no folder, so the next visit downloads again.
                FileUtils.deleteQuietly(file);
                // A non-null result signals failure to onPostExecute, which shows the message to
                // the user. Success returns null below.
                return String.valueOf(e);
            }
            return null;

        }

        @Override
        protected void onProgressUpdate(String... progress) {
            // Runs on the UI thread. The first update switches the bar from indeterminate to a
            // 0–100 scale.
            mProgressDialog.setIndeterminate(false);
            mProgressDialog.setMax(100);
            mProgressDialog.setProgress(Integer.parseInt(progress[0]));
        }

        @Override
        protected void onPostExecute(String result) {
            // The lock is released before either outcome. On error the folder is already gone, so
            // the viewer stays hidden and nothing is opened.
            mWakeLock.release();
            mProgressDialog.dismiss();
            if (result != null) {
                Toast.makeText(ExamR.this, "يوجد خطأ: " + result, Toast.LENGTH_SHORT).show();
                return;
            } else {
                Toast.makeText(ExamR.this, "تم تحميل الملف بنجاح", Toast.LENGTH_SHORT).show();
            }
            pdfView.setVisibility(View.VISIBLE);
            OpenFile();

        }

        // A cancel skips onPostExecute.
        @Override
        protected void onCancelled() {
            // The lock has to be released here, since onPostExecute does not run after a cancel;
            // otherwise the screen would stay on.
            mWakeLock.release();
        }
    }
}
