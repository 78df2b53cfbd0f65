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
import com.github.barteksc.pdfviewer.util.FitPolicy;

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
 * Shows one chapter PDF: it downloads the file once into external storage, then opens the local
 * copy on later visits. Deleting the chapter directory sends the next visit back to the download.
 */
public class EkhtaberFahmekFive extends AppCompatActivity {
    private PDFView pdfView;
    private DownloadFiles mTask;
    ProgressDialog mProgressDialog;
    Boolean status;
    boolean isCanceled;
    String file_url = "https://dl.dropboxusercontent.com/s/w2vq7iwhghgdnsh/ekhFahFive.pdf";
    Integer pageNumber = 0;
    String completePath = Environment.getExternalStorageDirectory()+"//science10/ekhtaberfahmek/chapfive/ekhFahFive.pdf";
    File completeFile = new File(completePath);
    File directory = new File(Environment.getExternalStorageDirectory() + File.separator + "/science10/");
    String dest_file_path = "/ekhtaberfahmek/chapfive";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_file);

        setTitle(getString(R.string.chapter_five));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        //assign pdf viewer to pdfView
        pdfView = findViewById(R.id.pdfView);

        loadData();
    }

    private void loadData()
    {
        //assign new instance of DownloadFiles class to mTask (DownloadFiles extends AsynTask) with context as parameter
        mTask = new DownloadFiles(this);
        //If the file existed
        File file = new File(directory, dest_file_path);
        // The test is on the chapter directory, not the PDF itself. Any path that leaves this
        // directory in place makes the next visit open instead of download, which is why every
        // cancel and delete path removes the whole directory.
        if(file.exists()){
            pdfView.setVisibility(View.VISIBLE);
            OpenFile();
        }else{
            //If the file was not existed , check the connection
            if(isConnectingToInternet(this)){
                //Make directory for the file to download into
                file.mkdirs();
                // Hidden while downloading and made visible again in onPostExecute, just before
                // the file is opened.
                pdfView.setVisibility(View.INVISIBLE);
                //execute the download task
                mTask.execute(file_url);
            }else{
                Toast.makeText(this, "تأكد من إتصالك بشبكة الإنترنت!!!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Returns true as soon as any network reports CONNECTED, and false when the service or the
     * array is null. It does not check that the download URL can be reached.
     */
    public static boolean isConnectingToInternet(Context context){
        ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if(connectivityManager!=null){
            NetworkInfo[] networkInfoArray = connectivityManager.getAllNetworkInfo();
            if(networkInfoArray!=null){
                for (int i = 0; i < networkInfoArray.length;i++){
                    if(networkInfoArray[i].getState() == NetworkInfo.State.CONNECTED){
                        //connected
                        return true;
                    }
                }
            }
        }
        //Not connected
        return  false;
    }

    //Opening the PDF file
    private void OpenFile() {
        // This name has to match the one doInBackground takes from file_url, the text after the
        // last '/', which is "ekhFahFive.pdf".
        File file = new File(directory, dest_file_path + File.separator + "ekhFahFive.pdf");
        pdfView.fromFile(file)
                .defaultPage(pageNumber)//Set the default page when open the file
                //Password for the protected pdf file
                .password("<PDF_PASSWORD>")
                //Enable swipe direction of the page
                .enableSwipe(true)
                //Disable the scroll horizontally to use only vertically
                .swipeHorizontal(false)
                //Enabled double tab zoom for default zoom level
                .enableDoubletap(true)
                //When pdf have additional data other than text or images like Form data
                .enableAnnotationRendering(true)
                .enableAntialiasing(true)
                //to show a handle for fast scrolling
                .scrollHandle(new DefaultScrollHandle(this))
                //Space between pages
                .spacing(0)
                //disable the auto spacing between pages
                .autoSpacing(false)
                //PdfFit policy if width exceeds the PDF width if height, height exceeds the PDF width so try with width or height
                .pageFitPolicy(FitPolicy.WIDTH)
                //to fit each page to the view port,
                .fitEachPage(false)
                //pageSnap to snap pages to screen boundaries. Pages are like tiles, the user see either one page or two (=two tiles). In either case it's one full page, there is no situation like half page is seen. This will not work if each page have different height or width
                .pageSnap(false)
                //pageFling to make a fling change only a single page like ViewPager in case document have different page height or width
                .pageFling(false)
                //nightMode will enable it to read pdf in dark mode
                .nightMode(false)
                //Call this method to apply the parameters
                .load();
        // Called after load() so the zoom applies to the document just configured, starting at
        // pageNumber (zero-based, 0 is the first page).
        pdfView.fitToWidth(pageNumber);//Make the zoom by width to fit the page
        pdfView.setVerticalScrollBarEnabled(true);//Activated the scrollbar vertically instead of horizontally
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        if(mTask.getStatus() == AsyncTask.Status.RUNNING){
            if(mTask !=null){
                mTask.cancel(true);
                isCanceled = true;//Mark the status of thread to true
                File file = new File(directory, dest_file_path);
                try
                {
                    FileUtils.deleteDirectory(file);
                }
                catch (IOException e)
                {
                    // The directory may still be on disk at this point, so the user is asked to
                    // remove it by hand.
                    Toast.makeText(EkhtaberFahmekFive.this,"حدث خطأ في تحميل الملفات ....الرجاء حذف الملفات يدوياً",Toast.LENGTH_SHORT).show();
                }
                Toast.makeText(EkhtaberFahmekFive.this,"تم إلغاء تحميل الملف!", Toast.LENGTH_SHORT).show();
                //start the UnitThree activity
                Intent intent = new Intent(getApplicationContext(), UnitThree.class);
                startActivity(intent);
                finish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        //If the file is still downloading, cancel the thread and delete the file
        if(mTask.getStatus() == AsyncTask.Status.RUNNING){
            if(mTask !=null){
                mTask.cancel(true);
                isCanceled = true;//Mark the status of thread to true
                File file = new File(directory, dest_file_path);
                try
                {
                    FileUtils.deleteDirectory(file);
                }
                catch (IOException e)
                {
                    Toast.makeText(EkhtaberFahmekFive.this,"حدث خطأ في تحميل الملفات ....الرجاء حذف الملفات يدوياً",Toast.LENGTH_SHORT).show();
                }
                Toast.makeText(EkhtaberFahmekFive.this,"تم إلغاء تحميل الملف!", Toast.LENGTH_SHORT).show();
                //start the UnitThree activity
                Intent intent = new Intent(getApplicationContext(), UnitThree.class);
                startActivity(intent);
                finish();
            }
        }

        //If the thread is finished and pdf viewed, continue
        Intent intent = new Intent(this, UnitThree.class);
        // With CLEAR_TOP, an existing UnitThree in the back stack is brought forward and the
        // activities above it are removed, instead of a second copy being stacked on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.menu_delete,menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if (item.getItemId() == R.id.menu_item_delete){
            showDeletingDialog();
        }
        if (item.getItemId() == android.R.id.home){
            // The up button only closes this screen. Unlike the back key, it starts no UnitThree
            // activity.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void showDeletingDialog()
    {
        // This local variable shadows the field. java.io.File collapses repeated separators, so
        // this path and new File(directory, dest_file_path) both resolve to
        // <storage>/science10/ekhtaberfahmek/chapfive.
        final File directory = new File(Environment.getExternalStorageDirectory() + File.separator + "/science10/ekhtaberfahmek/chapfive");
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("حذف الملف");
        builder.setMessage("سيتم حذف الملف والعودة إلى الشاشة الرئيسية...هل تريد حذف الملف؟");
        //if the user choose YES
        builder .setPositiveButton("نعم", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialogInterface, int i)
            {
                try
                {
                    // Removes the PDF together with its directory, so the check in loadData starts
                    // a fresh download next time.
                    FileUtils.deleteDirectory(directory);
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
                dialogInterface.dismiss();
                //close this activity
                finish();
            }
        });
        //if the user choose NO
        builder.setNegativeButton ("لا", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialogInterface, int i)
            {
                dialogInterface.dismiss();
            }
        });
        //create the builder and show it
        AlertDialog dialog =builder.create();
        dialog.show();
    }
    // Buffer size used while downloading, this is 1024 KB
    private static final int MEGABYTE = 1024 * 1024;
    /**
     * An inner, non-static class, so it reads and writes the activity's fields directly.
     * doInBackground runs on a worker thread, and the other callbacks run on the UI thread.
     */
    private class DownloadFiles extends AsyncTask<String,String,String>{
        private Context context;//Context to perform the download
        private PowerManager.WakeLock mWakeLock;//power manager lock held during the task execution.
        //Constructor DownloadFiles
        public DownloadFiles(Context context) {
            this.context = context;
        }

        @Override
        protected void onPreExecute()//Before start downloading
        {
            super.onPreExecute();
            // Reset at the start of each run so that a cancel from an earlier run does not carry
            // over.
            isCanceled = false;//Mark the status of thread to false
            /**
             * Progress dialog for showing the progress of download file,
             * shows in percentage to the user
             */
            mProgressDialog = new ProgressDialog(EkhtaberFahmekFive.this);
            mProgressDialog.setMessage("جاري التنزيل...");// Progress dialog message "Loading" downloading...
            // Stays indeterminate until onProgressUpdate first switches it to a 0–100 bar.
            mProgressDialog.setIndeterminate(true);//Indeterminate until the first progress update arrives.
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);//Style of dialog either spinner style or progress style.
            // With this set to false, the back key does not dismiss the dialog, so the negative
            // button below is how the user cancels from the dialog.
            mProgressDialog.setCancelable(false);//If it is True you can cancel the progress dialog by the back button, otherwise you may press the extra button. If false user cannot press the back button.
            mProgressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "إلغاء", new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface dialogInterface, int i)
                {
                    if(mTask!=null)
                    {
                        mTask.cancel(true);
                        isCanceled = true;

                        File file = new File(directory, dest_file_path);

                        //Remove the directory which created when a user entered the pdf file Activity
                        try
                        {
                            FileUtils.deleteDirectory(file);
                        }
                        catch (IOException e)
                        {
                        }
                        //Let user know what is going on
                        Toast.makeText(EkhtaberFahmekFive.this,"تم إلغاء تحميل الملف!", Toast.LENGTH_SHORT).show();
                        //start the UnitThree activity
                        Intent intent = new Intent(getApplicationContext(), UnitThree.class);
                        startActivity(intent);
                        finish();
                    }
                }
            });
            mProgressDialog.show();//After creating the progress dialog we must allow it to be visible.
            // lock the device to avoid interruption
            PowerManager powerManager = (PowerManager)context.getSystemService(Context.POWER_SERVICE);
            // Keeps the screen on and bright during the download. It is released in onPostExecute.
            mWakeLock = powerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK,getClass().getName());
            mWakeLock.acquire();
            new Thread(new Runnable()
            {
                @Override
                public void run()
                {
                    //Cancel the download
                    mProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener()
                    {
                        @Override
                        public void onCancel(DialogInterface dialogInterface)
                        {
                            if(mTask!=null)
                            {
                                //Cancel the thread
                                mTask.cancel(true);
                                //Mark the status of thread to true
                                isCanceled = true;

                                File file = new File(directory, dest_file_path);

                                //in case when user press the back button when order to cancel the thread
                                try
                                {
                                    FileUtils.deleteDirectory(file);
                                }
                                catch (IOException e)
                                {
                                    Toast.makeText(EkhtaberFahmekFive.this,"حدث خطأ في تحميل الملفات ....الرجاء حذف الملفات يدوياً",Toast.LENGTH_SHORT).show();
                                }
                                Toast.makeText(EkhtaberFahmekFive.this,"تم إلغاء تحميل الملف!", Toast.LENGTH_SHORT).show();
                                // Start the Activity
                                Intent intent = new Intent(getApplicationContext(), UnitThree.class);
                                startActivity(intent);
                                finish();
                            }
                        }
                    });
                }
            });
        }

        @Override
        protected String doInBackground(String... f_url)//while downloading
        {
            File file = new File(directory, dest_file_path);

            try {
                URL url = new URL(file_url);
                URLConnection connection = url.openConnection();
                // This connection only supplies the content length. The body is read through
                // url.openStream(), which opens its own connection.
                connection.connect();

                //This will be used in the file to store the total size of the file
                int fileLength = connection.getContentLength();
                // stream to read the file from the URL
                InputStream inputStream = new BufferedInputStream(url.openStream(), 8192);
                //To get the name of the file from URL , get the last name after / mark
                String outPutFileName = file_url.substring(file_url.lastIndexOf('/') + 1);

                // Writes into the chapter directory that loadData created with mkdirs.
                OutputStream outputStream = new FileOutputStream(file + "/" + outPutFileName);
                byte data[] = new byte[MEGABYTE];//Create a new buffer
                long total = 0;
                int count;
                //while file in the process of Loading
                while ((count = inputStream.read(data)) != -1) {
                    total += count;
                    //This steps is very important to get the percentage of current loading file
                    publishProgress("" + (int) ((total * 100) / fileLength)); // (total * 100) / fileLength) = directly used to get the percentage of current loading file
                    outputStream.write(data, 0, count);
                }
                outputStream.flush();
                outputStream.close();
                inputStream.close();
            } catch (Exception e) {
                Log.e("Error: ", String.valueOf(e));
                // A failed download leaves no folder, so the next visit downloads again.
                FileUtils.deleteQuietly(file);
                return String.valueOf(e);
            }
            return null;
        }

        @Override
        protected void onProgressUpdate(String... values)//Fetching the percentage from inputStream int total* 100/fileLength and displaying the progress
        {
            // The first update turns the dialog determinate. A max of 100 matches the percentage
            // scale computed in doInBackground.
            mProgressDialog.setIndeterminate(false);//Making it flase will automatically calculate the minimum and maximum percentage of download.
            mProgressDialog.setMax(100);//Exact percentage of download
            // Parses the string built from the int percentage in doInBackground back into a
            // number.
            mProgressDialog.setProgress(Integer.parseInt(values[0]));//You can get the progress from the values[0]
        }

        @Override
        protected void onPostExecute(String s)//After Completing the download
        {
            // Releases the wake lock taken in onPreExecute before the dialog goes away.
            mWakeLock.release();
            mProgressDialog.dismiss();
            if (s != null) {
                /**
                 * Error occurred like
                 * No permission to access SD card, no sufficient space to store file, file not opened  and so on
                 * */
                Toast.makeText(EkhtaberFahmekFive.this, "يوجد خطأ: " + s, Toast.LENGTH_SHORT).show();
                return;
            } else {
                Toast.makeText(EkhtaberFahmekFive.this, "تم تحميل الملف بنجاح", Toast.LENGTH_SHORT).show();
            }
            // Undoes the INVISIBLE set in loadData so the PDF opened next can be seen.
            pdfView.setVisibility(View.VISIBLE);
            OpenFile();//Open the file when the download succeeded.
        }

        // A cancel skips onPostExecute.
        @Override
        protected void onCancelled()
        {
            mWakeLock.release();
        }
    }

}
