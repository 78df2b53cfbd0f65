/*
 * Shows one exam PDF from external storage and downloads it first when its folder is missing.
 * onCreate sets the source address and the storage paths, then loadData either opens the stored
 * file in the PDFView or starts the DownloadFiles task. That task wraps a background copy into the
 * folder with a progress dialog, a wake lock and result callbacks. The folder's existence is the
 * only marker of a stored file, so the cancel handlers and the delete menu remove the whole
 * folder, and the next visit downloads again.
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

public class ExamJJ extends AppCompatActivity {
    private PDFView pdfView;
    /**
     * Page shown first and fitted to width when the PDF loads; 0 is the first page.
     */
    Integer pageNumber = 0;
    String completePath;
    /**
     * completePath and completeFile hold the target file's path, but OpenFile builds its own File
     * for the same location from directory and dest_file_path.
     */
    File completeFile;
    /**
     * Root folder for stored exams; dest_file_path resolves under it, so the exam folder is
     * science10/exams/examJJ in external storage.
     */
    File directory;
    Boolean status;
    ProgressDialog mProgressDialog;
    String file_url;
    String dest_file_path;
    boolean isCanceled;
    /**
     * Created by loadData on every onCreate, so onPause and onBackPressed can read its status even
     * when no download ran.
     */
    private DownloadFiles mTask;
    /**
     * 1024 × 1024 bytes, used as the size of the read buffer in doInBackground.
     */
    private static final int MEGABYTE = 1048576;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_file);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        setTitle(getString(R.string.oneJJ));
        // Its last path segment becomes the saved file name in doInBackground, and that name must
        // match the JJ.pdf that OpenFile reads.
        file_url = "https://dl.dropboxusercontent.com/s/xb77wfob36cb1k3/JJ.pdf";
        completePath= Environment.getExternalStorageDirectory() + "//science10/exams/examJJ/JJ.pdf";
        completeFile= new File(completePath);
        directory=new File(Environment.getExternalStorageDirectory()+ File.separator+"/science10/");
        dest_file_path = "/exams/examJJ";
        pdfView = findViewById(R.id.pdfView);
        loadData();
    }
    private void loadData() {
        mTask = new DownloadFiles(this);
        // Only the folder is checked, not the PDF inside it, which is why failed or cancelled
        // downloads delete the folder rather than leave it behind.
        File check= new File(directory, dest_file_path);
        if (check.exists()){
            pdfView.setVisibility(View.VISIBLE);
            OpenFile();
        }else {
            if (isConnectingToInternet(ExamJJ.this)) {
                // The folder must exist before doInBackground opens a FileOutputStream inside it.
                check.mkdirs();
                // Stays hidden until onPostExecute opens the finished file.
                pdfView.setVisibility(View.INVISIBLE);
                mTask.execute(file_url);
            }
            else Toast.makeText(this,"تأكد من إتصالك بشبكة الإنترنت!!!",Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Returns true as soon as any reported network is in the CONNECTED state; a missing
     * ConnectivityManager, a null list or no connected entry gives false.
     */
    public static boolean isConnectingToInternet(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo[] allNetworkInfo = cm.getAllNetworkInfo();
            if (allNetworkInfo != null) {
                for (NetworkInfo netInfo : allNetworkInfo) {
                    if (netInfo.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private void OpenFile(){
        // Shadows the field; with the paths set in onCreate it points to
        // science10/exams/examJJ/JJ.pdf.
        File completeFile= new File(directory,dest_file_path+File.separator+"JJ.pdf");
        pdfView.fromFile(completeFile)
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
    public void onResume(){
        super.onResume();

    }
    @Override
    public void onPause() {
        super.onPause();
        // A download in progress is abandoned when the activity leaves the foreground: the task is
        // cancelled, the folder is deleted and the exam list is reopened, so loadData never later
        // takes a partial file as complete.
        if (mTask.getStatus() == AsyncTask.Status.RUNNING) {
            if (mTask != null) {
                mTask.cancel(true);
                isCanceled = true;
                File check = new File(directory, dest_file_path);
                try {
                    FileUtils.deleteDirectory(check);
                } catch (IOException ee) {
                    // A failed delete only adds this toast; the activity still cancels and leaves.
                    Toast.makeText(this, "حدث خطأ في تحميل الملفات ....الرجاء حذف الملفات يدوياً", Toast.LENGTH_SHORT).show();
                }
                Toast.makeText(ExamJJ.this, "تم إلغاء تحميل الملف!", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(getApplicationContext(), ExamsActivit.class);
                startActivity(intent);
                finish();
            }
        }

    }
    @Override
    public void onBackPressed(){
        super.onBackPressed();
        // Runs the same abandon steps as onPause for a running download.
        if (mTask.getStatus() == AsyncTask.Status.RUNNING) {
            if (mTask != null) {
                mTask.cancel(true);
                isCanceled = true;
                File check = new File(directory, dest_file_path);
                try {
                    FileUtils.deleteDirectory(check);
                } catch (IOException ee) {
                    Toast.makeText(this, "حدث خطأ في تحميل الملفات ....الرجاء حذف الملفات يدوياً", Toast.LENGTH_SHORT).show();
                }
                Toast.makeText(ExamJJ.this, "تم إلغاء تحميل الملف!", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(getApplicationContext(), ExamsActivit.class);
                startActivity(intent);
                finish();
            }
        }
        // Runs on every back press, download or not, and returns to the exam list with CLEAR_TOP
        // so activities above it in the back stack are removed.
        Intent i = new Intent(this, ExamsActivit.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {getMenuInflater().inflate(R.menu.menu_delete, menu);
        return super.onCreateOptionsMenu(menu);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // After the dialog is shown the call still falls through to super, because this branch
        // does not return.
        if (item.getItemId() == R.id.menu_item_delete) {
            showDeletingDialog();
        }if (item.getItemId() == android.R.id.home) {
            // The up arrow only finishes this activity, without the navigation that onBackPressed
            // does.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void showDeletingDialog(){
        // Same folder that loadData checks, so after a confirmed delete the next visit downloads
        // again.
        final File file = new File(Environment.getExternalStorageDirectory() + File.separator + "/science10/exams/examJJ");
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("حذف الملف");
        builder.setMessage("سيتم حذف الملف والعودة إلى الشاشة الرئيسية...هل تريد حذف الملف؟");
        builder.setPositiveButton("نعم", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                try {
                    FileUtils.deleteDirectory(file);

                } catch (IOException e) {
                    e.printStackTrace();
                }
                dialog.dismiss();
                // Finishes after dismissing whether or not the delete succeeded; a failure only
                // prints the stack trace.
                finish();
            }
        });
        builder.setNegativeButton("لا", new DialogInterface.OnClickListener()
        { public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
        } });
        AlertDialog deleteAlert = builder.create();
        deleteAlert.show();
    }

    /**
     * Downloads one URL into the exam folder and returns null on success or the exception text on
     * failure, which onPostExecute reads. It holds a screen-bright wake lock from onPreExecute
     * until onPostExecute or onCancelled releases it.
     */
    private class DownloadFiles extends AsyncTask<String, String, String> {
        private Context context;
        private PowerManager.WakeLock mWakeLock;
        public DownloadFiles(Context context) {
            this.context=context;
        }
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            isCanceled = false;
            mProgressDialog = new ProgressDialog(ExamJJ.this);
            mProgressDialog.setMessage("جاري التنزيل...");
            // Stays indeterminate until the first onProgressUpdate switches it to a 0 to 100 bar.
            mProgressDialog.setIndeterminate(true);
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            // Back presses and outside touches cannot dismiss it, so the negative button is the
            // only way out of the dialog.
            mProgressDialog.setCancelable(false);
            mProgressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "إلغاء", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The button mirrors onPause: it cancels the task, deletes the folder and
                    // returns to the exam list.
                    if (mTask != null) {
                        mTask.cancel(true);
                        isCanceled = true;
                        File check = new File(directory, dest_file_path);
                        try {
                            FileUtils.deleteDirectory(check);
                        }catch ( IOException ee){}
                        Toast.makeText(ExamJJ.this, "تم إلغاء تحميل الملف!", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(getApplicationContext(), ExamsActivit.class);
                        startActivity(intent);
                        finish();
                    }
                }
            });
            mProgressDialog.show();
            PowerManager pm = (PowerManager) context.getSystemService(POWER_SERVICE);
            mWakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, getClass().getName());
            mWakeLock.acquire();

            new Thread(new Runnable()
            {
                @Override
                public void run()
                {
                    mProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener()
                    {
                        public void onCancel(DialogInterface dialog)
                        {
                            if (mTask != null) {
                                mTask.cancel(true);
                                isCanceled = true;
                                File check = new File(directory, dest_file_path);
                                try {
                                    FileUtils.deleteDirectory(check);
                                } catch (IOException ee) {
                                    Toast.makeText(ExamJJ.this, "حدث خطأ في تحميل الملفات ....الرجاء حذف الملفات يدوياً", Toast.LENGTH_SHORT).show();
                                }
                                Toast.makeText(ExamJJ.this, "تم إلغاء تحميل الملف!", Toast.LENGTH_SHORT).show();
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
        protected String doInBackground(String... f_url) {
            PowerManager pm = (PowerManager) context.getSystemService(POWER_SERVICE);
            // The lock taken in onPreExecute is swapped for a fresh one of the same kind, and only
            // the new one is released later.
            mWakeLock.release();
            mWakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, getClass().getName());
            mWakeLock.acquire();
            File check= new File(directory, dest_file_path);
            int count;
            try {
                URL url = new URL(file_url);
                URLConnection connection = url.openConnection();
                // This connection is used only to read the content length; the bytes come from a
                // second stream opened by openStream.
                connection.connect();
                int lenghtOfFile = connection.getContentLength();
                InputStream input = new BufferedInputStream(url.openStream(), 8192);
                // Takes the text after the last slash, JJ.pdf for this address.
                String fileName = file_url.substring(file_url.lastIndexOf('/') + 1);
                OutputStream output = new FileOutputStream(check +"/"+ fileName);
                int max = MEGABYTE;
                byte data[] = new byte[max];
                long total = 0;
                while ((count = input.read(data)) != -1) {
                    total += count;
                    // total is a long, so total*100 does not overflow; for a 2,000,000-byte file,
                    // after the first 1,048,576 bytes this publishes 104,857,600 / 2,000,000 = 52.
                    publishProgress(""+(int)((total*100)/lenghtOfFile));
                    output.write(data, 0, count);
                }
                output.flush();
                output.close();
                input.close();
            } catch (Exception e) {
                Log.e("Error: ", String.valueOf(e));
                // A failed download leaves no folder, so the next visit downloads again.
                FileUtils.deleteQuietly(check);
                // A non-null result tells onPostExecute the download failed.
                return String.valueOf(e);
            }
            return null;
        }
        @Override
        protected void onProgressUpdate(String... progress) {
            mProgressDialog.setIndeterminate(false);
            mProgressDialog.setMax(100);
            // Parses back the percentage string that doInBackground published.
            mProgressDialog.setProgress(Integer.parseInt(progress[0]));
        }
        @Override
        protected void onPostExecute(String message) {
            // Both success and error release the lock and close the dialog before the result is
            // checked.
            mWakeLock.release();
            mProgressDialog.dismiss();
            if(message != null) {
                Toast.makeText(ExamJJ.this, "يوجد خطأ: " + message, Toast.LENGTH_SHORT).show();
                // On error the view stays invisible, and doInBackground has already removed the
                // folder.
                return;
            }else{
                Toast.makeText(ExamJJ.this, "تم تحميل الملف بنجاح", Toast.LENGTH_SHORT).show();
            }
            pdfView.setVisibility(View.VISIBLE);
            // Runs only after a successful download, when the file sits where OpenFile expects it.
            OpenFile();
        }

        // A cancel skips onPostExecute.
        @Override
        protected void onCancelled() {
            // Releases the lock here, because onPostExecute, which otherwise releases it, does not
            // run after a cancel.
            mWakeLock.release();
        }
    }
}
