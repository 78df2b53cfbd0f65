/*
 * Shows one exam PDF, downloading it first when it is not stored yet. loadData checks for the exam
 * folder on external storage: if it is there, OpenFile hands the PDF to the PDFView; if not and a
 * network is connected, it creates the folder and runs the DownloadFiles AsyncTask, which streams
 * the file into that folder while a progress dialog shows percent done. Success makes the viewer
 * visible and opens the file. A failed download, or a cancel from the dialog, pause or back while
 * the task runs, deletes the folder so the next visit downloads again. A menu item deletes the
 * stored folder after the user confirms.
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
import android.os.PowerManager.WakeLock;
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

public class ExamW extends AppCompatActivity {
    /**
     * Size of the read buffer in doInBackground, so each read takes up to 1,048,576 bytes.
     */
    private static final int  MEGABYTE = 1024 * 1024;
    private PDFView pdfView;
    ProgressDialog mProgressDialog;
    String file_url="https://downloads.example/exams/examW.pdf";
    Integer pageNumber = 0;
    String completePath = Environment.getExternalStorageDirectory()+"//science10/exams/examW/examW.pdf";
    Boolean status;
    File examFile=new File(completePath);
    /**
     * Root folder under external storage; with dest_file_path it resolves to
     * science10/exams/examW, the folder that both the download and OpenFile use.
     */
    File directory = new File(Environment.getExternalStorageDirectory() + File.separator + "/science10/");
    /**
     * The leading slash is harmless because File joins it onto directory as a child path.
     */
    String dest_file_path = "/exams/examW";
    /**
     * A new task is built on each loadData call, since an AsyncTask can be executed only once.
     */
    private DownloadFiles mTask;
    boolean isCanceled ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_file);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        setTitle(getString(R.string.one_W));

        pdfView = findViewById(R.id.pdfView);
        loadData();
    }

    /**
     * Whether the folder exists decides between showing and downloading, so the failure, cancel
     * and delete paths remove the whole folder to force a fresh download.
     */
    private void loadData(){
        mTask = new DownloadFiles(this);

        File file = new File(directory, dest_file_path);
        if (file.exists()) {
            pdfView.setVisibility(View.VISIBLE);
            OpenFile();
        } else {
            if(isConnectingToInternet(this)){
                // The folder must exist before doInBackground opens a FileOutputStream inside it.
                file.mkdirs();
                // The viewer stays hidden until onPostExecute has a complete file to show.
                pdfView.setVisibility(View.INVISIBLE);
                mTask.execute(file_url);
            }else {
                Toast.makeText(ExamW.this, "تأكد من إتصالك بشبكة الإنترنت!!!", Toast.LENGTH_SHORT).show();
            }

        }
    }



    /**
     * Returns true as soon as any network reports CONNECTED, and false when the service or its
     * network list is null or none is connected.
     */
    public static boolean isConnectingToInternet(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager ) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null) {
            NetworkInfo[] info = connectivity.getAllNetworkInfo();
            if (info != null) {
                for (int i = 0; i < info.length; i++) {
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private void OpenFile() {
        String path = Environment.getExternalStorageDirectory().getAbsolutePath();
        // Same path the download writes to, since the name taken from file_url is examW.pdf.
        File file = new File(directory, dest_file_path + File.separator + "examW.pdf");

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
        // Page 0 is scaled to the view width, matching defaultPage above.
        pdfView.fitToWidth(pageNumber);
        pdfView.setVerticalScrollBarEnabled(true);
    }




    @Override
    public void onResume(){
        super.onResume();

    }
    /**
     * Leaving the screen mid-download cancels the task, removes the partial folder and returns to
     * ExamsActivit.
     */
    public void onPause(){
        super.onPause();
        if(mTask.getStatus() == AsyncTask.Status.RUNNING){
            if(mTask != null){
                mTask.cancel(true);
                isCanceled = true;
                File file = new File(directory, dest_file_path);
                try {
                    FileUtils.deleteDirectory(file);
                } catch (IOException e) {
                    Toast.makeText(ExamW.this, "حدث خطأ في تحميل الملفات ....الرجاء حذف الملفات يدوياً", Toast.LENGTH_SHORT).show();
                }
                Toast.makeText(ExamW.this, "تم إلغاء تحميل الملف!", Toast.LENGTH_SHORT).show();
                Intent myIntent =  new Intent(getApplicationContext(),ExamsActivit.class);
                startActivity(myIntent);
                finish();
            }
        } }
    public void onBackPressed(){
        // The superclass runs first, and the code after it still redirects whether or not a
        // download was stopped.
        super.onBackPressed();
        if(mTask.getStatus() == AsyncTask.Status.RUNNING){
            if(mTask != null){
                mTask.cancel(true);
                isCanceled = true;
                File file = new File(directory, dest_file_path);
                try {
                    FileUtils.deleteDirectory(file);
                } catch (IOException e) {
                    Toast.makeText(ExamW.this, "حدث خطأ في تحميل الملفات ....الرجاء حذف الملفات يدوياً", Toast.LENGTH_SHORT).show();
                }
                Toast.makeText(ExamW.this, "تم إلغاء تحميل الملف!", Toast.LENGTH_SHORT).show();
                Intent myIntent =  new Intent(getApplicationContext(),ExamsActivit.class);
                startActivity(myIntent);
                finish();
            }
        }
        // CLEAR_TOP brings an existing ExamsActivit back to the top instead of stacking a new
        // copy.
        Intent i = new Intent(this, ExamsActivit.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        finish();
    }

    public boolean  onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.menu_delete, menu);
        return super.onCreateOptionsMenu(menu);
    }

    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // After the dialog is shown, control falls through to the superclass, because this branch
        // does not return.
        if (menuItem.getItemId() == R.id.menu_item_delete) {
            showDeletingDialog();
        }
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(menuItem);
    }

    private void showDeletingDialog() {
        // This local folder shadows the field and points straight at the examW folder, so a
        // confirmed delete removes the stored PDF and the next visit downloads again.
        File directory = new File(Environment.getExternalStorageDirectory() + File.separator + "/science10/exams/examW");

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("حذف الملف");
        builder.setMessage("سيتم حذف الملف والعودة إلى الشاشة الرئيسية...هل تريد حذف الملف؟");
        builder.setPositiveButton("نعم", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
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
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }) ;
        builder.create().show() ;
    }

    /**
     * Runs the download off the UI thread and returns null on success or the exception text on
     * failure, which onPostExecute turns into a success or error toast.
     */
    private class DownloadFiles extends  AsyncTask<String ,String , String > {
        private WakeLock mWakeLock;
        private Context context;

        public DownloadFiles(Context context) { this.context = context; }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            isCanceled = false;
            mProgressDialog = new ProgressDialog(ExamW.this);
            mProgressDialog.setMessage("جاري التنزيل...");
            // Stays indeterminate until the first onProgressUpdate, which happens once the first
            // chunk arrives.
            mProgressDialog.setIndeterminate(true);
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            // Back and outside taps cannot dismiss it, so the Cancel button is the only way out
            // from the dialog.
            mProgressDialog.setCancelable(false);
            // The Cancel button stops the task, deletes the partial folder, and goes back to
            // ExamsActivit; any delete error is ignored here.
            mProgressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "إلغاء", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    if(mTask != null){
                        mTask.cancel(true);
                        isCanceled = true;
                        File file = new File(directory, dest_file_path);
                        try {
                            FileUtils.deleteDirectory(file);
                        } catch (IOException e) { }
                        Toast.makeText(ExamW.this, "تم إلغاء تحميل الملف!", Toast.LENGTH_SHORT).show();
                        Intent myIntent =  new Intent(getApplicationContext(),ExamsActivit.class);
                        startActivity(myIntent);
                        finish();
                    }
                }} );
            mProgressDialog.show();
            // The screen-bright wake lock keeps the display on during the download and is released
            // in onPostExecute or onCancelled.
            PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            mWakeLock = powerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, getClass().getName());
            // keep the screen on during the download
            mWakeLock.acquire();
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    mProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            if(mTask != null){
                                mTask.cancel(true);
                                isCanceled = true;
                                File file = new File(directory, dest_file_path);
                                try {
                                    FileUtils.deleteDirectory(file);
                                } catch (IOException e) {
                                    Toast.makeText(ExamW.this, "حدث خطأ في تحميل الملفات ....الرجاء حذف الملفات يدوياً", Toast.LENGTH_SHORT).show();
                                }
                                Toast.makeText(ExamW.this, "تم إلغاء تحميل الملف!", Toast.LENGTH_SHORT).show();
                                Intent myIntent =  new Intent(getApplicationContext(),ExamsActivit.class);
                                startActivity(myIntent);
                                finish();
                            }}
                    });
                }
            });
        }

        @Override
        protected String doInBackground(String... strings) {
            // The lock taken in onPreExecute is released and a new one is acquired here, so
            // exactly one lock is held when onPostExecute or onCancelled releases it.
            mWakeLock.release();
            PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            mWakeLock = powerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, getClass().getName());
            // keep the screen on during the download
            mWakeLock.acquire();
            File file = new File(directory, dest_file_path);
            try {
                URL url = new URL(file_url);
                URLConnection connection = url.openConnection();
                connection.connect();
                // gettting file length
                int lengthOfFile = connection.getContentLength();
                // The body is read through a second stream opened from the URL, not from the
                // connection above.
                InputStream inputStream = new BufferedInputStream(url.openStream(), 8192);

                // Takes the text after the last slash, so examW.pdf becomes the output file name
                // inside the exam folder.
                String fileName = file_url.substring( file_url.lastIndexOf('/')+1);
                OutputStream outputStream = new FileOutputStream(file + "/" + fileName);
                byte[] data = new byte[MEGABYTE];
                long total =0;
                int count;
                while((count=inputStream.read(data)) !=-1){
                    total+=count;
                    //Publish the progress
                    publishProgress(""+(int)((total*100)/lengthOfFile));
                    outputStream.write(data,0,count);
                }
                outputStream.flush();
                outputStream.close();
                inputStream.close();
            }catch(Exception e){
                Log.e("Error: ",String.valueOf(e));
                // A failed download leaves no folder, so the next visit downloads again.
                FileUtils.deleteQuietly(file);
                // The exception text becomes the result that onPostExecute shows in its error
                // toast.
                return String.valueOf(e);
            }
            // A null result tells onPostExecute that the download finished.
            return null;
        }
        @Override
        protected void onProgressUpdate(String... values) {
            // The first update turns the bar from spinning into a 0 to 100 scale that the
            // published percents fill.
            mProgressDialog.setIndeterminate(false);
            mProgressDialog.setMax(100);
            mProgressDialog.setProgress(Integer.parseInt(values[0]));
        }
        @Override
        protected void onPostExecute(String s) {
            mWakeLock.release();
            mProgressDialog.dismiss();
            // On error it returns before making the viewer visible, so the hidden view is not
            // pointed at a file that was removed.
            if(s!=null){
                Toast.makeText(ExamW.this, "يوجد خطأ: " + s, Toast.LENGTH_SHORT).show();
                return;
            }else{
                Toast.makeText(ExamW.this, "تم تحميل الملف بنجاح", Toast.LENGTH_SHORT).show();
            }
            pdfView.setVisibility(View.VISIBLE);
            OpenFile();
        }

        // A cancel skips onPostExecute.
        @Override
        protected void onCancelled() {
            // Releases the lock acquired in doInBackground.
            mWakeLock.release();
        } }
}
