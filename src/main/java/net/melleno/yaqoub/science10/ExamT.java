/*
 * Shows one exam PDF and downloads it first when it is not yet stored. loadData runs from onCreate
 * and takes the existence of the exams/examT folder under external storage as the sign that the
 * PDF is present. If the folder exists, OpenFile renders the PDF; otherwise loadData creates the
 * folder and runs the DownloadFiles task, whose onPostExecute calls OpenFile on success. The
 * activity and the task share mTask, mProgressDialog, isCanceled, directory and dest_file_path.
 * Pausing, pressing back or using the dialog's cancel button during a download deletes the folder,
 * and so does the delete menu item, so the next visit downloads the PDF again.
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

public class ExamT extends AppCompatActivity  {

    private PDFView pdfView;
    /**
     * Source of the PDF; doInBackground also takes the saved file's name from the part of this
     * string after the last slash.
     */
    String file_url = "https://dl.dropboxusercontent.com/s/0000000000000000/examT.pdf";
    /**
     * Zero-based page that the viewer opens on and fits to width.
     */
    Integer pageNumber = 0;
    String completePath = Environment.getExternalStorageDirectory() + "//science10/exams/examT/examT.pdf";
    File completeFile = new File(completePath);
    File directory = new File(Environment.getExternalStorageDirectory()
            + File.separator + "/science10/");
    /**
     * Resolved against directory, this folder is both where the download is written and the marker
     * that loadData checks.
     */
    String dest_file_path = "/exams/examT";
    private DownloadFiles mTask;
    ProgressDialog mProgressDialog;
    /**
     * Read buffer size for the download, 1048576 bytes.
     */
    private static final int MEGABYTE = 1024 * 1024;
    Boolean status;
    /**
     * Cleared in onPreExecute and set to true by each cancel path.
     */
    boolean isCanceled;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_file);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        setTitle(getString(R.string.one_T));
        pdfView = findViewById(R.id.pdfView);
        loadData();
    }

    private void loadData() {
        // A task is created even when no download follows, so onPause and onBackPressed have a
        // task whose status they can check.
        mTask = new DownloadFiles(this);
        File file = new File(directory, dest_file_path);
        // Only the folder is checked, not the PDF inside it; this works because the failure and
        // cancel paths delete the whole folder.
        if(file.exists()) {
            pdfView.setVisibility(View.VISIBLE);
            OpenFile();
        }
        else {
            if(isConnectingToInternet(this)) {
                // The folder has to exist before the task starts, because doInBackground opens a
                // FileOutputStream inside it.
                file.mkdirs();
                // Hidden until onPostExecute shows it after a successful download.
                pdfView.setVisibility(View.INVISIBLE);
                mTask.execute(file_url);
            } else {
                // Offline with no stored file, the screen stays empty and nothing is retried until
                // loadData runs again.
                Toast.makeText(this, "تأكد من إتصالك بشبكة الإنترنت!!!", Toast.LENGTH_SHORT).show();
            }
        }
    }

/**
 * This method checks whether any network is connected.
 */
    public static boolean isConnectingToInternet(Context context){
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
          if (connectivity != null)
              {
                // One network in CONNECTED state is enough to return true; a null or empty array
                // gives false.
                NetworkInfo[] info = connectivity.getAllNetworkInfo();
                if (info != null)
                    for (int i = 0; i < info.length; i++)
                        if (info[i].getState() == NetworkInfo.State.CONNECTED)
                        {
                            return true;
                        }
            }
        return false;
    }
    private void OpenFile() {
        // Same path that doInBackground writes to: directory, then exams/examT, then examT.pdf.
        File file = new File(directory, dest_file_path + File.separator + "examT.pdf");
            pdfView.fromFile(file)
                    .defaultPage(pageNumber)
                    .enableSwipe(true)
                    .swipeHorizontal(false)
                    .enableSwipe(true)
                    .enableDoubletap(true)
                    .enableAnnotationRendering(true)
                    .enableAntialiasing(true) // improve rendering a little bit on low-res screens
                    .scrollHandle(new DefaultScrollHandle(this))
                    .spacing(10) // in dp
                    .load();
        // Scales the opening page to the view's width.
        pdfView.fitToWidth(pageNumber);
        pdfView.setVerticalScrollBarEnabled(true);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /** this method stops a running download when the activity is being paused and removes its files */
    @Override
    public void onPause() {
        super.onPause();
        // Cleanup runs only while a download is in progress; after a finished download, pausing
        // leaves the file and the screen as they are.
        if (mTask.getStatus() == AsyncTask.Status.RUNNING && mTask != null)
         {
             mTask.cancel(true);
             isCanceled = true;
             File file = new File(directory, dest_file_path);
             // Removes the partly written PDF together with its folder, so the next visit starts a
             // new download.
             try {FileUtils.deleteDirectory(file);}
             catch (IOException e) {
                 Toast.makeText(this, "حدث خطأ في تحميل الملفات ....الرجاء حذف الملفات يدوياً", Toast.LENGTH_SHORT).show();
             }
             Toast.makeText(this, "تم إلغاء تحميل الملف!", Toast.LENGTH_SHORT).show();
             // Sends the user to UnitFour and closes this screen; coming back runs loadData again
             // with no folder.
             startActivity(new Intent(getApplicationContext(), UnitFour.class));
             finish();
         }
    }
/** this method cancels a running download, removes its files and navigates the user back to the exams list */
    @Override
    public void onBackPressed() {
        // After the running-download cleanup below, ExamsActivit is started in every case.
        super.onBackPressed();
        if (mTask.getStatus() == AsyncTask.Status.RUNNING && mTask != null)
        {
            mTask.cancel(true);
            isCanceled = true;
            File file = new File(directory, dest_file_path);
            try {FileUtils.deleteDirectory(file);}
            catch (IOException e) {
                Toast.makeText(this, "حدث خطأ في تحميل الملفات ....الرجاء حذف الملفات يدوياً", Toast.LENGTH_SHORT).show();
            }
            Toast.makeText(this, "تم إلغاء تحميل الملف!", Toast.LENGTH_SHORT).show();
            startActivity(new Intent(getApplicationContext(), UnitFour.class));
            finish();
        }
        Intent intent = new Intent(this, ExamsActivit.class);
        // CLEAR_TOP brings an existing ExamsActivit forward and closes the activities above it.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_delete,menu);
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // This branch does not return, so after the dialog is shown the call goes on to the
        // superclass handler.
        if(item.getItemId() == R.id.menu_item_delete) {
            showDeletingDialog();
        }
        // The action-bar up button only closes this screen.
        if(item.getItemId()==android.R.id.home){
            finish();
            return true;
        } else
        return super.onOptionsItemSelected(item);
    }

    private void showDeletingDialog() {
        // Points to the same folder as directory plus dest_file_path; deleting it makes the next
        // visit download again.
        final File directory = new File(Environment.getExternalStorageDirectory()
                + File.separator + "/science10/exams/examT");
        //..... Build Alert Dialog
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("حذف الملف");
        builder.setMessage("سيتم حذف الملف والعودة إلى الشاشة الرئيسية...هل تريد حذف الملف؟");

        builder.setPositiveButton("نعم", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                    try {
                        // A failed delete is only printed; the activity closes either way.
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
        //..... Create Alert Dialog
        AlertDialog alert = builder.create();
        //..... Show Alert Dialog
        alert.show();
    }

    /** Downloads the exam PDF. Type parameters: file_url, progress percentage, error message (optional) */
    private class DownloadFiles extends AsyncTask<String, String, String> {
        /**
         * Held from onPreExecute until onPostExecute or onCancelled releases it.
         */
        private PowerManager.WakeLock mWakeLock;
        private Context context;

        public DownloadFiles(Context context) {
            this.context = context;
        }

        /**
         * Runs on the UI thread before doInBackground: it builds the progress dialog and takes the
         * wake lock.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            isCanceled = false;
            mProgressDialog = new ProgressDialog(ExamT.this);
            mProgressDialog.setMessage("جاري التنزيل...");
            // Stays indeterminate until onProgressUpdate receives the first percentage.
            mProgressDialog.setIndeterminate(true);
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            // Back presses and touches outside cannot dismiss the dialog, so the negative button
            // is the way to stop the download from it.
            mProgressDialog.setCancelable(false);
            mProgressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "إلغاء", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // taking care of canceling the AsyncTask
                    if (mTask != null)
                    {
                        // cancel(true) interrupts the background thread, and onCancelled runs
                        // instead of onPostExecute.
                        mTask.cancel(true);
                        isCanceled = true;
                        File file = new File(directory, dest_file_path);
                        // Deletes the folder together with any partial PDF; errors are ignored on
                        // this path.
                        try {FileUtils.deleteDirectory(file);}
                        catch (IOException e) {}
                        Toast.makeText(ExamT.this, "تم إلغاء تحميل الملف!", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(getApplicationContext(), UnitFour.class);
                        startActivity(intent);
                        finish();
                    }
                }
            });
            mProgressDialog.show();
// keep the device awake during the downloading
            PowerManager powerManager = (PowerManager) context.getSystemService(context.POWER_SERVICE);
            // SCREEN_BRIGHT_WAKE_LOCK keeps the screen on as well as the CPU until the lock is
            // released in doInBackground.
            mWakeLock = powerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, getClass().getName());
            mWakeLock.acquire();
            new Thread (new Runnable() {
                @Override
                public void run() {

                    mProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            if (mTask != null)
                            {
                                mTask.cancel(true);
                                isCanceled = true;
                                File file = new File(directory, dest_file_path);
                                try {FileUtils.deleteDirectory(file);}
                                catch (IOException e) {
                                    Toast.makeText(ExamT.this, "حدث خطأ في تحميل الملفات ....الرجاء حذف الملفات يدوياً", Toast.LENGTH_SHORT).show();
                                }
                                Toast.makeText(ExamT.this, "تم إلغاء تحميل الملف!", Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent(getApplicationContext(), UnitFour.class);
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
            // keep the device awake during the downloading
            mWakeLock.release();
            // The lock taken in onPreExecute is released just above, and a new one is held for the
            // transfer.
            PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            mWakeLock = powerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, getClass().getName());
            mWakeLock.acquire();
            File file = new File(directory, dest_file_path);

            try {
                URL url = new URL(file_url);
                URLConnection connection = url.openConnection();
                // This connection is used only for the reported length; the bytes come from a
                // second stream opened by url.openStream.
                connection.connect();
                // this will be useful to display download percentage might be -1: server did not report the length
                int fileLength = connection.getContentLength();
                InputStream inputStream = new BufferedInputStream(url.openStream(), 8192);
                // Output stream to write the file to
                String file_name = file_url.substring(file_url.lastIndexOf('/') + 1);
                // Writes into the folder that loadData created; for this URL the file name is
                // examT.pdf.
                OutputStream outputStream = new FileOutputStream(file + "/" + file_name);
                byte[] data = new byte[MEGABYTE];
                long total = 0;
                int len1;
            // Each read of up to 1048576 bytes is added to total before progress is published.
            // With fileLength 2097152, after 524288 bytes the value is 524288*100/2097152 = 25.
            // Because total is a long, multiplying by 100 does not overflow an int.
            while ((len1=inputStream.read(data)) != -1)
            {
                total += len1;
                // publishing the progress
                publishProgress(""+ (int) ((total * 100 / fileLength)));

                // Only the len1 bytes filled by this read are written, because the last chunk is
                // usually shorter than the buffer.
                outputStream.write(data, 0, len1);
            }
            // flushing output
                outputStream.flush();
            // closing streams
                outputStream.close();
                inputStream.close();
            } catch (Exception e) {
                // Any exception, including an interrupt caused by cancel, ends the transfer, and
                // its text becomes the result passed to onPostExecute.
                Log.e("Error: ", String.valueOf(e));
                // A failed download leaves no folder, so the next visit downloads again.
                FileUtils.deleteQuietly(file);
                return String.valueOf(e);
            }
            // A null result tells onPostExecute that the download succeeded.
            return null;

        }
        /** Updating the ProgressBar */
        protected void onProgressUpdate(String... progress) {
        // setting percentage
            mProgressDialog.setIndeterminate(false);
            // The range is fixed at 0 to 100 to match the percentages published by doInBackground.
            mProgressDialog.setMax(100);
            // Percentages arrive as strings from publishProgress and are parsed back to int.
            mProgressDialog.setProgress(Integer.parseInt(progress[0]));
        }
        @Override
        protected void onPostExecute(String error_message) {
            // Releases the lock taken in doInBackground before the result is handled.
            mWakeLock.release();
            mProgressDialog.dismiss();
            if (error_message != null) {
                Toast.makeText(ExamT.this, "يوجد خطأ: "+error_message, Toast.LENGTH_SHORT).show();
                // On error the viewer stays hidden; because doInBackground deleted the folder, the
                // next visit retries the download.
                return;
            } else {
                Toast.makeText(ExamT.this, "تم تحميل الملف بنجاح", Toast.LENGTH_SHORT).show();
            }
            pdfView.setVisibility(View.VISIBLE);
            // The PDF is opened only after a successful download.
            OpenFile();
        }

        // A cancel skips onPostExecute.
        @Override
        protected void onCancelled() {
            // Only the wake lock is released here; deleting the folder and navigating away are
            // done by the code that called cancel.
            mWakeLock.release();
        }
    }
}
