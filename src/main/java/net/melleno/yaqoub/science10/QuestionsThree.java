/*
 * Shows a unit question PDF kept on external storage, and downloads it first when its folder is
 * missing. loadData picks the path by checking for the science10/unitthree/questionsthree folder.
 * If the folder exists, OpenFile renders the PDF in the PDFView. Otherwise, when a network is
 * connected, loadData creates the folder and runs DownloadFiles; its progress dialog, wake lock
 * and stream copy end in onPostExecute, which calls OpenFile. Cancelling from the dialog, or
 * pausing or pressing back while the task runs, cancels the task, deletes the folder and returns
 * to UThree, and the delete menu item removes the same folder, so the next visit downloads again.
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

public class QuestionsThree extends AppCompatActivity {

    ProgressDialog mProgressDialog;
    String file_url = "https://downloads.example/s/unitthreequestions.pdf";
    String completePath = Environment.getExternalStorageDirectory()+"//science10/unitthree/questionsthree/unitthreequestions.pdf";
    File completeFile = new File(completePath);
    private PDFView pdfView;
    /**
     * This path is relative to directory, and the two together give
     * science10/unitthree/questionsthree. That folder's existence marks the PDF as downloaded, and
     * it is the folder every cancel path deletes.
     */
    String dest_file_path = "/unitthree/questionsthree";
    Boolean status;
    /**
     * OpenFile shows this page first; 0 is the first page.
     */
    Integer pageNumber = 0;
    /**
     * Root of this screen's downloads on external storage; File collapses the doubled separators
     * in the built path.
     */
    File directory = new File(Environment.getExternalStorageDirectory() + File.separator + "/science10/");
    /**
     * A new task is made on every loadData call, because an AsyncTask runs only once; onPause and
     * onBackPressed read its status.
     */
    private DownloadFiles mTask;
    boolean isCanceled;
    /**
     * Size of the read buffer in doInBackground, so each read moves at most 1,048,576 bytes.
     */
    private static final int MEGABYTE = 1024 * 1024;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_file);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        pdfView = (PDFView) findViewById(R.id.pdfView);
        loadData();
    }
    // show the stored pdf, or download it first if it is missing
    private void loadData() {
        // The task is created before the branch, so onPause and onBackPressed can read its status
        // even when the PDF is already stored and the task never runs.
        mTask = new DownloadFiles(this);
        File file = new File(directory, dest_file_path);
        // Only the folder is checked, not the PDF inside it. The error and cancel paths delete the
        // folder so that a partial download is not taken as present.
        if(file.exists()) {
            pdfView.setVisibility(View.VISIBLE);
            OpenFile();
        }else{
            if(isConnectingToInternet(this)) {
                // The folder must exist before doInBackground opens its output file inside it.
                file.mkdirs();
                // The view stays hidden until onPostExecute loads the new file.
                pdfView.setVisibility(View.INVISIBLE);
                mTask.execute(file_url);
            }else
                Toast.makeText(QuestionsThree.this, "تأكد من إتصالك بشبكة الإنترنت!!!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns true as soon as any reported network is CONNECTED. It returns false when the service
     * or the list is missing, or when no entry is connected.
     */
    public static boolean isConnectingToInternet(Context _context)
    {
        ConnectivityManager connectivityManager = (ConnectivityManager) _context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null)
        {
            NetworkInfo[] info = connectivityManager.getAllNetworkInfo();
            if (info != null)
            {
                for (int i = 0; i < info.length; i++)
                {
                    if (info[i].getState() == NetworkInfo.State.CONNECTED)
                    {
                        return true;
                    }
                }
            }
        }
        return false;
    }
    // load pdf from File
    private void OpenFile(){
        String root = Environment.getExternalStorageDirectory().getAbsolutePath();
        // Same folder that loadData checks, plus the file name that the download takes from
        // file_url.
        File file = new File(directory, dest_file_path + File.separator + "unitthreequestions.pdf");
        // Vertical scrolling with a draggable scroll handle, opening at pageNumber.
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
        pdfView.setVerticalScrollBarEnabled(true);
    }

    /**
     * Async Task to download file from URL
     */
    private class DownloadFiles extends AsyncTask<String, String, String> {
       private Context context;
        /**
         * Held from onPreExecute until onPostExecute or onCancelled releases it; doInBackground
         * replaces it once.
         */
        private PowerManager.WakeLock mWakeLock;

        public DownloadFiles(Context context) {
            this.context = context;
        }

        /**
         * Before starting background thread
         * Show Progress Bar Dialog
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Reset on each run, so an earlier cancel does not carry over.
            isCanceled = false;
            mProgressDialog = new ProgressDialog(QuestionsThree.this);
            mProgressDialog.setMessage("جاري التنزيل...");
            // The bar spins until the first onProgressUpdate switches it to a 0-100 bar.
            mProgressDialog.setIndeterminate(true);
            // For Showing Determinate Progress
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            // Back and outside taps don't close the dialog, which leaves the negative button as
            // the way to cancel.
            mProgressDialog.setCancelable(false);
            mProgressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "إلغاء", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int i) {
                    // Cancels with interrupt and removes the partial folder so loadData downloads
                    // again next time. It then opens UThree and closes this screen.
                    if (mTask != null) {
                        mTask.cancel(true);
                        isCanceled = true;
                        File file = new File(directory, dest_file_path);
                        try {
                            FileUtils.deleteDirectory(file);
                        } catch (IOException e) {

                        }
                        Toast.makeText(QuestionsThree.this, "تم إلغاء تحميل الملف!", Toast.LENGTH_SHORT).show();
                        Intent n = new Intent(getApplicationContext(), UThree.class);
                        startActivity(n);
                        finish();
                    }
                }
            });
            mProgressDialog.show();
            // keep the device awake during the download
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            // The wake lock tag is the task's class name; doInBackground releases it.
            mWakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, getClass().getName());
            mWakeLock.acquire();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    mProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialogInterface) {
                            if (mTask != null) {
                                mTask.cancel(true);
                                isCanceled = true;
                                File file = new File(directory, dest_file_path);
                                try {
                                    FileUtils.deleteDirectory(file);
                                } catch (IOException e) {
                                    Toast.makeText(QuestionsThree.this, "حدث خطأ في تحميل الملفات ....الرجاء حذف الملفات يدوياً", Toast.LENGTH_SHORT).show();
                                }
                                Toast.makeText(QuestionsThree.this, "تم إلغاء تحميل الملف!", Toast.LENGTH_SHORT).show();
                                Intent n = new Intent(getApplicationContext(), UThree.class);
                                startActivity(n);
                                finish();
                            }
                        }
                    });
                }
            });
        }

        /**
         * Downloading file in background thread
         */
        @Override
        protected String doInBackground(String... f_url) {
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            // Swaps the lock from onPreExecute for a new one with the same tag. Exactly one lock
            // is then held when onPostExecute or onCancelled releases it.
            mWakeLock.release();
            mWakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, getClass().getName());
            mWakeLock.acquire();
            File file = new File(directory, dest_file_path);
            try {
                URL url = new URL(file_url);
                URLConnection connection = url.openConnection();
                connection.connect();
                // this will be useful so that you can show a tipical 0-100%
                // progress bar
                int lenghtOfFile = connection.getContentLength();

                // download the file
                InputStream input = new BufferedInputStream(url.openStream(), 8192);

                // Output stream
                String fileName = file_url.substring(file_url.lastIndexOf('/') + 1);

                // Writes into the folder made by loadData, using the last path segment of file_url
                // (unitthreequestions.pdf), which is the name OpenFile expects.
                OutputStream output = new FileOutputStream(file+"/"+fileName);
                byte data[] = new byte[MEGABYTE];

                long total = 0;
                int count=0;
                while(true){
                    count = input.read(data );
                    // read returns -1 only at end of stream.
                    if(!(count != -1))
                        break;

                    // The percentage comes from the running total. For example, with a
                    // 2,000,000-byte file and 1,048,576 bytes read, 104,857,600 / 2,000,000 = 52,
                    // sent as the string "52".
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
                FileUtils.deleteQuietly(file);
                // Any failure returns the exception text, which onPostExecute shows instead of
                // opening the file; null means success.
                return String.valueOf(e);
            }
            return null;
        }

        /**
         * Updating progress bar
         */
        @Override
        protected void onProgressUpdate(String... progress
        ) {
            // setting percentage in progress dialog
            mProgressDialog.setIndeterminate(false);
            mProgressDialog.setMax(100);
            // The string from publishProgress is parsed back to an int for the bar.
            mProgressDialog.setProgress(Integer.parseInt(progress[0]));
        }

        /**
         * After completing background task
         * Dismiss the progress dialog after the file was downloaded
         **/
        @Override
        protected void onPostExecute(String download_error) {
            // Releases the lock acquired in doInBackground.
            mWakeLock.release();
            // dismiss the dialog after the file was downloaded
            mProgressDialog.dismiss();
            // On error the view stays hidden and no file is opened.
            if (download_error != null) {
                Toast.makeText(QuestionsThree.this, "يوجد خطأ: " + download_error, Toast.LENGTH_SHORT).show();
                return;
            }
            else
                Toast.makeText(QuestionsThree.this, "تم تحميل الملف بنجاح", Toast.LENGTH_SHORT).show();
            // Shows the view hidden before the download and renders the saved file.
            pdfView.setVisibility(View.VISIBLE);
            OpenFile();
        }

        // A cancel skips onPostExecute.
        @Override
        protected void onCancelled() {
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
        // Leaving the screen mid-download counts as a cancel: the task is interrupted, the partial
        // folder removed and UThree opened. A finished task, or one still PENDING because the PDF
        // was already stored, is left alone.
        if (mTask.getStatus() == AsyncTask.Status.RUNNING) {
            if (mTask != null) {
                mTask.cancel(true);
                isCanceled = true;
                File file = new File(directory, dest_file_path);
                try {
                    FileUtils.deleteDirectory(file);
                } catch (IOException e) {
                    Toast.makeText(QuestionsThree.this, "حدث خطأ في تحميل الملفات ....الرجاء حذف الملفات يدوياً", Toast.LENGTH_SHORT).show();
                }
                Toast.makeText(QuestionsThree.this, "تم إلغاء تحميل الملف!", Toast.LENGTH_SHORT).show();
                Intent n = new Intent(getApplicationContext(), UThree.class);
                startActivity(n);
                finish();
            }


        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Same cancel steps as onPause. Afterwards UThree is always started with CLEAR_TOP, which
        // clears activities above an existing UThree rather than stacking another.
        if (mTask.getStatus() == AsyncTask.Status.RUNNING) {
            if (mTask != null) {
                mTask.cancel(true);
                isCanceled = true;
                File file = new File(directory, dest_file_path);
                try {
                    FileUtils.deleteDirectory(file);
                } catch (IOException e) {
                    Toast.makeText(QuestionsThree.this, "حدث خطأ في تحميل الملفات ....الرجاء حذف الملفات يدوياً", Toast.LENGTH_SHORT).show();
                }
                Toast.makeText(QuestionsThree.this, "تم إلغاء تحميل الملف!", Toast.LENGTH_SHORT).show();
                Intent n = new Intent(getApplicationContext(), UThree.class);
                startActivity(n);
                finish();
            }


        }

        Intent intent = new Intent(QuestionsThree.this,UThree.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_delete,menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId()== R.id.menu_item_delete)
        {
            showDeletingDialog();
        }

        // The home arrow only closes this screen, returning to whatever started it.
        if(item.getItemId()==android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void showDeletingDialog()
    {
        // Same folder as directory plus dest_file_path; deleting it makes loadData download again
        // on the next visit.
        final File dir = new File(Environment.getExternalStorageDirectory()+File.separator+"/science10/unitthree/questionsthree");

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setTitle("حذف الملف");
        dialogBuilder.setMessage("سيتم حذف الملف والعودة إلى الشاشة الرئيسية...هل تريد حذف الملف؟");
        dialogBuilder.setPositiveButton("نعم", new DialogInterface.OnClickListener(){
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    FileUtils.deleteDirectory(dir);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                dialog.dismiss();
                // Closes the screen after deleting, so the removed PDF is not left on display.
                finish();
            }
        });
        dialogBuilder.setNegativeButton("لا", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog b = dialogBuilder.create();
        b.show();
    }


}
