/*
 * Shows a unit-four question PDF, downloading it once into external storage and reading it from
 * there on later visits. onCreate calls loadData, which checks for the target folder. If the
 * folder is present, OpenFile renders the PDF. Otherwise, when a network is connected, loadData
 * creates the folder and runs the DownloadFiles task. The task streams the file into that folder
 * while a progress dialog and a screen wake lock are held, then opens the PDF on success.
 * Cancelling from the dialog, pausing or going back during a running download stops the task,
 * deletes the folder so the next visit starts over, and returns to UnitFour.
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

public class QuestionFour extends AppCompatActivity {

    /**
     * Source of the PDF. Its last path segment also names the saved file, so the downloaded name
     * matches the one OpenFile reads.
     */
    String file_url = "https://dl.dropboxusercontent.com/s/z208egy2uvy6jnr/unitfourquestions.pdf";
    /**
     * Page OpenFile shows first; 0 is the first page.
     */
    Integer pageNumber = 0;
    String completePath=Environment.getExternalStorageDirectory()+"//science10/unitfour/questionsfour/unitfourquestions.pdf";
    File completeFile = new File(completePath);
    /**
     * Created anew on every loadData call because an AsyncTask instance can execute only once.
     * onPause and onBackPressed read its status to tell whether a download is in progress.
     */
    private DownloadFiles mTask;
    ProgressDialog mProgressDialog;
    boolean isCanceled;
    /**
     * Root folder under external storage. Together with dest_file_path it names the folder whose
     * existence decides between opening and downloading.
     */
    File directory = new File(Environment.getExternalStorageDirectory() + File.separator + "/science10/");
    String dest_file_path = "/unitfour/questionsfour";

    private PDFView pdfView;

    Boolean status;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_file);

        ActionBar action = getSupportActionBar();
        action.setDisplayHomeAsUpEnabled(true);
        action.setHomeButtonEnabled(true);

        pdfView=findViewById(R.id.pdfView);

        // Called after pdfView is looked up, since both branches of loadData use the view.
        loadData();
    }


    private void loadData() {
        mTask = new DownloadFiles(this);
        // Only the folder is tested, not the PDF inside it. The download deletes the folder on
        // failure, and the cancel and delete paths remove it whole.
        File f = new File(directory,dest_file_path);
        if (f.exists()){
            pdfView.setVisibility(View.VISIBLE);
            OpenFile();
        }else {
            if (isConnectingToInternet(QuestionFour.this)){
                // Created before the task runs because FileOutputStream does not create missing
                // parent folders.
                f.mkdirs();
                // Stays hidden until onPostExecute shows it after a successful download.
                pdfView.setVisibility(View.INVISIBLE);
                mTask.execute(file_url);
            }else {
                // With no connected network nothing is downloaded; only a short toast is shown.
                Toast.makeText(QuestionFour.this,"تأكد من إتصالك بشبكة الإنترنت!!!",Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Returns true as soon as any network reported by the system is in the CONNECTED state. A null
     * manager or a null network array gives false.
     */
    public static boolean isConnectingToInternet(Context _context)
    {
        ConnectivityManager connectivity = (ConnectivityManager) _context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null)
        {
            NetworkInfo[] info = connectivity.getAllNetworkInfo();
            if (info != null)
                for (int i = 0; i < info.length; i++)
                    if (info[i].getState() == NetworkInfo.State.CONNECTED)
                    {
                        return true;
                    }

        }
        return false;
    }


    private void OpenFile() {
        File fixFile = Environment.getExternalStorageDirectory();
        String path = fixFile.getAbsolutePath();
        // Resolves to directory/unitfour/questionsfour/unitfourquestions.pdf, the same path
        // doInBackground writes to.
        File f = new File(directory,dest_file_path+File.separator+"unitfourquestions.pdf");
        pdfView.fromFile(f)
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
        pdfView.setVerticalScrollBarEnabled(true);

    }

    /**
     * Downloads file_url on a background thread and reports percent progress to the dialog.
     * doInBackground returns null on success or the exception text on failure, and onPostExecute
     * uses that to choose between opening the PDF and showing the error.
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
            isCanceled=false;
            mProgressDialog = new ProgressDialog(QuestionFour.this);
            mProgressDialog.setMessage("جاري التنزيل...");
            mProgressDialog.setIndeterminate(true);
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            // Back presses and outside touches cannot dismiss the dialog, so its negative button
            // is the way to cancel from here.
            mProgressDialog.setCancelable(false);
            mProgressDialog.setButton(DialogInterface.BUTTON_NEGATIVE,"إلغاء",new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    if (mTask!=null){
                        // cancel(true) interrupts the background thread. The partial folder is
                        // then deleted so loadData downloads again next time; a failed delete is
                        // silently ignored in this handler.
                        mTask.cancel(true);
                        isCanceled=true;
                        File f = new File(directory,dest_file_path);
                        try {
                            FileUtils.deleteDirectory(f);
                        } catch (IOException e) {
                        }
                        Toast.makeText(QuestionFour.this,"تم إلغاء تحميل الملف!",Toast.LENGTH_SHORT).show();
                        // Leaves the viewer for UnitFour and finishes this activity so it is not
                        // returned to mid-cancel.
                        Intent i1 = new Intent(getApplicationContext(),UnitFour.class);
                        startActivity(i1);
                        finish();
                    }
                }
            });
            mProgressDialog.show();

            // keep the screen and CPU on while the file is downloading
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            // The lock is tagged with the task's class name.
            mWakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK,
                    getClass().getName());
            mWakeLock.acquire();

            new Thread(new Runnable() {
                @Override
                public void run() {
                    mProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialogInterface) {
                            if (mTask!=null){
                                mTask.cancel(true);
                                isCanceled=true;
                                File f = new File(directory,dest_file_path);
                                try {
                                    FileUtils.deleteDirectory(f);
                                } catch (IOException e) {
                                    Toast.makeText(QuestionFour.this,"حدث خطأ في تحميل الملفات ....الرجاء حذف الملفات يدوياً",Toast.LENGTH_SHORT).show();
                                }
                                Toast.makeText(QuestionFour.this,"تم إلغاء تحميل الملف!",Toast.LENGTH_SHORT).show();
                                Intent i1 = new Intent(getApplicationContext(),UnitFour.class);
                                startActivity(i1);
                                finish();
                            }
                        }
                    });
                }
            });

        }

        @Override
        protected String doInBackground(String... f_url) {
            //Wakelock
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            // The lock taken in onPreExecute is released and replaced by a new one, so exactly one
            // lock is held when onPostExecute or onCancelled releases it.
            mWakeLock.release();
            mWakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK,
                    getClass().getName());
            mWakeLock.acquire();

            File f = new File(directory, dest_file_path);

            int count;
            try {
                URL url = new URL(file_url);
                URLConnection conection = url.openConnection();
                conection.connect();
                // getting file length
                int lenghtOfFile = conection.getContentLength();

                // input stream to read file - with 8k buffer
                InputStream input = new BufferedInputStream(url.openStream(), 8192);

                // Output stream to write file
                String filename = file_url.substring(file_url.lastIndexOf('/')+1);
                // f + "/" + filename uses File.toString, giving
                // .../unitfour/questionsfour/unitfourquestions.pdf.
                OutputStream output = new FileOutputStream(f + "/" + filename);

                // Each read fills up to 1,048,576 bytes of this array, and count says how many
                // actually arrived.
                int BUFFER_SIZE = 1048576;
                byte data[] = new byte[BUFFER_SIZE];

                long total = 0;

                while ((count = input.read(data)) != -1) {
                    // Example: for a 2,000,000-byte file, after 500,000 bytes the percent is
                    // 500,000*100/2,000,000 = 50. Because total is a long, total*100 does not
                    // overflow for files larger than about 21 MB.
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
                FileUtils.deleteQuietly(f);
                // Any failure, such as an I/O error, is logged and its text is returned.
                // onPostExecute shows that text and does not open the viewer.
                return String.valueOf(e);
            }

            // A null result tells onPostExecute the download succeeded.
            return null;
        }

        @Override
        protected void onProgressUpdate(String... progress) {

            // The first update switches the dialog from an indeterminate spinner to a 0–100 bar.
            mProgressDialog.setIndeterminate(false);
            mProgressDialog.setMax(100);
            mProgressDialog.setProgress(Integer.parseInt(progress[0]));

        }

        @Override
        protected void onPostExecute(String message) {
            // dismiss the dialog after the file was downloaded
            mWakeLock.release();
            mProgressDialog.dismiss();
            // A non-null message means doInBackground failed, so the method returns after the
            // error toast without showing or loading the PDF.
            if (message!= null){
                Toast.makeText(QuestionFour.this,"يوجد خطأ: "+message,Toast.LENGTH_SHORT).show();
                return;
            } else{
                Toast.makeText(QuestionFour.this,"تم تحميل الملف بنجاح",Toast.LENGTH_SHORT).show();
            }

            pdfView.setVisibility(View.VISIBLE);
            // The file is complete at this point, so the same open path used for an existing
            // folder is reused.
            OpenFile();

        }

        // A cancel skips onPostExecute.
        @Override
        protected void onCancelled() {
            // Releases the lock here because the cancel path never reaches the release in
            // onPostExecute.
            mWakeLock.release();
        }



    }
    @Override
    public void onResume() {
        super.onResume();
    }
    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen mid-download counts as a cancel: the task is stopped, the
        // half-written folder is deleted and UnitFour is started. A finished task is left alone.
        if (mTask.getStatus() == AsyncTask.Status.RUNNING) {
            if (mTask!=null){
                mTask.cancel(true);
                isCanceled=true;
                File f = new File(directory,dest_file_path);
                try {
                    FileUtils.deleteDirectory(f);
                } catch (IOException e) {
                    Toast.makeText(QuestionFour.this,"حدث خطأ في تحميل الملفات ....الرجاء حذف الملفات يدوياً",Toast.LENGTH_SHORT).show();
                }
                Toast.makeText(QuestionFour.this,"تم إلغاء تحميل الملف!",Toast.LENGTH_SHORT).show();
                Intent i = new Intent(getApplicationContext(),UnitFour.class);
                startActivity(i);
                finish();
            }


        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Applies the same cancel-and-clean-up steps as onPause when the download is still
        // running.
        if (mTask.getStatus() == AsyncTask.Status.RUNNING) {
            if (mTask!=null){
                mTask.cancel(true);
                isCanceled=true;
                File f = new File(directory,dest_file_path);
                try {
                    FileUtils.deleteDirectory(f);
                } catch (IOException e) {
                    Toast.makeText(QuestionFour.this,"حدث خطأ في تحميل الملفات ....الرجاء حذف الملفات يدوياً",Toast.LENGTH_SHORT).show();
                }
                Toast.makeText(QuestionFour.this,"تم إلغاء تحميل الملف!",Toast.LENGTH_SHORT).show();
                Intent i = new Intent(getApplicationContext(),UnitFour.class);
                startActivity(i);
                finish();
            }


        }
        // Runs whether or not a download was running. FLAG_ACTIVITY_CLEAR_TOP reuses an existing
        // UnitFour in the task and clears the activities above it.
        Intent intent = new Intent(this, UnitFour.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();


    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater=getMenuInflater();
        inflater.inflate(R.menu.menu_delete,menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // After the dialog is shown, the delete item still reaches the switch below and goes to
        // the superclass default.
        if (item.getItemId() == R.id.menu_item_delete) {
            showDeletingDialog();
        }
        switch (item.getItemId()){

            // The up arrow enabled in onCreate simply finishes this activity.
            case android.R.id.home: {
                finish();
                return true;
            }
            default: return super.onOptionsItemSelected(item);
        }

    }

    private void showDeletingDialog(){

        // Same folder that loadData checks and the download fills, so removing it makes the next
        // visit download again.
        final File file = new File(Environment.getExternalStorageDirectory()+ File.separator+"/science10/unitfour/questionsfour");

        AlertDialog.Builder builder = new AlertDialog.Builder(QuestionFour.this);
        builder.setTitle("حذف الملف");
        builder.setMessage("سيتم حذف الملف والعودة إلى الشاشة الرئيسية...هل تريد حذف الملف؟");
        builder.setPositiveButton("نعم", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    // A failed delete only prints a stack trace, and the activity still finishes.
                    FileUtils.deleteDirectory(file);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                dialog.dismiss();
                QuestionFour.this.finish();
            }
        }).setNegativeButton("لا", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog dialog =builder.create();
        dialog.show();
    }
    private static final int MEGABYTE = 1048576;
}
