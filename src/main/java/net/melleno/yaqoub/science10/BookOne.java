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

public class BookOne extends AppCompatActivity {
    // variables
    // pdf link
    String file_url = "https://dl.dropboxusercontent.com/s/rsg60aw4x7ecpld/UnitOne.pdf";
    /**
     * The first page, passed to defaultPage, which counts pages from zero.
     */
    Integer pageNumber = 0;

    private PDFView pdfView;
    // for progresbar and update pbar
    ProgressDialog mProgressDialog;
    // for downaloading files files
    private DownloadFiles mTask;
    // 1048576 = 1 MB
    private static final int MEGABYTE = 1024 * 1024;
    // if the user plaese to back and there is a runnig mtask abort it!
    boolean isCanceled;

    //stringComplete Path
    String completePath = Environment.getExternalStorageDirectory() + "//science10/unitone/book/UnitOne.pdf";

    // file of long path
    File completeFile = new File(completePath);
    // base directory of the downloaded files
    File directory = new File(Environment.getExternalStorageDirectory() + File.separator + "/science10/");
    /**
     * The leading slash is harmless because java.io.File collapses repeated separators. directory
     * plus this gives <external>/science10/unitone/book, the same folder that showDeletingDialog
     * deletes.
     */
    String dest_file_path = "/unitone/book";

    Boolean status;



    // start on create
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_file);
        // add the up navigation
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        //pdfView
        pdfView = findViewById(R.id.pdfView);

        //method of load the data from internet
        loadData();

    }
    //load data from internet or open the saved file

    private void loadData() {
        // file pdf

        mTask = new DownloadFiles(this);
        // Only the book folder is checked here, not the PDF inside it. Deleting the folder is what
        // makes the next visit download again.
        File f = new File(directory,dest_file_path);
        // if file exits or not / hide pdf view
        if (f.exists()){
            pdfView.setVisibility(View.VISIBLE);
            // show pdf
            OpenFile();
        }
        // file not exists / want to download
        // make dirs to download the file to it
        else {
            // start downloading files
            // check if there is internt connection
            if (isConnectingToInternet(this)){
                // Creates science10/unitone/book before the download starts, because
                // FileOutputStream in doInBackground does not create missing folders. The result of
                // mkdirs is not checked.
                f.mkdirs();
                // hide pdf view
                pdfView.setVisibility(View.INVISIBLE);
                // then start downloading files
                mTask.execute(file_url);
            }// if no path exists and no internet
            else Toast.makeText(this,"تأكد من إتصالك بشبكة الإنترنت!!!",Toast.LENGTH_SHORT).show();

        }
    }
    // Check intenet connection
    public static boolean isConnectingToInternet(Context context){
        ConnectivityManager connectivity = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null)
        {
            // Any network in the CONNECTED state is enough, and the loop returns on the first one.
            // The result is false when the service or the array is null, or when nothing is
            // connected.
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

    // method open the pdf
    private void OpenFile() {
        final String rootPathFile = Environment.getExternalStorageDirectory().getAbsolutePath();
        // downloaded file
        final File file = new File(directory,dest_file_path + File.separator+"UnitOne.pdf");
        // Vertical scrolling with 10 dp between pages. The scroll handle lets the user drag
        // through the pages.
        pdfView.fromFile(file)
                .defaultPage(pageNumber)
                .enableSwipe(true)
                .swipeHorizontal(false)
                .enableSwipe(true)
                .enableDoubletap(true)
                .enableAnnotationRendering(true)
                .enableAntialiasing(true)
                .scrollHandle(new DefaultScrollHandle(this))
                .spacing(10) // in dp* pdf scrolling
                .load();

        pdfView.setVerticalScrollBarEnabled(true);



    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // stop it and abort
        // Status to know the running status of the part
        if (mTask.getStatus()== AsyncTask.Status.RUNNING){
            if(mTask != null ) {
                mTask.cancel(true);
                isCanceled = true;
                // delete folder inthe android and file inside it
                // in this part
                // and delete the file when cancel


                // maked directory file to delete it
                File file = new File(directory,dest_file_path);

                // delete fil aand his folder
                try {
                    // Removes the book folder with any partial PDF, so the next loadData finds no
                    // folder and downloads again.
                    FileUtils.deleteDirectory(file);
                } catch (IOException e) {

                    Toast.makeText(this, "حدث خطأ في تحميل الملفات ....الرجاء حذف الملفات يدوياً", Toast.LENGTH_SHORT).show();

                }

                Toast.makeText(this, "تم إلغاء تحميل الملف!", Toast.LENGTH_SHORT).show();
                // After a cancel the user returns to UnitOne, and this activity is closed.
                Intent intent = new Intent(getApplicationContext(), UnitOne.class);
                startActivity(intent);
                finish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // if there is an executing task and i back it will abort
        // stop it and abort
        // Status to know the running status of the part
        if (mTask.getStatus()== AsyncTask.Status.RUNNING){
            if(mTask != null ) {
                mTask.cancel(true);
                isCanceled = true;
                // delete folder inthe android and file inside it
                // in this part
                // and delete the file when cancel


                // maked directory file to delete it
                File file = new File(directory,dest_file_path);

                // delete fil aand his folder
                try {
                    FileUtils.deleteDirectory(file);
                } catch (IOException e) {

                    Toast.makeText(this, "حدث خطأ في تحميل الملفات ....الرجاء حذف الملفات يدوياً", Toast.LENGTH_SHORT).show();

                }

                Toast.makeText(this, "تم إلغاء تحميل الملف!", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(getApplicationContext(), UnitOne.class);
                startActivity(intent);
                finish();
            }
        }
        //back to unit one
        Intent intent = new Intent(BookOne.this, UnitOne.class);
        // CLEAR_TOP brings an existing UnitOne to the front and clears the activities above it,
        // instead of stacking a new copy.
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
        // if click on delete menu will delete file in asking
        if (item.getItemId() == R.id. menu_item_delete) {
            // show dialog of deleting
            showDeletingDialog();
        }
        // back button
        switch (item.getItemId() ){

            // The up arrow only finishes the activity. onPause still runs and does the cancel
            // cleanup if a download is running.
            case android.R.id .home:
                finish();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    // show dilaog function

    private void showDeletingDialog() {
        // This local hides the field of the same name. It points straight at the book folder, so
        // the next visit downloads again.
        final File directory = new File(Environment.getExternalStorageDirectory() + File.separator + "/science10/unitone/book");

        // make a dilaog and ask to delete file
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("حذف الملف");
        builder.setMessage("سيتم حذف الملف والعودة إلى الشاشة الرئيسية...هل تريد حذف الملف؟");
        builder.setPositiveButton("نعم", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                // if he agree to delte ok is clicked
                try {
                    // delete file
                    FileUtils.deleteDirectory(directory);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                dialogInterface.dismiss();
                finish();

            }
        });
        // if thay will not  delete
        builder.setNegativeButton("لا", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();

            }
        });
        // then show the dialog
        final AlertDialog alertDialog = builder.create();
        alertDialog.show();

    }
    // start downloading Asyncktask class
    // async task ===> AsyncTask <params , progress , result>

    private class DownloadFiles extends  AsyncTask<String,String,String> {
        private PowerManager.WakeLock mWakeLock;
        private Context context;
        public DownloadFiles(Context context) {
            this.context = context;
        }

        // before downloading files
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Reset at the start of every run, so a cancel from an earlier run does not carry
            // over.
            isCanceled = false;
            mProgressDialog = new ProgressDialog(BookOne.this);
            mProgressDialog.setMessage("جاري التنزيل...");
            mProgressDialog.setIndeterminate(true);
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            // Back presses and outside touches do not dismiss the dialog. Only the negative button
            // stops the download.
            mProgressDialog.setCancelable(false);
            mProgressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "إلغاء", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (mTask != null) {
                        mTask.cancel(true);
                        isCanceled = true;
                        // delete folder inthe android and file inside it
                        // in this part
                        // and delete the file when cancel

                        // maked directory file to delete it
                        File file = new File(directory,dest_file_path);

                        // delete fil aand his folder
                        try {
                            // Deletes the partial download so a later visit starts clean. A failed
                            // delete is ignored here, unlike in onPause.
                            FileUtils.deleteDirectory(file);
                        } catch (IOException e) {
                            // ignored
                        }

                            Toast.makeText(BookOne.this, "تم إلغاء تحميل الملف!", Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(getApplicationContext(), UnitOne.class);
                            startActivity(intent);
                            finish();
                        }
                    }

            });
            mProgressDialog.show();

            // start download
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            // Keeps the screen on and bright while the download runs.
            mWakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK,getClass().getName());
            // keep it
            this.mWakeLock.acquire();

            // the thread is created but never started, so the cancel listener is not set
            new Thread(new Runnable() {
                @Override
                public void run() {
                    mProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            if (mTask != null) {
                                mTask.cancel(true);
                                isCanceled = true;
                                // delete folder inthe android and file inside it
                                // in this part
                                // and delete the file when cancel

                                // maked directory file to delete it
                                File file = new File(directory,dest_file_path);

                                // delete fil aand his folder
                                try {
                                    FileUtils.deleteDirectory(file);
                                } catch (IOException e) {

                                    Toast.makeText(BookOne.this, "حدث خطأ في تحميل الملفات ....الرجاء حذف الملفات يدوياً", Toast.LENGTH_SHORT).show();

                                }

                                Toast.makeText(BookOne.this, "تم إلغاء تحميل الملف!", Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent(getApplicationContext(), UnitOne.class);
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
            mWakeLock.release();
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            mWakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK,getClass().getName());
            // keep it
            this.mWakeLock.acquire();
            // directory of the downloaded file
            File folder = new File(directory,dest_file_path);

            try {
                URL url = new URL(file_url);
                URLConnection connection = url.openConnection();
                // connect to url
                connection.connect();

                // file size
                int fileLength = connection.getContentLength();

                // download file
                InputStream input = new BufferedInputStream(url.openStream(),8192);

                // file name
                // file url
                String file_name = file_url.substring(file_url.lastIndexOf('/') + 1);
                // Output file stream
                OutputStream output = new FileOutputStream(folder+"/"+file_name);

                // Each read fills at most 1,048,576 bytes and may return fewer, so only count
                // bytes are written and added to total.
                byte[] data = new byte[MEGABYTE];
                long total = 0;
                int count;
                while((count = input.read(data)) != -1){
                    total +=count;
                    //Publishing the progerss
                    publishProgress(""+(int)(total*100/fileLength));
                    // writting the files
                    output.write(data,0,count);

                }
                // flushing and closing the stream
                output.flush();
                output.close();
                input.close();
            } catch (Exception e) {
                Log.e("Error: ", String.valueOf(e));
                // A failed download leaves no folder, so the next visit downloads again.
                FileUtils.deleteQuietly(folder);
                return String.valueOf(e);
            }
            return null;
        }

        // on progressed
        @Override
        protected void onProgressUpdate(String... values) {
            // The first update turns the indeterminate bar into a 0 to 100 bar. values[0] is the
            // percent string published from doInBackground.
            mProgressDialog.setIndeterminate(false);
            mProgressDialog.setMax(100);
            mProgressDialog.setProgress(Integer.parseInt(values[0]));
        }

        // on post execute

        @Override
        protected void onPostExecute(String result) {
            mWakeLock.release();
            mProgressDialog.dismiss();
            if(result !=null){
                Toast.makeText(BookOne.this, "يوجد خطأ: "+result, Toast.LENGTH_SHORT).show();
                return;
            }
            else {
                Toast.makeText(BookOne.this, "تم تحميل الملف بنجاح", Toast.LENGTH_SHORT).show();

            }
            // Shown again because loadData hid the view before the download started.
            pdfView.setVisibility(View.VISIBLE);
            OpenFile();
        }

        // A cancel skips onPostExecute.
        @Override
        protected void onCancelled() {
            mWakeLock.release();
        }
    }

}
