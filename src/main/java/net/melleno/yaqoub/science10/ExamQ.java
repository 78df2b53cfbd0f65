/*
 * Shows one exam PDF in an activity and downloads it to external storage the first time it is
 * needed. On create, loadData either opens the stored copy in the PDFView or, when online, runs
 * the DownloadFiles AsyncTask. That task streams the file into the exams/examQ folder under a
 * progress dialog and a wake lock, then opens it from onPostExecute. The activity and the task
 * share mTask, the folder paths and isCanceled. Leaving the screen, pressing back or tapping the
 * dialog's cancel button during a running download cancels it, deletes the folder and returns to
 * ExamsActivit; a menu item deletes the stored folder after confirmation.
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
import android.widget.RelativeLayout;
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

public class ExamQ extends AppCompatActivity {

    /**
     * The part after the last slash of this address becomes the saved file name in doInBackground,
     * and that name must match the one OpenFile reads.
     */
    String file_url = "https://dl.example/exams/examQ.pdf";
    private PDFView pdfView;
    /**
     * Page index passed to defaultPage and fitToWidth; 0 is the first page.
     */
    Integer pageNumber = 0;
    String completePath = Environment.getExternalStorageDirectory() + "//science10/exams/examQ/examQ.pdf";
    File completeFile = new File(completePath);
    /**
     * Base folder; every read, write and delete here resolves dest_file_path under it, giving
     * science10/exams/examQ on external storage.
     */
    File directory = new File(Environment.getExternalStorageDirectory() + File.separator + "/science10/");
    String dest_file_path = "/exams/examQ";
    /**
     * Built anew in each loadData call but executed only when a download starts, so on a visit
     * that opens the stored copy its status stays PENDING and the cancel branches in onPause and
     * onBackPressed do nothing.
     */
    private DownloadFiles mTask;
    Boolean status;
    /**
     * Set true by each cancel path and reset to false in onPreExecute.
     */
    boolean isCanceled;
    private RelativeLayout donwnload_container;
    /**
     * 1,048,576 bytes, the size of the read buffer in doInBackground.
     */
    private static final int MEGABYTE = 1024 * 1024;
    ProgressDialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_file);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        setTitle(getString(R.string.oneQ));
        pdfView = findViewById(R.id.pdfView);
        // Runs after pdfView is found because both branches of loadData use the view.
        loadData();
    }

    /**
     * Opens the stored PDF if its folder exists. Otherwise, when online, it creates the folder and
     * downloads, or it shows a toast and leaves the viewer empty.
     */
    private void loadData() {
        mTask = new DownloadFiles(this);
        File file = new File(directory, dest_file_path);
        // Only the folder is tested, so any code that leaves the folder behind without the full
        // PDF would make this branch open an incomplete file.
        if (file.exists()) {
            pdfView.setVisibility(View.VISIBLE);
            OpenFile();
        } else {
            if (isConnectingToInternet(this)) {
                // The folder must exist before the task runs, because doInBackground writes into
                // it with a FileOutputStream, which does not create parent folders.
                file.mkdirs();
                // Hidden until onPostExecute shows it after a successful download; after a failed
                // one it stays hidden.
                pdfView.setVisibility(View.INVISIBLE);
                mTask.execute(file_url);
            } else {
                Toast.makeText(this, "تأكد من إتصالك بشبكة الإنترنت!!!", Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * Returns true as soon as any network the system lists is in the CONNECTED state; returns
     * false when the service or its list is null, or when none is connected.
     */
    public static boolean isConnectingToInternet(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null) {
            NetworkInfo[] info = connectivity.getAllNetworkInfo();
            if (info != null)
                for (int i = 0; i < info.length; i++)
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
        }
        return false;
    }

    private void OpenFile() {
        // Same folder as loadData plus the file name, which must equal the name doInBackground
        // takes from file_url.
        File file = new File(directory, dest_file_path + File.separator + "examQ.pdf");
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
        // Scales the start page to the view's width after the load call is set up.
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

        // Only a running download is cancelled. Deleting the folder throws away the partial file,
        // so the next loadData downloads again instead of opening it.
        if (mTask.getStatus() == AsyncTask.Status.RUNNING) {
            if (mTask != null) {
                mTask.cancel(true);
                isCanceled = true;
                File file = new File(directory, dest_file_path);
                try {
                    FileUtils.deleteDirectory(file);
                } catch (IOException e) {
                    Toast.makeText(this, "حدث خطأ في تحميل الملفات ....الرجاء حذف الملفات يدوياً", Toast.LENGTH_SHORT).show();
                }
                Toast.makeText(this, "تم إلغاء تحميل الملف!", Toast.LENGTH_SHORT).show();
                startActivity(new Intent(getApplicationContext(), ExamsActivit.class));
                finish();
            }
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // Same cleanup as onPause; afterwards, in every case, ExamsActivit is started with
        // FLAG_ACTIVITY_CLEAR_TOP and this activity finishes.
        if (mTask.getStatus() == AsyncTask.Status.RUNNING) {
            if (mTask != null) {
                mTask.cancel(true);
                isCanceled = true;
                File file = new File(directory, dest_file_path);
                try {
                    FileUtils.deleteDirectory(file);
                } catch (IOException e) {
                    Toast.makeText(this, "حدث خطأ في تحميل الملفات ....الرجاء حذف الملفات يدوياً", Toast.LENGTH_SHORT).show();
                }
                Toast.makeText(this, "تم إلغاء تحميل الملف!", Toast.LENGTH_SHORT).show();
                startActivity(new Intent(getApplicationContext(), ExamsActivit.class));
                finish();
            }

        }
        Intent main = new Intent(this, ExamsActivit.class);
        main.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(main);
        finish();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_delete, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The delete item shows the dialog and then falls through to super instead of returning
        // true.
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

        // A local path to the exam folder that shadows the field; removing it makes the next
        // loadData download again.
        final File directory = new File(Environment.getExternalStorageDirectory() + File.separator + "/science10/exams/examQ");
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("حذف الملف");
        builder.setMessage("سيتم حذف الملف والعودة إلى الشاشة الرئيسية...هل تريد حذف الملف؟");
        builder.setPositiveButton("نعم", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    // Deletes the folder and the PDF inside it; a failure is only printed, and the
                    // activity finishes either way.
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

        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Downloads file_url into the exam folder and reports percent progress to mProgressDialog,
     * holding a wake lock while it runs. It returns null on success or the exception text on
     * failure.
     */
    private class DownloadFiles extends AsyncTask<String, String, String> {
        private Context context;
        private PowerManager.WakeLock mWakeLock;

        /**
         * The context is used only to get the PowerManager.
         */
        public DownloadFiles(Context context) {
            this.context = context;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            isCanceled = false;

            mProgressDialog = new ProgressDialog(ExamQ.this);
            // Set progressdialog message
            mProgressDialog.setMessage("جاري التنزيل...");
            // Stays indeterminate until onProgressUpdate delivers the first percentage.
            mProgressDialog.setIndeterminate(true);
            // Set progressdialog style horizontal
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            // Set progressdialog as not cancelable
            mProgressDialog.setCancelable(false);
            // The dialog's cancel button repeats the onPause cleanup: cancel the task, delete the
            // folder, return to ExamsActivit.
            mProgressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "إلغاء", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (mTask != null) {
                        mTask.cancel(true);
                        isCanceled = true;
                        File file = new File(directory, dest_file_path);
                        try {
                            FileUtils.deleteDirectory(file);
                        } catch (IOException e) {

                        }
                        Toast.makeText(ExamQ.this, "تم إلغاء تحميل الملف!", Toast.LENGTH_SHORT).show();
                        Intent in = new Intent(getApplicationContext(), ExamsActivit.class);
                        startActivity(in);
                        finish();
                    }


                }
            });
            // Show progressdialog
            mProgressDialog.show();
            // keep the screen on while downloading
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            // The screen-bright lock is held from here until onPostExecute, or onCancelled after a
            // cancel, releases it.
            mWakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, getClass().getName());
            mWakeLock.acquire();

            Thread t1 = new Thread(new Runnable() {
                @Override
                public void run() {
                    mProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            if (mTask != null) {
                                mTask.cancel(true);
                                isCanceled = true;
                                File file = new File(directory, dest_file_path);
                                try {
                                    FileUtils.deleteDirectory(file);
                                } catch (IOException e) {
                                    Toast.makeText(ExamQ.this, "حدث خطأ في تحميل الملفات ....الرجاء حذف الملفات يدوياً", Toast.LENGTH_SHORT).show();
                                }
                                Toast.makeText(ExamQ.this, "تم إلغاء تحميل الملف!", Toast.LENGTH_SHORT).show();
                                Intent in = new Intent(getApplicationContext(), ExamsActivit.class);
                                startActivity(in);
                                finish();
                            }

                        }
                    });

                }
            });
        }

        @Override
        protected String doInBackground(String... params) {

            File file = new File(directory, dest_file_path);// download directory
            try {
                URL url = new URL(file_url);
                URLConnection connection = url.openConnection();
                connection.connect();
                // Content length in bytes, read from the first connection; the body itself is read
                // through a second stream opened by url.openStream().
                int fileLength = connection.getContentLength();
                // download the file
                InputStream is = new BufferedInputStream(url.openStream(), 8192);

                // Everything after the last slash, so an address ending in /examQ.pdf yields
                // examQ.pdf.
                String filename = file_url.substring(file_url.lastIndexOf('/') + 1);

                OutputStream os = new FileOutputStream(file + "/" + filename);

                // Each read fills at most this buffer, and each chunk read publishes one progress
                // update before it is written.
                byte data[] = new byte[MEGABYTE];
                long total = 0;
                int count;

                while ((count = is.read(data)) != -1) {
                    total += count;
                    // publishing the progress....
                    publishProgress("" + (int) (total * 100 / fileLength));
                    os.write(data, 0, count);
                }

                os.flush();
                os.close();
                is.close();

            } catch (Exception e) {

                Log.e("Error: ", String.valueOf(e));
                // A failed download leaves no folder, so the next visit downloads again.
                FileUtils.deleteQuietly(file);
                // A non-null return is the error signal that onPostExecute tests.
                return String.valueOf(e);
            }
            // Null means success.
            return null;
        }

        @Override
        protected void onProgressUpdate(String... progress) {
            // The first update switches the bar from indeterminate to a 0 to 100 scale; the string
            // is parsed back to an int.
            mProgressDialog.setIndeterminate(false);
            mProgressDialog.setMax(100);
            mProgressDialog.setProgress(Integer.parseInt(progress[0]));
        }

        @Override
        protected void onPostExecute(String result) {

            // Released before the result check so that both the success path and the error path
            // free it.
            mWakeLock.release();
            mProgressDialog.dismiss();
            if (result != null) {
                Toast.makeText(ExamQ.this, "يوجد خطأ: " + result, Toast.LENGTH_SHORT).show();
                // On error the viewer stays invisible and OpenFile is not called.
                return;
            } else {
                Toast.makeText(ExamQ.this, "تم تحميل الملف بنجاح", Toast.LENGTH_SHORT).show();
            }

            pdfView.setVisibility(View.VISIBLE);
            OpenFile();

        }

        // A cancel skips onPostExecute.
        @Override
        protected void onCancelled() {
            // This is the only place the lock is released when a download is cancelled.
            mWakeLock.release();
        }
    }

}
