/*
 * Drives a download-or-open flow for one PDF, configured entirely by the subclass's constructor
 * arguments. onCreate calls loadData, which either opens the existing file in PDFView or creates
 * the folder and runs a DownloadFiles task; the task's onPostExecute then opens the file or calls
 * leave. mTask, mProgressDialog and isCanceled are shared between the activity and the task, and
 * cancelDownload is the one place that stops a running task, reached from the dialog button, Back
 * and onPause. Exits through leave or goToUnit start the unit menu and finish this screen.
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

/**
 * The PDF screens of the unit menus that share one flow: the folder
 * <external storage>/science10/<dest_file_path> counts as downloaded and is opened; otherwise the
 * PDF is downloaded into it behind a progress dialog. Cancel, Back during a download and a failed
 * download delete the folder and return to the unit that opened the screen.
 */
public abstract class PdfDownloadActivity extends AppCompatActivity {

    private PDFView pdfView;
    ProgressDialog mProgressDialog;
    private DownloadFiles mTask;
    /**
     * Read buffer size, 1024 × 1024 = 1,048,576 bytes per read call.
     */
    private static final int MEGABYTE = 1024 * 1024;
    String file_url;
    /**
     * Zero-based, so the viewer opens on the first page.
     */
    Integer pageNumber = 0;
    /**
     * Evaluated per instance at construction; File(directory, dest_file_path) then appends
     * subfolders such as /unitthree/book.
     */
    File directory = new File(Environment.getExternalStorageDirectory() + File.separator + "/science10/");
    String dest_file_path;
    String file_name;
    int title;
    Class<?> unit;
    /**
     * Set once a cancel has run so a second call, such as the onPause that follows leave's finish,
     * does not repeat leave.
     */
    boolean isCanceled;

    /**
     * @param file_url the PDF; its last path segment is the name it is saved under
     * @param dest_file_path its folder under science10/
     * @param file_name the name OpenFile reads, the last segment of file_url
     * @param title the screen's title
     * @param unit the unit menu that opens this screen; Back and cancel lead there
     */
    protected PdfDownloadActivity(String file_url, String dest_file_path, String file_name, int title,
                                  Class<?> unit) {
        this.file_url = file_url;
        this.dest_file_path = dest_file_path;
        this.file_name = file_name;
        this.title = title;
        this.unit = unit;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_file);
        // title is a string resource id, resolved here.
        setTitle(getString(title));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        pdfView = findViewById(R.id.pdfView);
        loadData();
    }

    private void loadData() {
        // An AsyncTask runs only once, so each load gets a new one.
        mTask = new DownloadFiles(this);
        // Presence of the folder alone counts as downloaded; the download path creates it first
        // and leave removes it on cancel or failure.
        File mFolder = new File(directory, dest_file_path);
        if (mFolder.exists()) {
            pdfView.setVisibility(View.VISIBLE);
            OpenFile();
        } else if (isConnectingToInternet(this)) {
            // FileOutputStream does not create missing folders.
            mFolder.mkdirs();
            // Hidden until the download finishes, when onPostExecute makes it visible again.
            pdfView.setVisibility(View.INVISIBLE);
            mTask.execute(file_url);
        } else {
            // Offline with no folder: only a toast, the screen stays blank and nothing is retried.
            Toast.makeText(this, "تأكد من إتصالك بشبكة الإنترنت!!!", Toast.LENGTH_SHORT).show();
        }
    }

    /** True as soon as any network reports CONNECTED. */
    public static boolean isConnectingToInternet(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null service or network list, or no CONNECTED entry, gives false; with Wi-Fi
        // disconnected and mobile connected the loop returns true at the mobile entry.
        if (cm != null) {
            NetworkInfo[] netInfo = cm.getAllNetworkInfo();
            if (netInfo != null) {
                for (NetworkInfo info : netInfo) {
                    if (info.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private void OpenFile() {
        // This path must match the one doInBackground writes, the folder plus the URL's last
        // segment, for example UnitThree.pdf.
        File pdfFile = new File(directory, dest_file_path + File.separator + file_name);
        pdfView.fromFile(pdfFile)
                .defaultPage(pageNumber)
                .enableSwipe(true)
                .swipeHorizontal(false)
                .enableDoubletap(true)
                .enableAnnotationRendering(true)
                .enableAntialiasing(true)
                .scrollHandle(new DefaultScrollHandle(this))
                .spacing(10)
                .load();
        pdfView.fitToWidth(pageNumber);
        pdfView.setVerticalScrollBarEnabled(true);
    }

    /** Deletes the folder, so the next visit downloads again, and returns to the unit. */
    private void leave(String message) {
        try {
            // Deletion is recursive; on IOException a toast asks for manual removal, but the
            // message and the return to the unit still follow.
            FileUtils.deleteDirectory(new File(directory, dest_file_path));
        } catch (IOException ex) {
            Toast.makeText(this, "حدث خطأ في تحميل الملفات ....الرجاء حذف الملفات يدوياً", Toast.LENGTH_SHORT).show();
        }
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        goToUnit();
    }

    private void goToUnit() {
        Intent intent = new Intent(this, unit);
        // With CLEAR_TOP, an existing instance of the unit in the back stack is brought forward
        // and the screens above it cleared, instead of stacking a second copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /** Stops a running download; returns whether one was running. */
    private boolean cancelDownload() {
        // A task that was never started, has finished, or was already cancelled leaves nothing to
        // do, so false is returned.
        if (mTask.getStatus() != AsyncTask.Status.RUNNING || isCanceled) {
            return false;
        }
        // cancel(true) interrupts the worker; afterwards onCancelled runs instead of
        // onPostExecute, so the dialog is dismissed here rather than there.
        mTask.cancel(true);
        isCanceled = true;
        mProgressDialog.dismiss();
        leave("تم إلغاء تحميل الملف!");
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen by any route while downloading aborts, deletes the partial folder and
        // goes to the unit.
        cancelDownload();
    }

    @Override
    public void onBackPressed() {
        // super finishes this screen first; then either the cancel path or goToUnit brings up the
        // unit menu.
        super.onBackPressed();
        if (!cancelDownload()) {
            goToUnit();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_delete, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_item_delete) {
            showDeletingDialog();
            return true;
        }
        // Up only closes this screen; onPause cancels a running download.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void showDeletingDialog() {
        // Removing the folder makes loadData download again on the next visit.
        final File mFolder = new File(directory, dest_file_path);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("حذف الملف");
        builder.setMessage("سيتم حذف الملف والعودة إلى الشاشة الرئيسية...هل تريد حذف الملف؟");
        builder.setPositiveButton("نعم", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    // A failed delete is only logged; the screen still closes.
                    FileUtils.deleteDirectory(mFolder);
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

    /** Downloads file_url into the folder; returns null, or the error when it fails. */
    private class DownloadFiles extends AsyncTask<String, String, String> {
        /**
         * Acquired in onPreExecute and released in whichever of onPostExecute or onCancelled runs.
         */
        private PowerManager.WakeLock mWakeLock;
        private Context context;

        DownloadFiles(Context context) {
            this.context = context;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Cleared at every start so the new task can be cancelled.
            isCanceled = false;
            mProgressDialog = new ProgressDialog(PdfDownloadActivity.this);
            mProgressDialog.setMessage("جاري التنزيل...");
            // Stays indeterminate when the server sends no length, because progress is then never
            // published.
            mProgressDialog.setIndeterminate(true);
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            // Only the negative button cancels from the dialog.
            mProgressDialog.setCancelable(false);
            mProgressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "إلغاء", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    cancelDownload();
                }
            });
            mProgressDialog.show();
            // keep the screen on during the download
            PowerManager mPm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            mWakeLock = mPm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, getClass().getName());
            mWakeLock.acquire();
        }

        @Override
        protected String doInBackground(String... sUrl) {
            File mFolder = new File(directory, dest_file_path);
            try {
                URL url = new URL(file_url);
                URLConnection conexion = url.openConnection();
                conexion.connect();
                // -1 when the length is unknown, which turns off the percentage below.
                int lenghtOfFile = conexion.getContentLength();
                InputStream input = new BufferedInputStream(conexion.getInputStream(), 8192);
                String nameOfFile = file_url.substring(file_url.lastIndexOf('/') + 1);
                OutputStream output = new FileOutputStream(mFolder + "/" + nameOfFile);
                byte data[] = new byte[MEGABYTE];
                long total = 0;
                int count;
                while ((count = input.read(data)) != -1) {
                    total += count;
                    if (lenghtOfFile > 0) {
                        // total is a long so total * 100 cannot overflow int for files above about
                        // 21 MB; for example 524288 of 2097152 bytes gives 25.
                        publishProgress("" + (int) ((total * 100) / lenghtOfFile));
                    }
                    output.write(data, 0, count);
                }
                output.flush();
                output.close();
                input.close();
            } catch (Exception e) {
                Log.e("Error: ", String.valueOf(e));
                // Any exception ends the task with its text as the result; null means success.
                return String.valueOf(e);
            }
            return null;
        }

        @Override
        protected void onProgressUpdate(String... progress) {
            // The first update switches the bar to a 0 to 100 scale.
            mProgressDialog.setIndeterminate(false);
            mProgressDialog.setMax(100);
            mProgressDialog.setProgress(Integer.parseInt(progress[0]));
        }

        @Override
        protected void onCancelled(String result) {
            mWakeLock.release();
        }

        @Override
        protected void onPostExecute(String result) {
            mWakeLock.release();
            mProgressDialog.dismiss();
            // On failure leave deletes the folder so the next visit retries the download.
            if (result != null) {
                leave("يوجد خطأ: " + result);
                return;
            }
            Toast.makeText(PdfDownloadActivity.this, "تم تحميل الملف بنجاح", Toast.LENGTH_SHORT).show();
            // Shown again only after the file is complete.
            pdfView.setVisibility(View.VISIBLE);
            OpenFile();
        }
    }
}
