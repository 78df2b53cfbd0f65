/*
 * Shows one exam PDF, downloading it first when the device has no copy. onCreate calls loadData,
 * which treats the existence of the exam folder under external storage as meaning the file is
 * already downloaded. If the folder is present, OpenFile renders the PDF right away; if not and a
 * network is connected, loadData creates the folder and runs DownloadFiles, whose onPostExecute
 * reveals the viewer and calls OpenFile on success. Each cancel path (the dialog's cancel button,
 * onPause or a back press during a running download) cancels the task, deletes the folder so a
 * partial file is not taken as complete, and returns to ExamsActivit. The delete menu item removes
 * the same folder, so the next visit downloads again.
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

public class ExamH extends AppCompatActivity {

    /**
     * Size of the read buffer in doInBackground, 1,048,576 bytes, so each read call copies up to
     * one megabyte.
     */
    private static final int MEGABYTE = 1024 * 1024;
    /**
     * Source of the download; the text after its last slash becomes the saved file name, which
     * must match the name OpenFile reads.
     */
    String file_url = "https://dl.dropboxusercontent.com/s/fzngys17w37nd9d/examH.pdf";

    /**
     * Created anew in each loadData call; the cancel handlers, onPause and onBackPressed all act
     * on this instance.
     */
    private DownloadFiles mTask;
    ProgressDialog mProgressDialog;
    File directory, completeFile;

    private PDFView pdfView;
    /**
     * Zero-based page the viewer opens at and fits to width, so the first page.
     */
    Integer pageNumber = 0;

    Boolean status;

    /**
     * Resolved under directory; the existence of this folder is what loadData checks, so it must
     * name the same folder that showDeletingDialog deletes.
     */
    String dest_file_path = "/exams/examH";
    String completePath = Environment.getExternalStorageDirectory() + "//science10/exams/examH/examH.pdf";
    boolean isCanceled;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_file);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        setTitle(this.getString(R.string.oneH));

        completeFile = new File(completePath);
        // Root for the exam folder; new File(directory, dest_file_path) resolves to the
        // exams/examH folder beneath it.
        directory = new File(Environment.getExternalStorageDirectory() + File.separator + "/science10/");
        pdfView = findViewById(R.id.pdfView);
        // Must run after pdfView is bound, since both branches of loadData touch the view.
        loadData();
    }

    private void loadData() {
        mTask = new DownloadFiles(this);
        File folder = new File(directory, dest_file_path);
        // Only the folder is checked, not the PDF inside it, which is why the failure and cancel
        // paths remove the whole folder.
        if (folder.exists()) {
            pdfView.setVisibility(View.VISIBLE);
            OpenFile();
        } else {
            if (isConnectingToInternet(this)) {
                // The folder must exist before doInBackground opens its output stream inside it.
                folder.mkdirs();
                // Hidden so nothing is shown until OpenFile runs after a successful download.
                pdfView.setVisibility(View.INVISIBLE);
                mTask.execute(file_url);
            } else {
                Toast.makeText(ExamH.this, "تأكد من إتصالك بشبكة الإنترنت!!!", Toast.LENGTH_SHORT).show();
            }

        }
    }


    /**
     * Returns true as soon as any network reported by the ConnectivityManager is CONNECTED; a
     * missing service, a null list or no connected entry gives false.
     */
    public static boolean isConnectingToInternet(Context _context) {
        ConnectivityManager connectivity = (ConnectivityManager) _context.getSystemService(CONNECTIVITY_SERVICE);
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

    /**
     * Builds the path from the same folder and file name that doInBackground writes, then renders
     * it with vertical swiping, double-tap zoom and a scroll handle.
     */
    private void OpenFile() {
        File file = new File(directory, dest_file_path +
                File.separator + "examH.pdf");
        pdfView.fromFile(file)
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
        // Scales the page at pageNumber so its width fills the view.
        pdfView.fitToWidth(pageNumber);
        pdfView.setVerticalScrollBarEnabled(true);
    }

    /**
     * Downloads file_url into the exam directory. doInBackground returns null on success and the
     * error text on failure, and onPostExecute treats null as success.
     */
    private class DownloadFiles extends AsyncTask<String, String, String> {

        /**
         * Screen wake lock held while the download runs; onPostExecute or onCancelled releases
         * whichever lock is current.
         */
        private PowerManager.WakeLock mWakeLock;
        private Context context;

        /**
         * The context is used to reach the power service.
         */
        public DownloadFiles(Context context) {
            this.context = context;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Reset at the start of each download; each cancel path sets it back to true.
            isCanceled = false;
            mProgressDialog = new ProgressDialog(ExamH.this);
            mProgressDialog.setMessage("جاري التنزيل...");
            // Stays indeterminate until the first onProgressUpdate supplies a percentage.
            mProgressDialog.setIndeterminate(true);
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            // Back presses and outside taps cannot dismiss the dialog, so the negative button is
            // how the user stops a download from it.
            mProgressDialog.setCancelable(false);
            mProgressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "إلغاء", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Same cleanup as onPause and onBackPressed: cancel the task, delete the
                    // partly written folder, then leave for ExamsActivit.
                    if (mTask != null) {
                        mTask.cancel(true);
                        isCanceled = true;
                        File folder = new File(directory, dest_file_path);
                        try {
                            // An IOException here is swallowed, so the user still gets the cancel
                            // toast and leaves even if the folder remains.
                            FileUtils.deleteDirectory(folder);
                        } catch (IOException e) {
                        }
                        Toast.makeText(ExamH.this, "تم إلغاء تحميل الملف!", Toast.LENGTH_SHORT).show();
                        // Explicit intent back to the exam list, then this activity finishes so it
                        // is not returned to.
                        Intent intentBack = new Intent(ExamH.this.getApplicationContext(), ExamsActivit.class);
                        ExamH.this.startActivity(intentBack);
                        ExamH.this.finish();
                    }
                }

            });
            //show dialog
            mProgressDialog.show();
            // Keeps the screen on during the download. doInBackground releases the lock and takes
            // its own.
            PowerManager pManager = (PowerManager) context.getSystemService(POWER_SERVICE);
            mWakeLock = pManager.newWakeLock(
                    PowerManager.SCREEN_BRIGHT_WAKE_LOCK, getClass().getName());
            mWakeLock.acquire();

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
                                    Toast.makeText(ExamH.this, "حدث خطأ في تحميل الملفات ....الرجاء حذف الملفات يدوياً", Toast.LENGTH_SHORT).show();
                                }
                                Toast.makeText(ExamH.this, "تم إلغاء تحميل الملف!", Toast.LENGTH_SHORT).show();
                                Intent intentBack = new Intent(ExamH.this.getApplicationContext(), ExamsActivit.class);
                                ExamH.this.startActivity(intentBack);
                                ExamH.this.finish();
                            }
                        }
                    });
                }
            });
        }

        @Override
        protected String doInBackground(String... f_url) {
            PowerManager pManager = (PowerManager) context.getSystemService(POWER_SERVICE);
            mWakeLock.release();
            mWakeLock = pManager.newWakeLock(
                    PowerManager.SCREEN_BRIGHT_WAKE_LOCK, getClass().getName());
            mWakeLock.acquire();
            File folder = new File(directory, dest_file_path);
            try {
                // start to download the file
                URL url = new URL(file_url);
                // This connection is used to read the content length; the bytes themselves come
                // from a second stream opened with url.openStream().
                URLConnection conection = url.openConnection();
                conection.connect();
                // getting file length
                int lenghtOfFile = conection.getContentLength();
                // input stream to read file - with 8k buffer
                InputStream input = new BufferedInputStream(url.openStream(), 8192);

                // For the current URL this yields examH.pdf, the name OpenFile expects.
                String filename = file_url.substring(file_url.lastIndexOf('/') + 1);
                // Output stream to write file
                OutputStream output = new FileOutputStream(folder + "/" + filename);

                byte data[] = new byte[MEGABYTE];

                // Kept as long so total * 100 does not overflow; with an int the product would
                // wrap once total passed 2,147,483,647 / 100, about 21,474,836 bytes.
                long total = 0;
                int count;
                while ((count = input.read(data)) != -1) {
                    // Example: after 524,288 of 2,097,152 bytes the published value is 524,288 *
                    // 100 / 2,097,152 = 25.
                    total += count;
                    // publishing the progress....
                    // After this onProgressUpdate will be called
                    publishProgress("" + (int) ((total * 100) / lenghtOfFile));
                    // writing data to file
                    output.write(data, 0, count);
                }

                // flushing output
                output.flush();
                // closing streams
                output.close();
                input.close();
            } catch (Exception e) {
                Log.e("Error: ", String.valueOf(e));
                // A failed download leaves no folder, so the next visit downloads again.
                FileUtils.deleteQuietly(folder);
                return String.valueOf(e);
            }
            return null;
        }

        /**
         * Runs on the UI thread for each published string; the first call switches the dialog to a
         * determinate bar from 0 to 100.
         */
        protected void onProgressUpdate(String... progress) {
            // setting progress percentage
            mProgressDialog.setIndeterminate(false);
            mProgressDialog.setMax(100);
            // The string from publishProgress is parsed back to an int, so "25" fills a quarter of
            // the bar.
            mProgressDialog.setProgress(Integer.parseInt(progress[0]));
        }

        @Override
        protected void onPostExecute(String file_url) {
            mWakeLock.release();
            mProgressDialog.dismiss();
            if (file_url != null) {
                Toast.makeText(ExamH.this, "يوجد خطأ: " + file_url, Toast.LENGTH_SHORT).show();
                // Returns with the viewer still invisible; doInBackground has already removed the
                // folder, so reopening the activity tries again.
                return;
            } else
                Toast.makeText(ExamH.this, "تم تحميل الملف بنجاح", Toast.LENGTH_SHORT).show();
            // Reached only on success, when the file exists at the path OpenFile builds.
            pdfView.setVisibility(View.VISIBLE);
            OpenFile();
        }

        // A cancel skips onPostExecute.
        @Override
        protected void onCancelled() {
            mWakeLock.release();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * A download still running when the activity leaves the foreground is abandoned, not resumed,
     * using the same cancel, delete and return steps as the dialog's cancel button.
     */
    @Override
    public void onPause() {
        super.onPause();
        // A task that has finished is no longer RUNNING, so leaving after viewing keeps the stored
        // file.
        if (mTask.getStatus() == AsyncTask.Status.RUNNING) {
            if (mTask != null) {
                mTask.cancel(true);
                isCanceled = true;
                File folder = new File(directory, dest_file_path);
                try {
                    FileUtils.deleteDirectory(folder);
                } catch (IOException e) {
                    Toast.makeText(ExamH.this, "حدث خطأ في تحميل الملفات ....الرجاء حذف الملفات يدوياً", Toast.LENGTH_SHORT).show();
                }
                Toast.makeText(ExamH.this, "تم إلغاء تحميل الملف!", Toast.LENGTH_SHORT).show();
                Intent intentBack = new Intent(getApplicationContext(), ExamsActivit.class);
                startActivity(intentBack);
                finish();
            }

        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Same cancel, delete and return steps as onPause when a download is still running.
        if (mTask.getStatus() == AsyncTask.Status.RUNNING) {
            if (mTask != null) {
                mTask.cancel(true);
                isCanceled = true;
                File folder = new File(directory, dest_file_path);
                try {
                    FileUtils.deleteDirectory(folder);
                } catch (IOException e) {
                    Toast.makeText(ExamH.this, "حدث خطأ في تحميل الملفات ....الرجاء حذف الملفات يدوياً", Toast.LENGTH_SHORT).show();
                }
                Toast.makeText(ExamH.this, "تم إلغاء تحميل الملف!", Toast.LENGTH_SHORT).show();
                Intent intentBack = new Intent(getApplicationContext(), ExamsActivit.class);
                startActivity(intentBack);
                finish();
            }

        }
        // Whether or not a download was running, ExamsActivit is then started with
        // FLAG_ACTIVITY_CLEAR_TOP, which drops activities above an existing instance of it in the
        // task, and this one finishes.
        Intent intent = new Intent(this, ExamsActivit.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds the delete item handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.menu_delete, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The delete item only opens a confirmation dialog, then falls through to the super call.
        if (item.getItemId() == R.id.menu_item_delete) {
            showDeletingDialog();
        }
        int id = item.getItemId();
        // The action-bar home button, enabled in onCreate, finishes this activity.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Asks for confirmation, then deletes the whole exam folder and finishes; because loadData
     * keys on that folder, the next visit downloads the PDF again.
     */
    private void showDeletingDialog() {
        // This local variable shadows the field and spells out the same folder as new
        // File(directory, dest_file_path).
        final File directory = new File(Environment.getExternalStorageDirectory() +
                File.separator + "/science10/exams/examH");
        AlertDialog.Builder alert_dialog = new AlertDialog.Builder(ExamH.this);
        alert_dialog.setTitle("حذف الملف");
        alert_dialog.setMessage("سيتم حذف الملف والعودة إلى الشاشة الرئيسية...هل تريد حذف الملف؟");
        alert_dialog.setPositiveButton("نعم",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        try {
                            // deleteDirectory removes the folder with its contents; an IOException
                            // is only printed and the activity still finishes.
                            FileUtils.deleteDirectory(directory);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        dialog.dismiss();
                        finish();

                    }
                }
        );
        // Declining just closes the dialog and keeps the file.
        alert_dialog.setNegativeButton("لا",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

        AlertDialog alert = alert_dialog.create();
        alert.show();

    }


}
