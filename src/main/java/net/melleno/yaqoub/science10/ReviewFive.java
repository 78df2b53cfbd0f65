/*
 * Shows a review PDF kept on external storage, and downloads it first when its folder is missing.
 * onCreate calls loadData, which either opens the stored file in the PDFView through OpenFile or
 * starts the DownloadFiles task. That task writes the file into the same folder and calls OpenFile
 * from onPostExecute when it succeeds. The activity and the task share mProgressDialog, mTask,
 * isCanceled and the folder path built from directory and dest_file_path. Pausing, pressing back
 * or pressing the dialog's cancel button during a download cancels the task, deletes the folder
 * and returns to LibActivity.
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

public class ReviewFive extends AppCompatActivity {

    private PDFView pdfView;

    /**
     * One mebibyte (1,048,576 bytes), used as the read buffer size in doInBackground.
     */
    private static final int MEGABYTE = 1024 * 1024;

    /**
     * Used both as the download source and, through the text after its last '/', as the name of
     * the saved file.
     */
    String file_url = "https://dl.dropboxusercontent.com/s/yhd3u9qmw16xcza/reviewfive.pdf";

    /**
     * Created in onPreExecute and shared between the task callbacks and the cancel handlers.
     */
    ProgressDialog mProgressDialog;
    /**
     * Replaced with a new task on each loadData call, because an AsyncTask can run only once.
     */
    private DownloadFiles mTask;

    /**
     * Zero-based page index, used both as the first page shown and as the page fitted to width.
     */
    Integer pageNumber = 0;
    String completePath = android.os.Environment.getExternalStorageDirectory() + "//science10/reviews/reviewfive/" +
            "reviewfive.pdf";

    File completeFile = new File(completePath);
    /**
     * Joined with dest_file_path to give the review folder, external storage plus
     * /science10/reviews/reviewfive; File collapses the repeated separators.
     */
    File directory = new File(android.os.Environment.getExternalStorageDirectory() +
            File.separator + "/science10/");

    String dest_file_path = "/reviews/reviewfive";
    Boolean status;

    boolean isCanceled;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_file);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        pdfView = (PDFView) findViewById(R.id.pdfView);
        loadData();
    }

    /**
     * The check looks at the folder, not the PDF inside it. The download removes the folder on
     * failure so that this check fails again on the next visit.
     */
    private void loadData() {
        mTask = new DownloadFiles(this);
        File filePath = new File(directory, dest_file_path);

        if (filePath.exists()) {
            pdfView.setVisibility(View.VISIBLE);
            OpenFile();
        } else {
            if (isConnectingToInternet(this)) {
                // The folder must exist before the task opens its FileOutputStream inside it.
                filePath.mkdirs();
                // Kept hidden until onPostExecute loads the downloaded file.
                pdfView.setVisibility(View.INVISIBLE);
                mTask.execute(file_url);
            } else {
                Toast.makeText(this, "تأكد من إتصالك بشبكة الإنترنت!!!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Returns true when any network reported by getAllNetworkInfo is in the CONNECTED state. It
     * returns false when there is no ConnectivityManager, no network array, or an empty one. The
     * loop keeps going after a match; the result stays true.
     */
    public static boolean isConnectingToInternet(Context context) {
        boolean connected = false;
        ConnectivityManager mConnect = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (mConnect != null) {
            NetworkInfo[] mInfoBean = mConnect.getAllNetworkInfo();
            if (mInfoBean != null) {
                for (int i = 0; i < mInfoBean.length; i++) {
                    if (mInfoBean[i].getState() == NetworkInfo.State.CONNECTED) {
                        connected = true;
                    }
                }
            }
        }
        return connected;
    }

    private void OpenFile() {
        // Resolves to the same path that doInBackground writes: the review folder plus the name
        // taken from file_url.
        File file = new File(directory, dest_file_path + File.separator + "reviewfive.pdf");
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

        // Only a running download is cancelled. A finished or never-started task leaves pausing as
        // a plain pause.
        if (mTask.getStatus() == AsyncTask.Status.RUNNING) {
            if (mTask != null) {
                mTask.cancel(true);
                isCanceled = true;

                File filePath = new File(directory, dest_file_path);

                try {
                    // Removes the partly written PDF along with its folder, so loadData downloads
                    // again next time.
                    FileUtils.deleteDirectory(filePath);
                } catch (IOException e) {
                    Toast.makeText(ReviewFive.this, "حدث خطأ في تحميل الملفات ....الرجاء حذف الملفات يدوياً",
                            Toast.LENGTH_SHORT).show();
                }

                Toast.makeText(ReviewFive.this, "تم إلغاء تحميل الملف!", Toast.LENGTH_SHORT).show();
                Intent i = new Intent(getApplicationContext(), LibActivity.class);
                startActivity(i);

                finish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // Same cancel-and-clean-up steps as onPause, taken when back is pressed during a download.
        if (mTask.getStatus() == AsyncTask.Status.RUNNING) {

            if (mTask != null) {
                mTask.cancel(true);
                isCanceled = true;

                File filePath = new File(directory, dest_file_path);

                try {
                    FileUtils.deleteDirectory(filePath);
                } catch (IOException e) {
                    Toast.makeText(ReviewFive.this, "حدث خطأ في تحميل الملفات ....الرجاء حذف الملفات يدوياً",
                            Toast.LENGTH_SHORT).show();
                }

                Toast.makeText(ReviewFive.this, "تم إلغاء تحميل الملف!", Toast.LENGTH_SHORT).show();
                Intent i = new Intent(getApplicationContext(), LibActivity.class);
                startActivity(i);

                finish();
            }
        }

        // Every back press ends by returning to LibActivity with CLEAR_TOP, which removes the
        // activities above an existing LibActivity.
        Intent intent = new Intent(this, LibActivity.class);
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

        // No return here, so the delete item also falls through to super.onOptionsItemSelected.
        if (item.getItemId() == R.id.menu_item_delete) {
            showDeletingDialog();
        }

        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected( item );
    }

    private void showDeletingDialog() {

        // Same folder as new File(directory, dest_file_path), so deleting it makes the next
        // loadData download again.
        final File deleteFile = new File(android.os.Environment.getExternalStorageDirectory() +
                File.separator + "/science10/reviews/reviewfive");

        AlertDialog.Builder adb = new AlertDialog.Builder(this);
        adb.setTitle("حذف الملف");
        adb.setMessage("سيتم حذف الملف والعودة إلى الشاشة الرئيسية...هل تريد حذف الملف؟");
        adb.setPositiveButton("نعم", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                try {
                    FileUtils.deleteDirectory(deleteFile);
                } catch (IOException e) {
                    // A failed delete is only logged, and the activity still finishes.
                    e.printStackTrace();
                }
                dialog.dismiss();
                finish();
            }
        });
        adb.setNegativeButton("لا", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        AlertDialog ad = adb.create();
        ad.show();
    }

    /**
     * Takes URL strings as parameters and publishes percentage strings as progress. It returns
     * null on success or the exception text on failure. doInBackground reads file_url, not its
     * parameter.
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

            mProgressDialog = new ProgressDialog(ReviewFive.this);
            mProgressDialog.setMessage("جاري التنزيل...");
            // Stays indeterminate until the first progress value switches it to a 0–100 bar.
            mProgressDialog.setIndeterminate(true);
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            // With cancelable set to false, back does not close the dialog, so the negative button
            // is the way to cancel from the dialog.
            mProgressDialog.setCancelable(false);

            mProgressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "إلغاء", new
                    DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Cancels the task, deletes the partial folder and leaves for
                            // LibActivity, like onPause.
                            if (mTask != null) {
                                mTask.cancel(true);
                                isCanceled = true;
                                File filePath = new File(directory, dest_file_path);

                                try {
                                    FileUtils.deleteDirectory(filePath);

                                } catch (IOException e) {
                                }

                                Toast.makeText(ReviewFive.this, "تم إلغاء تحميل الملف!", Toast.LENGTH_SHORT).show();
                                Intent i = new Intent(getApplicationContext(), LibActivity.class);
                                startActivity(i);
                                finish();
                            }
                        }
                    });

            mProgressDialog.show();

            // Keeps the screen on while the file is being downloaded
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            // This lock is released when doInBackground starts, and the lock acquired there is the
            // one released in onPostExecute or onCancelled.
            mWakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK,
                    getClass().getName());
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
                                File filePath = new File(directory, dest_file_path);
                                try {
                                    FileUtils.deleteDirectory(filePath);

                                } catch (IOException e) {
                                    Toast.makeText(ReviewFive.this, "حدث خطأ في تحميل الملفات ....الرجاء حذف الملفات يدوياً",
                                            Toast.LENGTH_SHORT).show();
                                }

                                Toast.makeText(ReviewFive.this, "تم إلغاء تحميل الملف!", Toast.LENGTH_SHORT).show();
                                Intent i = new Intent(getApplicationContext(), LibActivity.class);
                                startActivity(i);

                                finish();
                            }
                        }
                    });
                }
            });

        }

        @Override
        protected String doInBackground(String... params) {

            // Keeps the screen on while the file is being downloaded
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            mWakeLock.release();
            mWakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK,
                    getClass().getName());
            mWakeLock.acquire();

            File filePath = new File(directory, dest_file_path);

            try {

                URL url = new URL(file_url);
                URLConnection connection = url.openConnection();
                // Connects first only to read the content length. The data itself comes from a
                // second stream opened with url.openStream.
                connection.connect();

                int lenghtOfFile = connection.getContentLength();
                InputStream input = new BufferedInputStream(url.openStream(), 8192);
                // Takes everything after the last '/', so the saved name matches the one OpenFile
                // expects.
                String filename = file_url.substring(file_url.lastIndexOf('/') + 1);
                OutputStream output = new FileOutputStream(filePath + "/" + filename);

                // Each read can return fewer bytes than the 1 MiB buffer; only count bytes are
                // written.
                byte data[] = new byte[MEGABYTE];

                long total = 0;
                int count;
                while ((count = input.read(data)) != -1) {
                    total = total + count;
                    // Computed in long so total * 100 cannot overflow an int. Example: with a
                    // 2,000,000-byte file, after 500,000 bytes total * 100 / length = 25. A zero
                    // content length throws ArithmeticException into the catch block.
                    publishProgress("" + (int) ((total * 100) / lenghtOfFile));
                    output.write(data, 0, count);
                }

                output.flush();
                output.close();
                input.close();
            } catch (Exception e) {
                // Any failure, including a thrown ArithmeticException or IOException, ends up
                // here.
                Log.e("Error: ", String.valueOf(e));
                // A failed download leaves no folder, so the next visit downloads again.
                FileUtils.deleteQuietly(filePath);
                return String.valueOf(e);
            }

            // Null signals success to onPostExecute.
            return null;
        }

        @Override
        protected void onProgressUpdate(String... values) {
            mProgressDialog.setIndeterminate(false);
            mProgressDialog.setMax(100);
            // Parses the whole-number percent string built in doInBackground.
            mProgressDialog.setProgress(Integer.parseInt(values[0]));
        }

        @Override
        protected void onPostExecute(String result) {

            // Releases the lock acquired in doInBackground before any result handling.
            mWakeLock.release();
            mProgressDialog.dismiss();
            // A non-null result is the exception text, so the PDF is not opened and the view stays
            // hidden.
            if (result != null) {
                Toast.makeText(ReviewFive.this,"يوجد خطأ: " + result, Toast.LENGTH_SHORT).show();
                return;
            }
            else
                Toast.makeText(ReviewFive.this,"تم تحميل الملف بنجاح", Toast.LENGTH_SHORT).show();

            pdfView.setVisibility(View.VISIBLE);
            // Runs on the UI thread after the file has been fully written and closed.
            OpenFile();
        }

        // A cancel skips onPostExecute.
        @Override
        protected void onCancelled() {
            // Releases the wake lock here, because a cancelled task never reaches onPostExecute.
            mWakeLock.release();
        }

    }
}
