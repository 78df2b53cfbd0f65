/*
 * Shows one exam PDF, downloading it into a folder on external storage the first time and
 * rendering it with a PDFView after that. onCreate calls loadData, which opens the stored file if
 * its folder exists, or, when a network is connected, creates the folder and runs the
 * DownloadFiles task, whose onPostExecute then calls OpenFile. The folder's existence is the only
 * marker of a finished download. For that reason the cancel paths in onPause, onBackPressed and
 * the progress dialog's button, the download's error path and the delete menu each remove that
 * folder. The task's callbacks share the progress dialog and a wake lock, which is released in
 * onPostExecute or onCancelled.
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

public class ExamY extends AppCompatActivity {
    /**
     * A new task is built on each loadData call, since an AsyncTask can be executed only once; the
     * pause, back and dialog handlers all cancel through this reference.
     */
    private DownloadFiles mTask;
    private PDFView pdfView;
    Boolean status;
    boolean isCanceled;
    ProgressDialog mProgressDialog;
    /**
     * The text after the last '/' in this URL, "examY.pdf", becomes the saved file name in
     * doInBackground.
     */
    String file_url = "https://dl.dropboxusercontent.com/s/eh393a92telndur/examY.pdf";
    Integer pageNumber = 0;
    /**
     * Size of the read buffer in doInBackground, 1024 * 1024 = 1,048,576 bytes per read call at
     * most.
     */
    final private static int MEGABYTE = 1024 * 1024;
    String completePath = Environment.getExternalStorageDirectory() + "//science10/exams/examY/examY.pdf";
    File pdfFile = new File(completePath);
    /**
     * java.io.File collapses the doubled separator and drops the trailing slash, so appending
     * dest_file_path to this as a string gives ".../science10/exams/examY".
     */
    File directory = new File(Environment.getExternalStorageDirectory() + File.separator + "/science10/");
    /**
     * The leading slash lets plain string concatenation and new File(directory, dest_file_path)
     * name the same folder.
     */
    String dest_file_path = "/exams/examY" ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
       super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_file); // it will load the activity layout
        ActionBar bar = getSupportActionBar(); //to get access to action bar.
        bar.setDisplayHomeAsUpEnabled(true); //to make button in action bar enabled or not.
        bar.setHomeButtonEnabled(true);
        setTitle(getString(R.string.one_Y));

        //getting references to objects in the layout
        pdfView = (PDFView) findViewById(R.id.pdfView);
        // Runs after pdfView is assigned, because loadData may call OpenFile at once.
        loadData();
    }

    //to load pdf file
    private void loadData () {
        mTask = new DownloadFiles(this);

        // Tests the folder, not the PDF inside it. This works because every cancel and failure
        // path deletes the folder.
        File file = new File(directory+dest_file_path);
        //check if the file is downloaded, if yes,then show it. if no, then download it then show it.
        if (file.exists()) {
            pdfView.setVisibility(View.VISIBLE);
            OpenFile ();
        } else {
            if (isConnectingToInternet(this)) {
                // FileOutputStream does not create missing parent folders, so the folder must
                // exist before the task writes into it.
                file.mkdirs();
                // Kept hidden until onPostExecute shows it after a successful download.
                pdfView.setVisibility(View.INVISIBLE);
                mTask.execute(file_url);
            } else {
                // Nothing is created on this path, so opening the screen again retries the check.
                Toast.makeText(this, "تأكد من إتصالك بشبكة الإنترنت!!!", Toast.LENGTH_SHORT).show();
            }
        }
    }


    //to check if there is an Internet connection
    public static boolean isConnectingToInternet(Context context) {
        // Returns true as soon as any network reports CONNECTED. It returns false when the service
        // is unavailable, the array is null or empty, or no entry is connected.
        ConnectivityManager connectivity = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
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
    private void OpenFile () {
        Environment.getExternalStorageDirectory().getAbsolutePath();
        // Same path that doInBackground writes to: the folder plus the file name taken from
        // file_url.
        File file = new File (directory+dest_file_path+File.separator+"examY.pdf");


        //to create an instance from PDFView class.
        pdfView.fromFile(file)
                .defaultPage(pageNumber)
                .enableSwipe(true)
                .swipeHorizontal(false)
                .enableSwipe(true)
                .enableDoubletap(true)
                .enableAnnotationRendering(true)
                .enableAntialiasing(true)
                .scrollHandle(new DefaultScrollHandle(this))
                .spacing(10) //it is a space between every page
                .load(); // to load all

        //to fit the page to the width of the view
        pdfView.fitToWidth(pageNumber);
        // The view is then loaded at pageNumber (0, the first page), with vertical swiping, a
        // scroll handle and 10 units of spacing between pages.
        pdfView.setVerticalScrollBarEnabled(true);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    //this is the overriding 'onPause()' method to cancel all opreations
    public void onPause() {
        // Leaving the screen while the download runs cancels it, because the activity finishes
        // rather than resuming a half-written file.
        super.onPause();
        //destroy our task when paused
        if (mTask.getStatus() == AsyncTask.Status.RUNNING) {
            if (mTask != null) {
                mTask.cancel(true);
                // Set flag
                isCanceled = true;
                // Removing the folder keeps a partial PDF from passing the existence check in
                // loadData on the next visit.
                File file = new File(directory, dest_file_path);
                try {
                    FileUtils.deleteDirectory(file);
                }
                catch(IOException e) {
                    Toast.makeText(ExamY.this, "حدث خطأ في تحميل الملفات ....الرجاء حذف الملفات يدوياً", Toast.LENGTH_SHORT).show();
                }
                Toast.makeText(ExamY.this,"تم إلغاء تحميل الملف!",Toast.LENGTH_SHORT).show();
                // After cancelling, the user returns to the exams list and this activity closes.
                Intent intent = new Intent(getApplicationContext() , ExamsActivit.class);
                startActivity(intent);
                finish();
            }

        }
    }

    @Override
    //this is the overriding 'onBackPressed()' method to cancel all opreations
    public void onBackPressed() {
        // The default back handling runs first; the cancel and cleanup below still happen only
        // while the task is running.
        super.onBackPressed();
        //destroy our task when backed
        if (mTask.getStatus() == AsyncTask.Status.RUNNING) {
            if (mTask != null) {
                mTask.cancel(true);
                // Set flag
                isCanceled = true;
                File file = new File(directory, dest_file_path);
                try {
                    FileUtils.deleteDirectory(file);
                }
                catch(IOException e) {
                    Toast.makeText(ExamY.this, "حدث خطأ في تحميل الملفات ....الرجاء حذف الملفات يدوياً", Toast.LENGTH_SHORT).show();
                }
                Toast.makeText(ExamY.this,"تم إلغاء تحميل الملف!",Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(getApplicationContext() , ExamsActivit.class);
                startActivity(intent);
                finish();
            }
        }
        // Reached in every case. CLEAR_TOP reuses an ExamsActivit already in the back stack and
        // closes the activities above it.
        Intent i = new Intent(ExamY.this, ExamsActivit.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        finish();
    }
    /**
     * Downloads file_url into the exam folder on a background thread. It reports whole-number
     * percentages to the dialog and returns null on success or the exception text on failure.
     */
    private class DownloadFiles extends AsyncTask<String, String, String> {
        private Context context;
        private PowerManager.WakeLock mWakeLock;

        public DownloadFiles(Context context) {
            this.context = context;
        }

        //before running main task
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Reset at the start of each run; each cancel path sets it back to true.
            isCanceled = false;

            mProgressDialog = new ProgressDialog(ExamY.this);
            mProgressDialog.setMessage("جاري التنزيل...");
            mProgressDialog.setIndeterminate(true);
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            // The back key and outside touches cannot dismiss the dialog, so its negative button
            // is the dialog's only way to stop the download.
            mProgressDialog.setCancelable(false);
            mProgressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "إلغاء", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // Same cleanup as onPause: cancel the task, delete the partial folder, and
                    // return to the exams list.
                    if (mTask != null) {
                        mTask.cancel(true);
                        isCanceled = true;
                        File file = new File(directory, dest_file_path);
                        try {
                            FileUtils.deleteDirectory(file);
                        }
                        catch(IOException e) {

                        }
                        Toast.makeText(ExamY.this,"تم إلغاء تحميل الملف!",Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(getApplicationContext() , ExamsActivit.class);
                        startActivity(intent);
                        finish();
                    }
                }
            });
            mProgressDialog.show();

            // A screen-bright wake lock keeps the screen on while downloading, keyed by the class
            // name.
            PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            // A screen-bright wake lock keeps the screen on while downloading. doInBackground
            // releases it.
            mWakeLock = powerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, getClass().getName());
            mWakeLock.acquire();

            // the thread is created but never started
            Thread cT = new Thread(new Runnable() {
                @Override
                public void run() {
                    mProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialogInterface) {
                            if (mTask != null) {
                                mTask.cancel(true);
                                // Set flag
                                isCanceled = true;
                                File file = new File(directory, dest_file_path);
                                try {
                                    FileUtils.deleteDirectory(file);
                                }
                                catch(IOException e) {
                                    Toast.makeText(ExamY.this, "حدث خطأ في تحميل الملفات ....الرجاء حذف الملفات يدوياً", Toast.LENGTH_SHORT).show();
                                }
                                Toast.makeText(ExamY.this,"تم إلغاء تحميل الملف!",Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent(getApplicationContext() , ExamsActivit.class);
                                startActivity(intent);
                                finish();
                            }
                        }
                    });
                }
            });

        }
        //running main task
        @Override
        protected String doInBackground(String... f_url) {
            mWakeLock.release();
            PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            mWakeLock = powerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, getClass().getName());
            mWakeLock.acquire();
            // Destination folder, created by loadData before execute.
            File file = new File(directory, dest_file_path);
           try {
               URL url = new URL(file_url);
               URLConnection connection = url.openConnection();
               connection.connect();

               // The content length is the divisor for the percentage below.
               int lenghtOfFile = connection.getContentLength();

               // input stream to read file - with 8k buffer
               InputStream input = new BufferedInputStream(url.openStream(), 8192);

               // With the current URL this yields "examY.pdf".
               String fileName = file_url.substring(file_url.lastIndexOf('/') + 1);

               // Produces ".../science10/exams/examY/examY.pdf", which is what OpenFile reads.
               OutputStream output = new FileOutputStream(file + "/" + fileName);

               byte data[] = new byte[MEGABYTE];

               long total = 0;

               int count;
               // read returns how many bytes it filled, up to the buffer size, and -1 at end of
               // stream. Only count bytes are written each pass.
               while ((count = input.read(data)) != -1) {
                   total += count;
                   // The multiplication uses long, so large files do not overflow int. For
                   // example, 500,000 of 2,000,000 bytes gives 50,000,000 / 2,000,000 = 25.
                   publishProgress("" + (int) ((total * 100) / lenghtOfFile));
                   output.write(data, 0, count);
               }
               output.flush();

               // closing streams
               output.close();
               input.close();

           } catch (Exception e) {
               // Any failure in the connect, read or write steps lands here.
               Log.e("Error: ", String.valueOf(e));
               // A failed download leaves no folder, so the next visit downloads again.
               FileUtils.deleteQuietly(file);
               // A non-null result tells onPostExecute to show the error and skip opening the
               // file.
               return String.valueOf(e);
           }

           // Null signals success to onPostExecute.
           return null;
        }

       protected void onProgressUpdate(String... progress) {
           // The first update switches the dialog from the spinning style to a 0 to 100 bar.
           mProgressDialog.setIndeterminate(false);
           mProgressDialog.setMax(100);
           // The value is the string built in doInBackground, such as "25".
           mProgressDialog.setProgress(Integer.parseInt(progress[0]));

       }

       @Override
       protected void onPostExecute(String unused) {
           // Runs on the main thread after a finished or failed download. It releases the wake
           // lock and closes the dialog in both cases.
           mWakeLock.release();
           mProgressDialog.dismiss();
           // On error the view stays hidden, and the folder has already been deleted in
           // doInBackground.
           if (unused != null) {
               Toast.makeText(ExamY.this, "يوجد خطأ: " + unused, Toast.LENGTH_SHORT).show();
               return;
           }
           else
               Toast.makeText(ExamY.this, "تم تحميل الملف بنجاح", Toast.LENGTH_SHORT).show();
           // Shown only after a successful download, then filled by OpenFile.
           pdfView.setVisibility(View.VISIBLE);
           OpenFile ();

       }

       // A cancel skips onPostExecute.
       @Override
       protected void onCancelled() {
           // Without this, a cancelled download would keep the screen-bright wake lock held.
           mWakeLock.release();
       }
   }//end async class

    @Override
    //to create menu option to delete the folder of the downloaded file
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds the delete item that leads to showDeletingDialog.
        getMenuInflater().inflate(R.menu.menu_delete, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    //this overriding is to set every item in action bar to its action
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // After the delete dialog is shown, control still falls through to the switch below, which
        // does not match this id.
        if (id == R.id.menu_item_delete) {
            showDeletingDialog();
        }

        //the home button closes the activity
        switch (item.getItemId()) {
            // The action bar's up button just closes the activity, with no return value from
            // super.
            case android.R.id.home: {
                finish();
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    private void showDeletingDialog() {
        // Same folder that loadData checks. Deleting it makes the next visit download the PDF
        // again.
        final File file = new File(Environment.getExternalStorageDirectory() + File.separator + "/science10/exams/examY");

        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);

        alertDialog.setTitle("حذف الملف");

        alertDialog.setMessage("سيتم حذف الملف والعودة إلى الشاشة الرئيسية...هل تريد حذف الملف؟");

        alertDialog.setPositiveButton("نعم", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                try {
                    // Removes the folder along with the PDF inside it, then closes the screen.
                    FileUtils.deleteDirectory(file);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                dialog.dismiss();
                finish();
            }
        });

        // Closes the dialog and leaves the file and the screen as they are.
        alertDialog.setNegativeButton("لا", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        alertDialog.create().show();

    }
}
