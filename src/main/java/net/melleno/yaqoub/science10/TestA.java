/*
 * Shows one PDF review sheet. The sheet is downloaded once into external storage and the stored
 * copy is opened on later visits. loadData checks whether the folder directory + dest_file_path
 * exists. If it does, the PDF opens straight away. If not and a network is connected, loadData
 * creates the folder, hides the viewer and runs DownloadFiles, whose onPostExecute shows the
 * viewer and calls OpenFile. Pausing, pressing back or pressing the dialog's cancel button while
 * the task is RUNNING cancels it, deletes the folder and returns to ExamsActivit. The folder's
 * existence is the only "already downloaded" flag, so deleting it forces a new download.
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

public class TestA extends AppCompatActivity {

    /**
     * Size of the download copy buffer: 1024 * 1024 = 1048576 bytes.
     */
    private static final int MEGABYTE = 1048576;
    /**
     * Set to false when a download starts and to true by each cancel path.
     */
    boolean isCanceled;
    ProgressDialog mProgressDialog;
    private DownloadFiles mTask;
    private PDFView pdfView;
    Boolean status;
    String file_url = "https://dl.dropboxusercontent.com/s/xxxxxxxxxxxxxxx/TestA.pdf";
    Integer pageNumber = 0;
    String completePath = Environment.getExternalStorageDirectory()+"//science10/reviews/TestA/TestA.pdf";
    File completeFile = new File(completePath);
    /**
     * Root of the app's storage. Joined with dest_file_path it gives .../science10/reviews/TestA,
     * the folder whose presence means the PDF is already stored.
     */
    File directory = new File(Environment.getExternalStorageDirectory() + File.separator + "/science10/");
    String dest_file_path = "/reviews/TestA";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_file);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        setTitle(getString(R.string.oneF));
        pdfView = (PDFView) findViewById(R.id.pdfView);
        loadData();

    }

    /**
     * A new task is built on every call because an AsyncTask instance can run only once. It is
     * built even when the file already exists, so onPause and onBackPressed always have a task to
     * query. A task that was never executed reports PENDING, so they skip their cancel branch.
     */
    private void loadData() {
        mTask = new DownloadFiles(this);
        // Only the folder is checked, not the PDF inside it.
        File files = new File(directory,dest_file_path);
        if(files.exists()){
            pdfView.setVisibility(View.VISIBLE);
            OpenFile();
        }else {
            if (isConnectingToInternet(this)) {
                // The folder must exist before doInBackground runs, because FileOutputStream does
                // not create missing parent directories.
                files.mkdirs();
                // Stays hidden until onPostExecute succeeds and calls OpenFile.
                pdfView.setVisibility(View.INVISIBLE);
                mTask.execute(file_url);
            } else {
                // With no network nothing is downloaded and the viewer stays empty.
                Toast.makeText(this, "تأكد من إتصالك بشبكة الإنترنت!!!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Returns true as soon as any network reports CONNECTED. Returns false if the service or its
     * network list is null, or if none is connected.
     */
    public static boolean isConnectingToInternet(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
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
     * The file name must match the one doInBackground takes from the last segment of file_url,
     * here TestA.pdf inside the reviews/TestA folder.
     */
    private void OpenFile() {
        File file = new File(directory, dest_file_path + File.separator + "TestA.pdf");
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
        // Only a RUNNING download is torn down. After a finished download the task is FINISHED, so
        // pausing keeps the stored file.
        if (mTask.getStatus() == AsyncTask.Status.RUNNING) {
            if (mTask != null) {
                mTask.cancel(true);
                isCanceled = true;
                // Deleting the half-written folder clears the "downloaded" flag, so the next visit
                // starts the download again.
                File file = new File(directory, dest_file_path);
                try {
                    FileUtils.deleteDirectory(file);
                } catch (IOException e) {
                    Toast.makeText(this, "حدث خطأ في تحميل الملفات ....الرجاء حذف الملفات يدوياً", Toast.LENGTH_SHORT).show();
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
        super.onBackPressed();
        // Runs the same teardown as onPause for a running download. Then, whatever the task's
        // state, it opens ExamsActivit and finishes.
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
                Intent intent = new Intent(getApplicationContext(), ExamsActivit.class);
                startActivity(intent);
                finish();
            }
        }
        Intent i = new Intent(this, ExamsActivit.class);
        // CLEAR_TOP removes the activities above an existing ExamsActivit in the task instead of
        // stacking another copy on top.
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_delete, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The delete item only opens the dialog and then falls through to the superclass. The
        // toolbar home item is handled separately below.
        if (item.getItemId() == R.id.menu_item_delete)
            showDeletingDialog();

        switch(item.getItemId())
        {
            // This is the back button in the toolbar
            case android.R.id.home:
                finish();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void showDeletingDialog() {
        // This local variable shadows the field. It names the same reviews/TestA folder through a
        // literal path.
        final File directory = new File(Environment.getExternalStorageDirectory() + File.separator + "/science10/reviews/TestA");
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("حذف الملف");
        builder.setMessage("سيتم حذف الملف والعودة إلى الشاشة الرئيسية...هل تريد حذف الملف؟");
        builder.setPositiveButton("نعم", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    // Removes the folder and the PDF inside it. finish() then closes the screen,
                    // and the next visit downloads again.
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
        AlertDialog alert1 = builder.create();
        alert1.show();
    }

    /**
     * Takes a URL string, though doInBackground reads the file_url field. Progress values are
     * percentage strings. The result is null on success or the exception's text on failure.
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
            // The dialog stays indeterminate until the first progress update. It cannot be closed
            // by back or by an outside touch, so its cancel button is the only way to stop the
            // download from it.
            mProgressDialog = new ProgressDialog(TestA.this);
            mProgressDialog.setMessage("جاري التنزيل...");
            mProgressDialog.setIndeterminate(true);
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            mProgressDialog.setCancelable(false);
            mProgressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "إلغاء", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Same teardown as onPause: cancel the task, delete the partial folder and
                    // return to ExamsActivit.
                    if (mTask != null) {
                        mTask.cancel(true);
                        isCanceled = true;
                        File file = new File(directory, dest_file_path);
                        try {
                            FileUtils.deleteDirectory(file);
                        } catch (IOException e) {
                        }
                        Toast.makeText(TestA.this, "تم إلغاء تحميل الملف!", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(getApplicationContext(), ExamsActivit.class);
                        startActivity(intent);
                        finish();
                    }
                }
            });
            mProgressDialog.show();
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            // Keeps the screen on and bright during the download. It is released in onPostExecute
            // or in onCancelled.
            mWakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, getClass().getName());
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
                                    Toast.makeText(TestA.this, "حدث خطأ في تحميل الملفات ....الرجاء حذف الملفات يدوياً", Toast.LENGTH_SHORT).show();
                                }
                                Toast.makeText(TestA.this, "تم إلغاء تحميل الملف!", Toast.LENGTH_SHORT).show();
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
            // Swaps the lock taken in onPreExecute for a new one, so exactly one lock is held when
            // onPostExecute or onCancelled releases it.
            mWakeLock.release();
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            mWakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, getClass().getName());
            mWakeLock.acquire();
            File file = new File(directory, dest_file_path);
            InputStream input = null;
            OutputStream output = null;
            try {
                URL url = new URL(file_url);
                URLConnection urlConnection = url.openConnection();
                urlConnection.connect();
                // Used only to scale progress. Example: a 2,000,000-byte file after its first
                // 1,048,576-byte read gives 1048576 * 100 / 2000000 = 52. total is a long, so
                // total * 100 does not overflow.
                int lenghtOfFile = urlConnection.getContentLength();
                // The bytes come from a second stream opened on the URL; the first connection only
                // supplies the length.
                input = new BufferedInputStream(url.openStream(), 8192);
                // Text after the last '/' in file_url, here TestA.pdf.
                String fileName = file_url.substring(file_url.lastIndexOf('/') + 1);
                // Writes into the folder that loadData created.
                output = new FileOutputStream(file + "/" + fileName);
                byte data[] = new byte[MEGABYTE];
                long total = 0;
                int count;
                // Each read fills at most MEGABYTE bytes and returns -1 at the end of the stream.
                while ((count = input.read(data)) != -1) {
                    total += count;
                    publishProgress("" + (int) ((total * 100) / lenghtOfFile));
                    output.write(data, 0, count);
                }
                output.flush();
                output.close();
                input.close();
            } catch (Exception e) {
                Log.e("Error: ", String.valueOf(e));
                // A failed download leaves no folder, so the next visit downloads again.
                FileUtils.deleteQuietly(file);
                // The exception text becomes the result, and onPostExecute shows it in a toast.
                return String.valueOf(e);
            }
            // A null result marks success for onPostExecute.
            return null;
        }

        @Override
        protected void onProgressUpdate(String... values) {
            // The first update switches the dialog to a determinate 0–100 bar.
            mProgressDialog.setIndeterminate(false);
            mProgressDialog.setMax(100);
            // Parses the percentage string sent by publishProgress.
            mProgressDialog.setProgress(Integer.parseInt(values[0]));
        }

        @Override
        protected void onPostExecute(String result) {
            mWakeLock.release();
            mProgressDialog.dismiss();
            // On failure it shows the error and returns without opening the viewer, since
            // doInBackground has already removed the folder.
            if (result != null) {
                Toast.makeText(TestA.this, "يوجد خطأ: " + result, Toast.LENGTH_SHORT).show();
                return;
            } else {
                Toast.makeText(TestA.this, "تم تحميل الملف بنجاح", Toast.LENGTH_SHORT).show();
            }
            pdfView.setVisibility(View.VISIBLE);
            OpenFile();
        }

        // A cancel skips onPostExecute.
        @Override
        protected void onCancelled() {
            // Releases the lock here because onPostExecute does not run after cancel.
            mWakeLock.release();
        }
    }
}
