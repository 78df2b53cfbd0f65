/*
 * Shows one exam PDF inside the activity and downloads it first if it is not yet on external
 * storage. onCreate calls loadData, which checks for the exam folder: if the folder exists,
 * OpenFile renders the PDF; otherwise, with a connected network, it creates the folder and runs
 * DownloadFiles. DownloadFiles streams the URL into that folder, reports percent progress to a
 * dialog and opens the PDF when done. Each method rebuilds the folder path from the fields
 * directory and dest_file_path. The cancel button, onPause and onBackPressed delete that folder,
 * so the next loadData downloads again.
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

public class ExamU extends AppCompatActivity {

    /**
     * Size of the read buffer in doInBackground; each read fills at most this many bytes,
     * 1,048,576.
     */
    private static final int MEGABYTE = 1024 * 1024;
    ProgressDialog mProgressDialog;

    String file_url = "https://dl.dropboxusercontent.com/s/mo2l0dk71mkfvrp/examU.pdf";
    /**
     * Zero-based page that OpenFile opens first and fits to the view width.
     */
    Integer pageNumber = 0;
    private RelativeLayout donwnload_container;
    private PDFView pdfView;
    String completePath = Environment.getExternalStorageDirectory() + File.separator + "/science10/exams/examU/" + "examU" + ".pdf";
    File completeFile = new File( completePath);
    Boolean status;
    /**
     * Replaced by a fresh task on each loadData call, because an AsyncTask can be executed only
     * once.
     */
    private DownloadFiles mTask;
    /**
     * Set false in onPreExecute and true by each cancel path.
     */
    boolean isCanceled;

    /**
     * Combined with dest_file_path this gives <external storage>/science10/exams/examU, the folder
     * whose presence loadData treats as "already downloaded".
     */
    File directory = new File(
            Environment.getExternalStorageDirectory()
                    + File.separator + "/science10/");

    String dest_file_path = "/exams/examU" ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain the pdfView used by OpenFile and DownloadFiles.
        setContentView(R.layout.activity_download_file);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        setTitle(getString(R.string.one_U));

        pdfView = (PDFView)findViewById(R.id.pdfView);

        // Runs only after pdfView is assigned, since both branches of loadData change its
        // visibility.
        loadData();


    }



    private void loadData() {

        mTask = new DownloadFiles(this);

        File file = new File(directory, dest_file_path);
        // Only the folder is checked, not the PDF inside it, which is why the cancel and error
        // paths remove the whole folder.
        if (file.exists())
        {  pdfView.setVisibility(View.VISIBLE);
            OpenFile();
        }
        else {

            if (isConnectingToInternet(this)) {
                // The folder must exist before doInBackground opens a FileOutputStream inside it.
                file.mkdirs();
                // Hidden until onPostExecute shows it after a successful download.
                pdfView.setVisibility(View.INVISIBLE);
                mTask.execute(file_url);

            } else {
                Toast.makeText(this, "تأكد من إتصالك بشبكة الإنترنت!!!", Toast.LENGTH_SHORT).show();

            }

        }
    }





    /**
     * Returns true as soon as any network reports CONNECTED. It returns false when the service or
     * its network array is null, or when no network is connected.
     */
    public static boolean isConnectingToInternet(final Context context) {
        final ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            final NetworkInfo[] allNetworkInfo = connectivityManager.getAllNetworkInfo();
            if (allNetworkInfo != null) {
                for (int i = 0; i < allNetworkInfo.length; i++) {
                    if (allNetworkInfo[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * The String parameter types carry the URL in, percent text for progress, and the result: null
     * on success or the exception text on failure.
     */
    private class DownloadFiles extends AsyncTask<String, String, String> {

        private PowerManager.WakeLock mWakeLock;
        private Context context;

        public DownloadFiles(Context context) {
            this.context = context;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            isCanceled=false;
            // The dialog is stored in the activity field so onProgressUpdate and onPostExecute can
            // reach it.
            mProgressDialog = new ProgressDialog(ExamU.this);
            mProgressDialog.setMessage("جاري التنزيل...");
            mProgressDialog.setIndeterminate(true);
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            // With cancelling disabled, back presses and outside taps do not close the dialog, so
            // the negative button is the way to stop from the dialog.
            mProgressDialog.setCancelable(false);
            mProgressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "إلغاء", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Cancels the task, deletes the half-written folder with any IOException
                    // ignored, and goes to UnitFour.
                    if (mTask != null) {
                        mTask.cancel(true);
                        isCanceled=true;
                        File file = new File(directory, dest_file_path);
                        try {
                            FileUtils.deleteDirectory(file);
                        }catch (IOException e)
                        { }
                        Toast.makeText(ExamU.this, "تم إلغاء تحميل الملف!", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(getApplicationContext(), UnitFour.class);
                        startActivity(intent);
                        finish();
                    }
                }
            });
            mProgressDialog.show();
            PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            // Keeps the screen on and bright while the download runs; onPostExecute or onCancelled
            // releases it.
            mWakeLock = powerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK,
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
                                isCanceled=true;
                                File file = new File(directory, dest_file_path);
                                try {
                                    FileUtils.deleteDirectory(file);
                                }catch (IOException e)
                                { Toast.makeText(ExamU.this, "حدث خطأ في تحميل الملفات ....الرجاء حذف الملفات يدوياً", Toast.LENGTH_SHORT).show();

                                }
                                Toast.makeText(ExamU.this, "تم إلغاء تحميل الملف!", Toast.LENGTH_SHORT).show();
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
            // Swaps the lock taken in onPreExecute for a new one of the same kind, which is the
            // one later released.
            mWakeLock.release();
            PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            mWakeLock = powerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK,
                    getClass().getName());
            mWakeLock.acquire();
            File file = new File(directory, dest_file_path);


            int count;
            try {
                // Reads the field file_url, not the f_url argument passed to execute.
                URL url = new URL(file_url);
                URLConnection connection = url.openConnection();
                connection.connect();

                // The length comes from this first connection, while the bytes come from the
                // second request that url.openStream makes.
                int lenghtOfFile = connection.getContentLength();

                InputStream input = new BufferedInputStream(url.openStream(), 8192);


                // The last URL segment, examU.pdf, is the same name that OpenFile builds, so the
                // written file is the one it loads.
                String file_name = file_url.substring(file_url.lastIndexOf('/') + 1);
                String directory_path = file + "/";
                OutputStream output = new FileOutputStream(directory_path + file_name);

                byte[] buffer = new byte[MEGABYTE];
                long total = 0;
                while ((count = input.read(buffer)) != -1) {
                    total += count;
                    // total is a long, so total * 100 cannot overflow an int even for large files.
                    // For example, 524,288 of 2,097,152 bytes gives 52,428,800 / 2,097,152 = 25.
                    publishProgress("" + (int) ((total * 100) / lenghtOfFile));
                    output.write(buffer, 0, count);
                }
                output.flush();
                output.close();
                input.close();
            } catch (Exception e) {

                Log.e("Error: ", String.valueOf(e));
                // A failed download leaves no folder, so the next visit downloads again.
                FileUtils.deleteQuietly(file);
                // Any non-null return is shown as an error by onPostExecute.
                return String.valueOf(e);
            }
            return null;
        }

        @Override
        protected void onProgressUpdate(String... progress) {
            // The first update switches the dialog from indeterminate to a 0–100 bar, so the
            // percentage maps directly onto it.
            mProgressDialog.setIndeterminate(false);
            mProgressDialog.setMax(100);
            mProgressDialog.setProgress(Integer.parseInt(progress[0]));
        }

        @Override
        protected void onPostExecute(String message) {
            // Runs on the UI thread after a finished download, whether it succeeded or not.
            mWakeLock.release();
            mProgressDialog.dismiss();
            // On error the PDF stays hidden and is not opened. The folder was already deleted in
            // doInBackground.
            if (message != null) {
                Toast.makeText(ExamU.this, "يوجد خطأ: " + message, Toast.LENGTH_SHORT).show();
                return;
            } else {
                Toast.makeText(ExamU.this, "تم تحميل الملف بنجاح", Toast.LENGTH_SHORT).show();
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
     * Loads examU.pdf from the exam folder into pdfView with vertical scrolling, swipe, double-tap
     * zoom, annotations, antialiasing, a scroll handle and 10 dp gaps between pages.
     */
    private void OpenFile() {

        File file = new File(directory, dest_file_path + File.separator + "examU" + ".pdf");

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
        pdfView.fitToWidth(pageNumber);
        pdfView .setVerticalScrollBarEnabled(true);


    }







    @Override
    public void onResume() {
        super.onResume();


    }

    @Override
    public void onPause() {
        super.onPause();
        // The cancel steps only run while the download is in progress. Leaving the activity then
        // deletes the partial folder and moves to UnitFour.
        if (mTask.getStatus() == AsyncTask.Status.RUNNING) {
            if (mTask != null) {
                // Passing true interrupts the worker thread, and then onCancelled runs instead of
                // onPostExecute.
                mTask.cancel(true);
                isCanceled=true;
                File file = new File(directory, dest_file_path);
                try {
                    FileUtils.deleteDirectory(file);
                }catch (IOException e)
                { Toast.makeText(ExamU.this, "حدث خطأ في تحميل الملفات ....الرجاء حذف الملفات يدوياً", Toast.LENGTH_SHORT).show();

                }
                Toast.makeText(ExamU.this, "تم إلغاء تحميل الملف!", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(getApplicationContext(), UnitFour.class);
                startActivity(intent);
                finish();
            }

        }

    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed() runs first, then the cancel handling, then the navigation below.
        super.onBackPressed();

        // Same cancel and cleanup as onPause, applied when back is pressed during a download.
        if (mTask.getStatus() == AsyncTask.Status.RUNNING) {
            if (mTask != null) {
                mTask.cancel(true);
                isCanceled=true;
                File file = new File(directory, dest_file_path);
                try {
                    FileUtils.deleteDirectory(file);
                }catch (IOException e)
                { Toast.makeText(ExamU.this, "حدث خطأ في تحميل الملفات ....الرجاء حذف الملفات يدوياً", Toast.LENGTH_SHORT).show();

                }
                Toast.makeText(ExamU.this, "تم إلغاء تحميل الملف!", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(getApplicationContext(), UnitFour.class);
                startActivity(intent);
                finish();
            }
        }


        // Runs in every case. CLEAR_TOP brings an existing ExamsActivit to the top and removes the
        // activities above it.
        Intent intent = new Intent(ExamU.this, ExamsActivit.class);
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
        // Selecting delete only opens the confirmation dialog. The method then falls through to
        // the super call, because it does not return true here.
        if(item.getItemId()== R.id.menu_item_delete){

            showDeletingDialog();

        }



        if(item.getItemId()==android.R.id.home){
            // Home closes this activity without the navigation that onBackPressed performs.
            finish();
            return true;

        }

        return super.onOptionsItemSelected(item);
    }

    private void showDeletingDialog() {

      // This local variable shadows the field and points straight at the exam folder that loadData
      // checks. Removing it makes the next visit download the PDF again.
      final   File  directory = new File(
                Environment.getExternalStorageDirectory()
                        + File.separator + "/science10/exams/examU");
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle("حذف الملف");
        dialog.setMessage("سيتم حذف الملف والعودة إلى الشاشة الرئيسية...هل تريد حذف الملف؟");


        dialog.setPositiveButton("نعم", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialogInt, int which) {
                try {
                    // Deletes the folder and the PDF inside it. A failure is only printed, and the
                    // activity still finishes.
                    FileUtils.deleteDirectory(directory);
                } catch (  IOException ioException) {
                    ioException.printStackTrace();
                }

                dialogInt.dismiss();
                finish();

            }
        });

        dialog.setNegativeButton("لا", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // Closes the dialog and leaves the file and the open PDF unchanged.
                dialog.dismiss();
            }
        });

        AlertDialog alert = dialog.create();
        alert.show();
    }

}
