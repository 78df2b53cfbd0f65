/*
 * Shows one exam PDF, downloading it first when it is not yet on external storage. loadData
 * decides between opening the saved copy and starting the DownloadFiles task. The task writes the
 * PDF into a folder, and OpenFile then renders it in the PDFView. The folder under directory plus
 * dest_file_path serves as the "already downloaded" marker, so every cancel or delete path removes
 * that whole folder. Cancelling through pause, back or the dialog button returns to ExamsActivit.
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

public class ExamG extends AppCompatActivity {

    private PDFView pdfView;

    /**
     * The part of file_url after its last slash becomes the saved file's name, so here the
     * download lands as examG.pdf, the same name OpenFile reads.
     */
    String file_url = "https://dl.dropboxusercontent.com/s/z7l6906at1ww74s/examG.pdf",

     completePath = Environment.getExternalStorageDirectory()+"//science10/exams/examG/examG.pdf";
     File completeFile = new File(completePath);

   ProgressDialog mProgressDialog;
    boolean isCanceled;
    private DownloadFiles mTask;
    private static final int MEGABYTE = 1024 * 1024;
    /**
     * directory and dest_file_path together give <external storage>/science10/exams/examG, the
     * folder that loadData checks and that the cancel paths delete.
     */
    File directory =
            new File(Environment.getExternalStorageDirectory() + File.separator + "/science10/");
    String dest_file_path = "/exams/examG";
    /**
     * Page 0 is used both as the page the viewer opens on and as the page fitted to the screen
     * width.
     */
    Integer pageNumber = 0;
    Boolean status;
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_file);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        setTitle(getString(R.string.oneG));
        pdfView = findViewById(R.id.pdfView);
        loadData();


    }

    /**
     * The task is created on every call, so mTask is non-null once onCreate has run, which onPause
     * and onBackPressed rely on. Only the folder's existence is tested, not the PDF inside it.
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
                // create missing parent directories. This also means the marker exists while the
                // download runs, which is why each cancel path deletes it.
                file.mkdirs();
                pdfView.setVisibility(View.INVISIBLE);
                mTask.execute(file_url);
            } else {
                Toast.makeText(this, "تأكد من إتصالك بشبكة الإنترنت!!!", Toast.LENGTH_SHORT).show();
            }
        }

    }


    /**
     * Returns true as soon as any network reports CONNECTED. It returns false when the service is
     * missing, the array is null, or no entry is connected.
     */
    public static boolean isConnectingToInternet(Context context) {
        ConnectivityManager conn =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (conn != null) {
            NetworkInfo[] infos = conn.getAllNetworkInfo();
            if (infos != null) {
                for (int i = 0; i < infos.length; i++) {
                    if (infos[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }

            }
        }
        return false;
    }

    private void OpenFile(){

        // The path directory + "/exams/examG" + "/examG.pdf" matches the one doInBackground
        // writes, file + "/" + fileName.
        File file = new File(directory, dest_file_path + File.separator + "examG.pdf");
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
          // Called after load(), so width fitting applies to the same page 0 chosen as the default
          // page.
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
        // Only a running download is interrupted. If the task is pending or finished, pausing does
        // nothing beyond the superclass call.
        if (mTask.getStatus() == AsyncTask.Status.RUNNING) {

            if (mTask != null) {
                mTask.cancel(true);
                isCanceled=true;
                File file = new File(directory, dest_file_path );
                try {
                    // Removing the folder keeps a half-written PDF from passing the existence test
                    // in loadData on the next visit.
                    FileUtils.deleteDirectory(file);
                } catch (IOException e) {

                    Toast.makeText(this, "حدث خطأ في تحميل الملفات ....الرجاء حذف الملفات يدوياً", Toast.LENGTH_SHORT).show();
                }
                Toast.makeText(this, "تم إلغاء تحميل الملف!", Toast.LENGTH_SHORT).show();
                Intent mainIntent = new Intent(getApplicationContext(), ExamsActivit.class);
                startActivity(mainIntent);
                finish();
            }
        }

    }

    @Override
    public void onBackPressed(){
        super.onBackPressed();

        // super.onBackPressed runs first. The cancel block and the final jump to ExamsActivit
        // still execute afterwards.
        if (mTask.getStatus() == AsyncTask.Status.RUNNING) {

            if (mTask != null) {
                mTask.cancel(true);
                isCanceled=true;
                File file = new File(directory, dest_file_path );
                try {
                    FileUtils.deleteDirectory(file);
                } catch (IOException e) {

                    Toast.makeText(this, "حدث خطأ في تحميل الملفات ....الرجاء حذف الملفات يدوياً", Toast.LENGTH_SHORT).show();
                }
                Toast.makeText(this, "تم إلغاء تحميل الملف!", Toast.LENGTH_SHORT).show();
                Intent mainIntent = new Intent(getApplicationContext(), ExamsActivit.class);
                startActivity(mainIntent);
                finish();
            }
        }


        // Reached on every back press, whether or not a download was cancelled above. CLEAR_TOP
        // reuses an existing ExamsActivit instance in the stack rather than stacking a new one.
        Intent intent = new Intent(this, ExamsActivit.class);
        // clear the activities above the target
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_delete, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        if (item.getItemId() == R.id.menu_item_delete)
            showDeletingDialog();
        // The delete item does not return here, so after the dialog is shown it falls through to
        // the superclass call.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void showDeletingDialog() {
        // This local directory shadows the field and points at the same examG folder, so deleting
        // it makes the next loadData download again.
        final File directory =
                new File(Environment.getExternalStorageDirectory() + File.separator + "/science10/exams/examG");

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("حذف الملف");
        builder.setMessage("سيتم حذف الملف والعودة إلى الشاشة الرئيسية...هل تريد حذف الملف؟");
        builder.setPositiveButton("نعم", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    // Deletes the folder together with the PDF inside it. A failure is only
                    // logged, and the activity still finishes.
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

        AlertDialog deleteDialog = builder.create();
        deleteDialog.show();
    }
    /**
     * Params are URL strings, progress values are percentage strings, and the result is null on
     * success or the exception text on failure. onPostExecute and onCancelled use that result to
     * choose what happens next.
     */
    private class DownloadFiles extends AsyncTask<String, String, String> {
        private Context context;
        private PowerManager.WakeLock mWakeLock;

        public DownloadFiles(final Context context) {
            this.context = context;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            isCanceled = false;
            mProgressDialog = new ProgressDialog(ExamG.this);
            mProgressDialog.setMessage("جاري التنزيل...");
            mProgressDialog.setIndeterminate(true);
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            // Not cancelable, so the back key cannot dismiss the dialog. The negative button is
            // the dialog's only way to stop the download.
            mProgressDialog.setCancelable(false);

            // Mirrors the cancel steps in onPause: stop the task, drop the marker folder, return
            // to the exam list and close this screen.
            mProgressDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "إلغاء",  new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int id) {
                    if (mTask != null) {
                        mTask.cancel(true);
                        isCanceled=true;
                        File file = new File(directory, dest_file_path );
                        try {
                            FileUtils.deleteDirectory(file);
                        } catch (IOException e) {
                        }
                        Toast.makeText(ExamG.this, "تم إلغاء تحميل الملف!", Toast.LENGTH_SHORT).show();
                   Intent mainIntent = new Intent(getApplicationContext(), ExamsActivit.class);
                  startActivity(mainIntent);

                        finish();

                    }

                }
            });

            mProgressDialog.show();
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            // SCREEN_BRIGHT_WAKE_LOCK keeps the screen on for the length of the download. The lock
            // is released in onPostExecute or onCancelled.
            mWakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK,
                    getClass().getName());
            // This keeps the screen on; doInBackground releases it and takes its own lock.
            mWakeLock.acquire();
            // the thread is created but never started
            new Thread(new Runnable() {
                @Override
                public void run() {
                    mProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

                        @Override
                        public void onCancel(DialogInterface dialog) {
                            if (mTask != null) {
                                mTask.cancel(true);
                                isCanceled=true;
                                File file = new File(directory, dest_file_path );
                                try {
                                    FileUtils.deleteDirectory(file);
                                } catch (IOException e) {

                                    Toast.makeText(ExamG.this, "حدث خطأ في تحميل الملفات ....الرجاء حذف الملفات يدوياً", Toast.LENGTH_SHORT).show();
                                }
                                Toast.makeText(ExamG.this, "تم إلغاء تحميل الملف!", Toast.LENGTH_SHORT).show();
                                Intent mainIntent = new Intent(getApplicationContext(), ExamsActivit.class);
                                startActivity(mainIntent);

                                finish();

                            }
                        }
                    });
                }});


        }


        @Override
        protected String doInBackground(String... arg0) {
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            // Releases the lock taken in onPreExecute before taking a new one, so only one lock is
            // held at a time.
            mWakeLock.release();
            mWakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK,
                    getClass().getName());
            mWakeLock.acquire();
            File file = new File(directory, dest_file_path);
            try {
                // The URL comes from the file_url field. The arg0 passed to execute is not read.
                URL url = new URL(file_url);
                URLConnection connection = url.openConnection();
                connection.connect();
                // The length is read from this first connection, while the bytes come from a
                // second stream opened by url.openStream().
                int lenghtOfFile = connection.getContentLength();
                InputStream inputStream = new BufferedInputStream(url.openStream(),
                        8192);
                String fileName = file_url.substring(file_url.lastIndexOf('/')+1);
                OutputStream output = new FileOutputStream(file + "/" + fileName);

                // Each read fills at most this 1 MiB buffer, and only count bytes are written, so
                // a short last read adds no padding.
                byte data[] = new byte[MEGABYTE];
                long total = 0;
                int count;
                while ((count = inputStream.read(data)) != -1) {
                    total += count;
                    // total is a long, so total*100 cannot overflow for large files. For example,
                    // 500,000 of 2,000,000 bytes gives 50,000,000/2,000,000 = 25.
                    publishProgress("" + (int) ((total * 100) / lenghtOfFile));
                    output.write(data, 0, count);
                }
                output.flush();
                output.close();
                inputStream.close();
            } catch(Exception e)
            { Log.e("Error: ", String.valueOf(e));
                // A failed download leaves no folder, so the next visit downloads again.
                FileUtils.deleteQuietly(file);
                return String.valueOf(e);
            }
            return  null;
        }
        @Override
        protected void onProgressUpdate(String... progress) {
            // The first update switches the bar from indeterminate to a 0–100 scale that matches
            // the percentage sent by doInBackground.
            mProgressDialog.setIndeterminate(false);
            mProgressDialog.setMax(100);
            mProgressDialog.setProgress(Integer.parseInt(progress[0]));
        }
        @Override
        protected void onPostExecute(String result) {
            // Runs on success and on error alike, so the lock is freed in both cases. onCancelled
            // covers the cancelled case.
            mWakeLock.release();
            mProgressDialog.dismiss();
            // On error the early return leaves the PDFView invisible and opens nothing.
            if (result != null) {
                Toast.makeText(ExamG.this, "يوجد خطأ: " + result,
                        Toast.LENGTH_SHORT).show();
                return;
            }
            else
            {
                Toast.makeText(ExamG.this, "تم تحميل الملف بنجاح",
                        Toast.LENGTH_SHORT).show();

            }
            // The view was hidden in loadData during the download and is shown again only after a
            // successful download.
            pdfView.setVisibility(View.VISIBLE);
            OpenFile();

        }

        // A cancel skips onPostExecute.
        @Override
        protected void onCancelled() {
            // Frees the screen lock when a cancel skips onPostExecute.
            mWakeLock.release();
        }
    }

}
