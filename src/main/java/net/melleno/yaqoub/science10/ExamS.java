/*
 * Shows a PDF exam, downloading it once into a folder on external storage and rendering it from
 * there on later visits. onCreate calls loadData, which opens the stored file if the exam folder
 * exists, or otherwise creates the folder and runs DownloadFiles when any network is connected.
 * DownloadFiles streams the file into that folder behind a progress dialog and a screen wake lock,
 * then calls OpenFile on success. Leaving the screen while the task runs cancels it, deletes the
 * folder and returns to ExamsActivit. The menu's delete action removes the same folder after
 * confirmation, and these paths share mTask, mProgressDialog and the folder built from directory
 * and dest_file_path.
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
import android.view.MenuInflater;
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

public class ExamS extends AppCompatActivity {


    /**
     * Read directly by doInBackground rather than taken from the task's parameters, and its last
     * path segment becomes the saved file's name.
     */
    String file_url = "https://dl.dropboxusercontent.com/s/0r97vvrmk4l807z/examS.pdf";
    private DownloadFiles mTask;

    ProgressDialog mProgressDialog;
    /**
     * Size of the read buffer in doInBackground, 1024 * 1024 = 1,048,576 bytes per read at most.
     */
    private static final int MEGABYTE = 1024 * 1024;
    String completePath=Environment.getExternalStorageDirectory() + "//science10/exams/examS" + "/examS.pdf";
    File completeFile=new File(completePath);
    /**
     * Together with dest_file_path this names the exam folder: the existence check, download
     * target and delete target all use directory + dest_file_path.
     */
    File directory = new File(Environment.getExternalStorageDirectory() + File.separator + "/science10/");
    String dest_file_path = "/exams/examS";
    /**
     * Set true on each cancel path and reset to false in onPreExecute when a download starts.
     */
    boolean isCanceled;
    Boolean status;
    private PDFView pdfView;
    /**
     * Page 0 is used both as the opening page and as the page fitted to width in OpenFile.
     */
    Integer pageNumber = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_file);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        setTitle(getString(R.string.oneS));
        pdfView = findViewById(R.id.pdfView);


        loadData();
    }




    /**
     * A new task is built on every call because an AsyncTask can be executed only once.
     */
    private void loadData() {
        mTask = new DownloadFiles(this);

        // Only the folder's existence is checked, so an existing folder counts as a finished
        // download and is opened directly.
        File check = new File(directory, dest_file_path);
        if (check.exists()) {
            pdfView.setVisibility(View.VISIBLE);
            OpenFile();
        } else {

            if (isConnectingToInternet(ExamS.this)) {
                // The folder must exist before the task runs, because FileOutputStream in
                // doInBackground does not create parent directories.
                check.mkdirs();
                // Kept hidden until onPostExecute shows it after a successful download.
                pdfView.setVisibility(View.INVISIBLE);
                mTask.execute(file_url);
            } else {
                Toast.makeText(ExamS.this, "تأكد من إتصالك بشبكة الإنترنت!!!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Returns true as soon as any network reports CONNECTED, and false when the service is
     * missing, the array is null or nothing is connected.
     */
    public static boolean isConnectingToInternet(Context context) {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo netInfo[] = cm.getAllNetworkInfo();
            if (netInfo != null)
                for (int i = 0; i < netInfo.length; i++)
                    if (netInfo[i].getState() == NetworkInfo.State.CONNECTED)
                        return true;
        }
        return false;
    }



    /**
     * Opens folder/examS.pdf, the same name doInBackground takes from the URL's last segment, with
     * vertical scrolling, a scroll handle and 10 dp page spacing.
     */
    private void OpenFile() {

        File f=new File(directory, dest_file_path + File.separator + "examS.pdf");
        pdfView.fromFile(f).
                defaultPage(pageNumber).
                enableSwipe(true).swipeHorizontal(false).
                enableSwipe(true).
                enableDoubletap(true).
                enableAnnotationRendering(true).
                enableAntialiasing(true)
                .scrollHandle(new DefaultScrollHandle(this))
                .spacing(10) // in dp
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
        // Runs only while the download is running: it cancels the task and deletes the partial
        // folder so loadData will not mistake it for a finished download, then returns to
        // ExamsActivit.
        if (mTask.getStatus() == AsyncTask.Status.RUNNING) {
            if (mTask != null) {
                mTask.cancel(true);
                isCanceled = true;
                File folder = new File(directory, dest_file_path);
                try {
                    org.apache.commons.io.
                            FileUtils.deleteDirectory(folder);
                } catch (IOException e) {
                    Toast.makeText(ExamS.this, "حدث خطأ في تحميل الملفات ....الرجاء حذف الملفات يدوياً", Toast.LENGTH_SHORT).show();
                }
                Toast.makeText(this, "تم إلغاء تحميل الملف!", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(getApplicationContext(), ExamsActivit.class);
                startActivity(intent);
                finish();
            }
        }
    }



    @Override
    public void onBackPressed() {


        // After the same cancel-and-delete cleanup as onPause when a download is running, it
        // always starts ExamsActivit and finishes.
        super.onBackPressed();
        if (mTask.getStatus() == AsyncTask.Status.RUNNING) {
            if (mTask != null) {
                mTask.cancel(true);
                isCanceled = true;
                File folder = new File(directory, dest_file_path);
                try {
                    org.apache.commons.io.
                            FileUtils.deleteDirectory(folder);
                } catch (IOException e) {
                    Toast.makeText(ExamS.this, "حدث خطأ في تحميل الملفات ....الرجاء حذف الملفات يدوياً", Toast.LENGTH_SHORT).show();
                }
                Toast.makeText(this, "تم إلغاء تحميل الملف!", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(getApplicationContext(), ExamsActivit.class);
                startActivity(intent);
                finish();
            }
        }
        Intent intent = new Intent(this, ExamsActivit.class);
        // With CLEAR_TOP, an ExamsActivit already in the task has the activities above it cleared
        // instead of getting a second copy on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();

    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_delete, menu);
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // After showing the dialog, control falls into the switch, which does not match this id,
        // so super handles the item.
        if (item.getItemId() == R.id.menu_item_delete) {
            showDeletingDialog();

        }

        switch (item.getItemId()) {
            case android.R.id.home:
                // Finishing leads to onPause, which is where a running download gets cancelled and
                // its folder removed.
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }





    private void showDeletingDialog() {

        // Resolves to the same folder as directory + dest_file_path, so deleting it makes the next
        // visit download again.
        File folder = new File(Environment.getExternalStorageDirectory() + File.separator + "/science10/exams/examS");

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("حذف الملف");
        builder.setMessage("سيتم حذف الملف والعودة إلى الشاشة الرئيسية...هل تريد حذف الملف؟");
        builder.setPositiveButton("نعم", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    // A failure is only printed; the dialog still closes and the activity still
                    // finishes.
                    FileUtils.deleteDirectory(folder);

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
        AlertDialog alerts = builder.create();
        alerts.show();
    }




    /**
     * Parameters are ignored in favour of file_url; progress values are percent strings, and the
     * result is null on success or the exception text on failure.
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
            isCanceled = false;
            // Starts indeterminate until onProgressUpdate switches it to a 0–100 bar.
            mProgressDialog = new ProgressDialog(ExamS.this);
            mProgressDialog.setMessage("جاري التنزيل...");
            mProgressDialog.setIndeterminate(true);
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            // Not cancelable, so the back key does not dismiss it; the negative button below is
            // the in-dialog way to stop.
            mProgressDialog.setCancelable(false);

            mProgressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "إلغاء", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    // Cancels the task, deletes the partial folder and leaves for ExamsActivit; a
                    // delete failure is silently ignored here.
                    if (mTask != null) {
                        mTask.cancel(true);

                        isCanceled = true;
                        File folder = new File(directory, dest_file_path);
                        try {
                            FileUtils.deleteDirectory(folder);
                        } catch (IOException e) {

                        }
                        Toast.makeText(context, "تم إلغاء تحميل الملف!", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(getApplicationContext(), ExamsActivit.class);
                        startActivity(intent);
                        finish();
                    }
                }
            });
            mProgressDialog.show();
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            // The screen is held on for the length of the download. The lock is released in
            // onPostExecute, or in onCancelled after a cancel.
            mWakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, getClass().getName());
            mWakeLock.acquire();
            // The thread is created but never started
            new Thread(new Runnable() {
                public void run() {
                    mProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            if (mTask != null) {
                                mTask.cancel(true);
                                isCanceled = true;
                                File folder = new File(directory, dest_file_path);

                                try {
                                    FileUtils.deleteDirectory(folder);
                                } catch (IOException e) {
                                    Toast.makeText(ExamS.this, "حدث خطأ في تحميل الملفات ....الرجاء حذف الملفات يدوياً", Toast.LENGTH_SHORT).show();
                                }
                                Toast.makeText(ExamS.this, "تم إلغاء تحميل الملف!", Toast.LENGTH_SHORT).show();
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
        protected String doInBackground(String... params) {
            File folder = new File(directory, dest_file_path);

            try {

                URL url = new URL(file_url);
                // This connection is used only to read the content length; the bytes come from a
                // second stream opened by url.openStream below.
                URLConnection connection = url.openConnection();
                connection.connect();

                // The reported total, used as the denominator of the percentage.
                int lengthOfFile = connection.getContentLength();

                InputStream input = new BufferedInputStream(url.openStream(), 8192);
                String fileName = file_url.substring(file_url.lastIndexOf('/') + 1);
                // Writes to folder/fileName, which only succeeds because loadData created the
                // folder first.
                OutputStream fileOutputStream = new FileOutputStream(folder +"/"+ fileName);

                byte[] buffer = new byte[MEGABYTE];

                long total = 0;
                int bufferLength = 0;
                while ((bufferLength = input.read(buffer)) != -1) {
                    total += bufferLength;
                    // total is a long, so total * 100 cannot overflow for large files; for example
                    // 524,288 of 2,097,152 bytes gives 52,428,800 / 2,097,152 = 25.
                    publishProgress("" + (int) ((total * 100) / lengthOfFile));
                    fileOutputStream.write(buffer, 0, bufferLength);
                }

                fileOutputStream.flush();
                fileOutputStream.close();
                input.close();

            } catch (Exception e) {
                Log.e("Error: ", String.valueOf(e));
                // A failed download leaves no folder, so the next visit downloads again.
                FileUtils.deleteQuietly(folder);
                // A non-null result makes onPostExecute show the error and skip opening the file.
                return String.valueOf(e);
            }
            // Null signals success to onPostExecute.
            return null;
        }


        /**
         * The first update turns the bar determinate with a maximum of 100 and then shows the
         * parsed percent.
         */
        protected void onProgressUpdate(String... progress) {
            mProgressDialog.setIndeterminate(false);
            mProgressDialog.setMax(100);
            mProgressDialog.setProgress(Integer.parseInt(progress[0]));

        }

        @Override
        protected void onPostExecute(String result) {
            // The wake lock and dialog are cleaned up before branching, so both success and
            // failure release them.
            mWakeLock.release();
            mProgressDialog.dismiss();


            // On failure the toast shows the exception text and the PDF view stays invisible.
            if (result != null) {
                Toast.makeText(context, "يوجد خطأ: " + result, Toast.LENGTH_SHORT).show();
                return;
            } else {
                Toast.makeText(ExamS.this, "تم تحميل الملف بنجاح", Toast.LENGTH_SHORT).show();
            }
            pdfView.setVisibility(View.VISIBLE);
            // Renders the file just written by doInBackground.
            OpenFile();

        }

        // A cancel skips onPostExecute.
        @Override
        protected void onCancelled() {
            mWakeLock.release();
        }

    }



}
