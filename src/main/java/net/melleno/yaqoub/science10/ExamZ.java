/*
 * Shows one exam PDF, downloading it once into external storage and rendering it from disk after
 * that. onCreate calls loadData, which opens the local copy if the exams/examZ folder exists;
 * otherwise, when a network is connected, it creates that folder and runs DownloadFiles, whose
 * onPostExecute calls OpenFile. The folder's existence serves as the marker of a finished
 * download, so the cancel button, onPause, onBackPressed, a failed transfer and the delete menu
 * all remove it. The activity and its inner task share mTask, mProgressDialog and isCanceled
 * across main-thread callbacks.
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

public class ExamZ extends AppCompatActivity {
    /**
     * Created in onPreExecute, switched to a percentage bar by onProgressUpdate and dismissed in
     * onPostExecute.
     */
    ProgressDialog mProgressDialog;
    /**
     * doInBackground reads this field rather than the argument passed to execute; the text after
     * the last slash, examZ.pdf, becomes the saved file name.
     */
    String file_url = "https://dl.dropboxusercontent.com/s/qoh469e8rx25ztc/examZ.pdf";
    /**
     * Size of the read buffer in doInBackground: 1024 * 1024 = 1,048,576 bytes per read at most.
     */
    private static final int   MEGABYTE = 1024 * 1024;
    private PDFView pdfView;
    /**
     * Page 0 is both the page the viewer opens on and the page passed to fitToWidth.
     */
    Integer pageNumber = 0;
     /**
      * A new task is built on each loadData call because an AsyncTask instance can be executed
      * only once.
      */
     private DownloadFiles mTask;
    String completePath =Environment.getExternalStorageDirectory()+"//science10/exams/examZ/examZ.pdf";
    File completeFile = new File(completePath);
    /**
     * The doubled separator from File.separator plus "/science10/" is collapsed by java.io.File,
     * so this is the science10 folder under external storage.
     */
    File directory = new File(Environment.getExternalStorageDirectory()
            + File.separator + "/science10/");
    /**
     * Resolved under directory, giving science10/exams/examZ; the download and OpenFile both live
     * in this folder.
     */
    String dest_file_path = "/exams/examZ";
    Boolean status;
    boolean isCanceled;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_file);

        // The home arrow is handled in onOptionsItemSelected, which finishes the activity.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        setTitle(getString(R.string.one_Z));

        pdfView = (PDFView) findViewById(R.id.pdfView);

        loadData();
    }

    /**
     * Chooses between showing the stored PDF and downloading it, deciding only by whether the
     * examZ folder exists.
     */
    private void loadData() {
        mTask = new DownloadFiles(this);
        File dest_file = new File(directory, dest_file_path);
        if(dest_file.exists()) {
            pdfView.setVisibility(View.VISIBLE);
            OpenFile();
        }else{
            if(isConnectingToInternet(this))
            {
                // The folder must exist before the task starts, because FileOutputStream in
                // doInBackground does not create parent folders.
                dest_file.mkdirs();

                // Kept hidden until onPostExecute reports success and opens the file.
                pdfView.setVisibility(View.INVISIBLE);
                mTask.execute(file_url);

            }else
            {
                // With no folder and no network, nothing is loaded and no task runs.
                Toast.makeText(this, "تأكد من إتصالك بشبكة الإنترنت!!!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Returns true as soon as any network reports CONNECTED; a missing service or network list
     * gives false.
     */
    public static boolean isConnectingToInternet(Context context) {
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

    private void OpenFile() {
        Environment.getExternalStorageDirectory().getAbsolutePath();
        // Same folder and file name that doInBackground writes: science10/exams/examZ/examZ.pdf.
        File pdfFile = new File(directory, dest_file_path + File.separator + "examZ.pdf");
        pdfView.fromFile(pdfFile)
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
        // Applied right after load so the starting page fills the view's width.
        pdfView.fitToWidth(pageNumber);
        pdfView.setVerticalScrollBarEnabled(true);
    }




    @Override
    public void onResume() {
        super.onResume();

    }



    /**
     * Downloads file_url into the examZ directory behind a progress dialog. It keeps the screen on
     * with a wake lock until onPostExecute or onCancelled.
     */
    private class DownloadFiles extends AsyncTask<String, String, String> {
        private Context context;
        private PowerManager.WakeLock mWakeLock;
        public DownloadFiles(Context context) {
            this.context = context;
        }
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Reset for each run; every cancel path sets it back to true.
            isCanceled = false;
            mProgressDialog = new ProgressDialog(ExamZ.this);
            mProgressDialog.setMessage("جاري التنزيل...");
            // Starts as an indeterminate bar; the first progress update switches it to a 0–100
            // scale.
            mProgressDialog.setIndeterminate(true);
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            // Back and outside taps cannot dismiss the dialog, so the negative button is the way
            // to cancel from it.
            mProgressDialog.setCancelable(false);
            mProgressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "إلغاء", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // cancel(true) interrupts the background thread, so onCancelled runs instead
                    // of onPostExecute; the partial folder is then removed and the user is sent to
                    // ExamsActivit. A failed delete is ignored here.
                    if (mTask != null) {
                        mTask.cancel(true);
                        isCanceled=true;
                        File dest_file = new File(directory, dest_file_path);
                        try {
                            FileUtils.deleteDirectory(dest_file);
                        } catch (IOException e) {
                        }
                        Toast.makeText(ExamZ.this, "تم إلغاء تحميل الملف!", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(getApplicationContext(), ExamsActivit.class);
                        startActivity(intent);
                        finish();

                    }
                }
            });

            mProgressDialog.show();
            // Uses the context passed to the constructor, which is this activity.
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            // The lock is taken here and released in onPostExecute or onCancelled, which keeps the
            // screen on for the length of the transfer.
            mWakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, getClass().getName());
            mWakeLock.acquire();
            // The thread is never started, so this cancel listener is not installed
            new Thread(new Runnable() {
                public void run() {
                    mProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

                        public void onCancel(DialogInterface dialog) {
                            if (mTask != null) {
                                mTask.cancel(true);
                                isCanceled=true;
                                File dest_file = new File(directory, dest_file_path);
                                try {
                                    FileUtils.deleteDirectory(dest_file);
                                } catch (IOException e) {
                                    Toast.makeText(ExamZ.this, "حدث خطأ في تحميل الملفات ....الرجاء حذف الملفات يدوياً", Toast.LENGTH_SHORT).show();
                                }
                                Toast.makeText(ExamZ.this, "تم إلغاء تحميل الملف!", Toast.LENGTH_SHORT).show();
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
        protected String doInBackground(String... f_url) {
            File dest_file = new File(directory, dest_file_path);
            try {
                URL url = new URL(file_url);
                URLConnection connection = url.openConnection();
                // This connection only supplies the content length; url.openStream opens a
                // separate connection for the body.
                connection.connect();
                // Used as the divisor when turning bytes received into a percentage.
                int fileLength = connection.getContentLength();
                InputStream input = new BufferedInputStream(url.openStream(), 8192);
                String filename = file_url.substring(file_url.lastIndexOf('/') + 1);
                OutputStream output = new FileOutputStream(dest_file + "/" + filename);
                byte data[] = new byte[MEGABYTE];
                long total = 0;
                int count;
                // Example: with a 4,000,000-byte file and a first read of 1,048,576 bytes, the
                // percent is 104,857,600 / 4,000,000 = 26. total is a long, so total * 100 does
                // not overflow int.
                while ((count = input.read(data)) != -1) {
                    total += count;
                    // Progress travels as a String because of the task's type parameters and is
                    // parsed back in onProgressUpdate.
                    publishProgress("" + (int) ((total * 100) / fileLength));
                    output.write(data, 0, count);
                }
                // Streams are flushed and closed only when the loop ends normally; an exception
                // jumps straight to the catch.
                output.flush();
                output.close();
                input.close();
            } catch (Exception e) {
                Log.e("Error: ", String.valueOf(e));
                // A failed download leaves no folder, so the next visit downloads again.
                FileUtils.deleteQuietly(dest_file);
                // The exception text becomes the result; onPostExecute treats null as success and
                // anything else as failure.
                return String.valueOf(e);
            }

            return null;
        }

        protected void onProgressUpdate(String... progress) {
            // Switches to determinate mode on the first update, which arrives after the first
            // chunk is read.
            mProgressDialog.setIndeterminate(false);
            mProgressDialog.setMax(100);
            mProgressDialog.setProgress(Integer.parseInt(progress[0]));
        }

        @Override
        protected void onPostExecute(String result) {
            // Runs on the main thread after doInBackground returns; the lock and dialog are
            // released whether or not the transfer succeeded.
            mWakeLock.release();
            mProgressDialog.dismiss();

            // On failure the toast shows the exception text and the PDF view stays hidden.
            if (result != null) {
                Toast.makeText(ExamZ.this, "يوجد خطأ: " + result, Toast.LENGTH_SHORT).show();
                return;
            } else {
                Toast.makeText(ExamZ.this, "تم تحميل الملف بنجاح", Toast.LENGTH_SHORT).show();
            }

            pdfView.setVisibility(View.VISIBLE);
            OpenFile();

        }

        // A cancel skips onPostExecute.
        @Override
        protected void onCancelled() {
            mWakeLock.release();
        }
    }


    /**
     * If the download is still running when the activity leaves the foreground, it cancels the
     * task, removes the partial folder and moves to ExamsActivit.
     */
    @Override
    public void onPause() {
        super.onPause();
        // mTask is assigned in loadData during onCreate, so it is set by the time onPause runs.
        if(mTask.getStatus() == AsyncTask.Status.RUNNING){
            if (mTask != null) {
                mTask.cancel(true);
                isCanceled=true;
                File dest_file = new File(directory, dest_file_path);
                try {
                    FileUtils.deleteDirectory(dest_file);
                } catch (IOException e) {
                    Toast.makeText(this, "حدث خطأ في تحميل الملفات ....الرجاء حذف الملفات يدوياً", Toast.LENGTH_SHORT).show();
                }
                Toast.makeText(this, "تم إلغاء تحميل الملف!", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(getApplicationContext(), ExamsActivit.class);
                startActivity(intent);
                finish();
            }}
    }



    /**
     * Cancels and cleans up a running download as onPause does, then in every case returns to
     * ExamsActivit.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if(mTask.getStatus() == AsyncTask.Status.RUNNING){
            if (mTask != null) {
                mTask.cancel(true);
                isCanceled=true;
                File dest_file = new File(directory, dest_file_path);
                try {
                    FileUtils.deleteDirectory(dest_file);
                } catch (IOException e) {
                    Toast.makeText(this, "حدث خطأ في تحميل الملفات ....الرجاء حذف الملفات يدوياً", Toast.LENGTH_SHORT).show();
                }
                Toast.makeText(this, "تم إلغاء تحميل الملف!", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(getApplicationContext(), ExamsActivit.class);
                startActivity(intent);
                finish();
            }}


        Intent intent = new Intent(this, ExamsActivit.class);
        // CLEAR_TOP brings an existing ExamsActivit instance forward and closes the activities
        // above it in the task.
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
        // The delete item only opens a confirmation dialog; control then falls through to super.
        if(item.getItemId() == R.id.menu_item_delete)
        {
            showDeletingDialog();
        }
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * This local directory hides the field and points straight at the examZ folder, so confirming
     * removes the PDF and its folder, and the next visit downloads again.
     */
    private void showDeletingDialog() {
        File directory = new File(Environment.getExternalStorageDirectory() +
                File.separator + "/science10/exams/examZ");
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("حذف الملف");
        builder.setMessage("سيتم حذف الملف والعودة إلى الشاشة الرئيسية...هل تريد حذف الملف؟");
        builder.setPositiveButton("نعم", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                try {
                    // deleteDirectory deletes the folder together with everything inside it; a
                    // failure is only printed and the activity still finishes.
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
