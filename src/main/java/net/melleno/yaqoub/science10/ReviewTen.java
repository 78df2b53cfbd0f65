/*
 * Shows a PDF review sheet, downloading it once to external storage and then opening it from
 * there. onCreate calls loadData, which checks whether the review folder exists: if it does,
 * OpenFile renders the PDF; if not, and a network is connected, it creates the folder and runs
 * DownloadFiles, whose onPostExecute calls OpenFile on success. The activity and the task share
 * mTask, mProgressDialog, isCanceled and the directory fields. Cancelling from the dialog, pausing
 * or pressing back while the task runs deletes the folder and returns to LibActivity, so a partial
 * file is never taken for a finished one.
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

import androidx.appcompat.app.ActionBar;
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

public class ReviewTen extends AppCompatActivity {

    private PDFView pdfView;
    /**
     * A new task is built on every loadData call, since one AsyncTask instance can be executed
     * only once.
     */
    private DownloadFiles mTask;
    ProgressDialog mProgressDialog;
    /**
     * 1,048,576 bytes; used as the read buffer size in doInBackground.
     */
    private static final int MEGABYTE = 1024 * 1024;
    Boolean status;
    String file_url = "https://downloads.example/files/reviewten.pdf";
    /**
     * Page index passed to defaultPage and fitToWidth, so the PDF opens at its first page.
     */
    Integer pageNumber = 0;
    /**
     * Set to true on each cancel path and reset to false in onPreExecute.
     */
    boolean isCanceled;
    String completePath = Environment.getExternalStorageDirectory() + "//science10/reviews/reviewten/reviewten.pdf";
    File completeFile = new File(completePath);

    /**
     * Base folder; with dest_file_path it gives the review folder, and OpenFile adds reviewten.pdf
     * to that.
     */
    File directory = new File(Environment.getExternalStorageDirectory() + File.separator + "/science10/");

    String dest_file_path = "/reviews/reviewten";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_file);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);

        pdfView = findViewById(R.id.pdfView);

        loadData();

    }

    /**
     * Only the folder's existence is checked, not the PDF's, so every path that abandons a
     * download deletes the whole folder.
     */
    private void loadData() {
        mTask = new DownloadFiles(this);

        File file = new File(directory, dest_file_path);

        if (file.exists()) {
            pdfView.setVisibility(View.VISIBLE);
            OpenFile();
        } else {
            if (isConnectingToInternet(this)) {
                // The folder must exist before the download, because FileOutputStream does not
                // create parent folders.
                file.mkdirs();
                // The viewer stays hidden while downloading and is made visible again in
                // onPostExecute on success.
                pdfView.setVisibility(View.INVISIBLE);
                mTask.execute(file_url);
            } else {
                Toast.makeText(ReviewTen.this, "تأكد من إتصالك بشبكة الإنترنت!!!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Returns true as soon as any network reports CONNECTED; a missing service or a null network
     * list gives false.
     */
    public static boolean isConnectingToInternet(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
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

    /**
     * Reads reviewten.pdf inside the review folder, the same path doInBackground writes to.
     */
    private void OpenFile() {
        File file = new File(directory, dest_file_path + File.separator + "reviewten.pdf");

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
        // Called after load so the page is scaled to the view's width.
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

        // Only a running download is cancelled here; after the transfer has finished, pausing does
        // nothing extra.
        if (mTask.getStatus() == AsyncTask.Status.RUNNING) if (mTask != null) {
            mTask.cancel(true);
            isCanceled = true;
            // Deleting the folder makes the next loadData download again instead of opening a
            // partial file.
            File file = new File(directory, dest_file_path);
            try {
                FileUtils.deleteDirectory(file);
            } catch (IOException e) {
                Toast.makeText(ReviewTen.this, "حدث خطأ في تحميل الملفات ....الرجاء حذف الملفات يدوياً", Toast.LENGTH_SHORT).show();
            }
            Toast.makeText(ReviewTen.this, "تم إلغاء تحميل الملف!", Toast.LENGTH_SHORT).show();
            startActivity(new Intent(this.getApplicationContext(), LibActivity.class));
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // The parent handling runs first, then LibActivity is started with CLEAR_TOP so earlier
        // copies of it on the stack are reused instead of stacked.
        super.onBackPressed();
        if (mTask.getStatus() == AsyncTask.Status.RUNNING) if (mTask != null) {
            mTask.cancel(true);
            isCanceled = true;
            File file = new File(directory, dest_file_path);
            try {
                FileUtils.deleteDirectory(file);
            } catch (IOException e) {
                Toast.makeText(ReviewTen.this, "حدث خطأ في تحميل الملفات ....الرجاء حذف الملفات يدوياً", Toast.LENGTH_SHORT).show();
            }
            Toast.makeText(ReviewTen.this, "تم إلغاء تحميل الملف!", Toast.LENGTH_SHORT).show();
            startActivity(new Intent(this.getApplicationContext(), LibActivity.class));
            finish();
        }
        Intent intent = new Intent(this, LibActivity.class);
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
        int id = item.getItemId();

        // The delete item only opens the dialog and then falls through to the super call.
        if (id == (R.id.menu_item_delete)) {
            showDeletingDialog();
        }

        // The up arrow just finishes this activity, without the navigation that onBackPressed
        // does.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void showDeletingDialog() {
        // This is the same folder loadData checks, so after deletion the next visit downloads the
        // file again.
        final File directory = new File(Environment.getExternalStorageDirectory() + File.separator + "/science10/reviews/reviewten");
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("حذف الملف");
        builder.setMessage("سيتم حذف الملف والعودة إلى الشاشة الرئيسية...هل تريد حذف الملف؟");
        builder.setPositiveButton("نعم", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                try {
                    FileUtils.deleteDirectory(directory);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                dialog.dismiss();
                finish();

            }
        });

        builder.setNegativeButton("لا", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * The String passed to execute is ignored; the URL comes from file_url. Progress is sent as
     * text, and the result is null on success or the exception's text on failure.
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
            mProgressDialog = new ProgressDialog(ReviewTen.this);
            mProgressDialog.setMessage("جاري التنزيل...");
            mProgressDialog.setIndeterminate(true);
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            // The dialog cannot be dismissed by back or an outside tap; the negative button is the
            // only way to cancel from it.
            mProgressDialog.setCancelable(false);
            mProgressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "إلغاء", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Cancels the task, deletes the partial folder and leaves for LibActivity, as
                    // onPause does.
                    if (mTask != null) {
                        mTask.cancel(true);
                        isCanceled = true;
                        File file = new File(directory, dest_file_path);
                        try {
                            FileUtils.deleteDirectory(file);
                        } catch (IOException e) {

                        }
                        Toast.makeText(ReviewTen.this, "تم إلغاء تحميل الملف!", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(getApplicationContext(), LibActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }
            });
            mProgressDialog.show();

            // A partial wake lock keeps the CPU running while the screen is off, so the transfer
            // is not suspended. It is released in doInBackground.
            PowerManager pm = (PowerManager) context.getSystemService(context.POWER_SERVICE);
            mWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, getClass().getName());
            mWakeLock.acquire();

            new Thread(new Runnable() {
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
                                    Toast.makeText(ReviewTen.this, "حدث خطأ في تحميل الملفات ....الرجاء حذف الملفات يدوياً", Toast.LENGTH_SHORT).show();
                                }
                                Toast.makeText(ReviewTen.this, "تم إلغاء تحميل الملف!", Toast.LENGTH_SHORT).show();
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
        protected String doInBackground(String... params) {

            // The partial wake lock from onPreExecute is released and replaced by a screen-bright
            // lock, which onPostExecute or onCancelled releases.
            PowerManager pm = (PowerManager) context.getSystemService(context.POWER_SERVICE);
            mWakeLock.release();
            mWakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, getClass().getName());
            mWakeLock.acquire();

            File file = new File(directory, dest_file_path);

            try {
                URL url = new URL(file_url);
                URLConnection connection = url.openConnection();
                connection.connect();

                // The total size in bytes, used only to compute the percentage.
                int lenghtOfFile = connection.getContentLength();

                InputStream isStream = new BufferedInputStream(url.openStream(), 8192);

                // Takes the text after the last slash of the URL, reviewten.pdf, which matches the
                // name OpenFile reads.
                String fileName = file_url.substring(file_url.lastIndexOf('/') + 1);
                OutputStream osStream = new FileOutputStream(file + "/" + fileName);

                // Each read fills at most this 1 MB buffer and writes only the count bytes
                // actually read.
                byte data[] = new byte[MEGABYTE];

                long total = 0;
                int count;
                while ((count = isStream.read(data)) != -1) {
                    total += count;
                    // total is a long, so total*100 cannot overflow on large files. Example:
                    // 524,288 of 2,097,152 bytes gives 52,428,800 / 2,097,152 = 25. A length of
                    // zero throws ArithmeticException, which the catch below returns as an error.
                    publishProgress("" + (int) ((total * 100) / lenghtOfFile));
                    osStream.write(data, 0, count);
                }

                osStream.flush();
                osStream.close();
                isStream.close();
            } catch (Exception e) {
                Log.e("Error: ", String.valueOf(e));
                // A failed download leaves no folder, so the next visit downloads again.
                FileUtils.deleteQuietly(file);
                return String.valueOf(e);
            }
            // A null result tells onPostExecute that the download succeeded.
            return null;
        }

        @Override
        protected void onProgressUpdate(String... values) {
            mProgressDialog.setIndeterminate(false);
            mProgressDialog.setMax(100);

            // The value is the percentage text from publishProgress; the first update also
            // switches the bar from indeterminate to a 0 to 100 scale.
            mProgressDialog.setProgress(Integer.parseInt(values[0]));

        }

        @Override
        protected void onPostExecute(String result) {
            // Releases the screen-bright lock taken in doInBackground.
            mWakeLock.release();
            mProgressDialog.dismiss();

            // On failure the folder has already been deleted in doInBackground, so only the error
            // text is shown and the viewer stays hidden.
            if (result != null) {
                Toast.makeText(ReviewTen.this, "يوجد خطأ: " + result, Toast.LENGTH_SHORT).show();
                return;
            }
            else
                Toast.makeText(ReviewTen.this, "تم تحميل الملف بنجاح", Toast.LENGTH_SHORT).show();
            pdfView.setVisibility(View.VISIBLE);
            OpenFile();

        }

        // A cancel skips onPostExecute.
        @Override
        protected void onCancelled() {
            // The lock must still be released here, since cancelling bypasses onPostExecute's
            // release.
            mWakeLock.release();
        }
    }
}
