/*
 * Downloads one chapter PDF to external storage on the first visit and shows it in a PDF viewer on
 * later visits, with a menu action that deletes the stored copy. onCreate calls loadData, which
 * treats the presence of the chapter folder as proof the file is stored: if the folder exists it
 * opens the file, otherwise it creates the folder and runs the DownloadFiles task, whose
 * onPostExecute opens the file on success. The activity and the task share the progress dialog,
 * the task reference and the isCanceled flag. The pause, back and dialog-cancel paths cancel the
 * task, delete the chapter folder so the next visit downloads afresh, and move to UnitThree.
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

public class EkhtaberFahmekFour extends AppCompatActivity {

    private PDFView pdfView;
    ProgressDialog mProgressDialog;
    private DownloadFiles mTask;
    /**
     * Size of the download read buffer: 1,048,576 bytes.
     */
    private static final int MEGABYTE = 1024 * 1024;
    String file_url = "https://downloads.example/science10/ekhFahFour.pdf";
    /**
     * Zero-based starting page, passed to both defaultPage and fitToWidth in OpenFile.
     */
    Integer pageNumber = 0;
    String completePath = Environment.getExternalStorageDirectory() + "//science10/ekhtaberfahmek/chapfour/ekhFahFour.pdf";
    File completeFile = new File(completePath);
    /**
     * Root folder under external storage; joined with dest_file_path it gives the chapter folder
     * that loadData, the download and every delete path use.
     */
    File directory = new File(Environment.getExternalStorageDirectory() + File.separator + "/science10/");
    /**
     * Relative chapter subfolder; loadData checks whether this folder exists, not the PDF itself,
     * to decide between opening and downloading.
     */
    String dest_file_path = "/ekhtaberfahmek/chapfour";
    Boolean status;
    /**
     * Set true by each cancel path and reset to false in onPreExecute.
     */
    boolean isCanceled;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_file);

        // set up title
        setTitle(getString(R.string.chapter_four));
        // get support action bar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        pdfView = (PDFView) findViewById(R.id.pdfView);

        // Must run after pdfView is looked up, since both branches of loadData change its
        // visibility.
        loadData();


    }//end onCreate method


    private void loadData() {
        // A new task is built on every call because an AsyncTask can be executed only once;
        // onPause and onBackPressed read this reference.
        mTask = new DownloadFiles(EkhtaberFahmekFour.this);
        File mFolder = new File(directory, dest_file_path);

        // The folder is present only after a completed download, because the failure and cancel
        // paths delete it.
        if (mFolder.exists()) {
            pdfView.setVisibility(View.VISIBLE);
            OpenFile();
        } else {
            if (isConnectingToInternet(EkhtaberFahmekFour.this)) {
                // The folder must exist before doInBackground opens its output stream inside it.
                mFolder.mkdirs();
                // Hidden until onPostExecute opens the downloaded file.
                pdfView.setVisibility(View.INVISIBLE);
                mTask.execute(file_url);
            }

            else {
                Toast toast = Toast.makeText(EkhtaberFahmekFour.this, "تأكد من إتصالك بشبكة الإنترنت!!!", Toast.LENGTH_SHORT);
                toast.show();
            }
        }
    }


    /**
     * Returns true as soon as any network from getAllNetworkInfo is CONNECTED, and false when the
     * service or the list is null or none is connected; it does not test whether the download host
     * is reachable.
     */
    public static boolean isConnectingToInternet(Context context) {
        boolean connected = false;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo[] netInfo = cm.getAllNetworkInfo();
            if (netInfo != null) {
                for (int i = 0; i < netInfo.length; i++) {
                    if (netInfo[i].getState() == NetworkInfo.State.CONNECTED) {
                        connected = true;
                        break;
                    }
                }
            }
        }
        return connected;
    }


    private void OpenFile() {

        // get the pdf
        File pdfFile = new File(directory, dest_file_path + File.separator + "ekhFahFour.pdf");
        pdfView.fromFile(pdfFile)
                .defaultPage(pageNumber)
                .password("PDF_PASSWORD_PLACEHOLDER")
                .enableSwipe(true)
                .swipeHorizontal(false)
                .enableDoubletap(true)
                .enableAnnotationRendering(true)
                .enableAntialiasing(true)
                .scrollHandle(new DefaultScrollHandle(this))
                .spacing(0)
                .autoSpacing(false)
                .pageFitPolicy(FitPolicy.WIDTH)
                .fitEachPage(false)
                .pageSnap(false)
                .pageFling(false)
                .nightMode(false)

                .load();
        // fit the screen
        pdfView.fitToWidth(pageNumber);
        // show scroll bar
        pdfView.setVerticalScrollBarEnabled(true);
    }//end method openFile

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onPause() {
        super.onPause();
        // Cleanup happens only while a download is running; after a finished download, leaving the
        // screen keeps the stored PDF.
        if (mTask.getStatus() == AsyncTask.Status.RUNNING) {
            if (mTask != null) {
                mTask.cancel(true);
                isCanceled = true;
                File mFolder = new File(directory, dest_file_path);
                try {
                    // Deleting the partial download with its folder makes the next loadData
                    // download again instead of opening a truncated file.
                    FileUtils.deleteDirectory(mFolder);
                } catch (IOException ex) {
                    Toast.makeText(this, "حدث خطأ في تحميل الملفات ....الرجاء حذف الملفات يدوياً", Toast.LENGTH_SHORT).show();

                }
            }
            Toast.makeText(EkhtaberFahmekFour.this, "تم إلغاء تحميل الملف!", Toast.LENGTH_SHORT).show();
            // intent
            Intent newActivity = new Intent(getApplicationContext(), UnitThree.class);
            startActivity(newActivity);
            EkhtaberFahmekFour.this.finish();
        }
    }// end onPause

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Same cleanup as onPause, applied to a download still in progress.
        if (mTask.getStatus() == AsyncTask.Status.RUNNING) {
            if (mTask != null) {
                mTask.cancel(true);
                isCanceled = true;
                File mFolder = new File(directory, dest_file_path);
                try {
                    FileUtils.deleteDirectory(mFolder);
                } catch (IOException ex) {
                    Toast.makeText(this, "حدث خطأ في تحميل الملفات ....الرجاء حذف الملفات يدوياً", Toast.LENGTH_SHORT).show();

                }
            }
            Toast.makeText(EkhtaberFahmekFour.this, "تم إلغاء تحميل الملف!", Toast.LENGTH_SHORT).show();
            // intent
            Intent newActivity = new Intent(getApplicationContext(), UnitThree.class);
            startActivity(newActivity);
            EkhtaberFahmekFour.this.finish();
        }

        // to go back to main activity
        Intent newActivity = new Intent(this, UnitThree.class);
        newActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(newActivity);
        EkhtaberFahmekFour.this.finish();
    }


    //////////////////// AsyncTask, download the file //////////////////////////////////////////////////
    private class DownloadFiles extends AsyncTask<String, String, String> {
        private PowerManager.WakeLock mWakeLock;
        private Context context;

        public DownloadFiles(Context context) {
            this.context = context;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Reset on each run so a cancel from a previous task does not carry over.
            isCanceled = false;
            // mProgressDialog
            mProgressDialog = new ProgressDialog(EkhtaberFahmekFour.this);
            mProgressDialog.setMessage("جاري التنزيل...");
            // Stays indeterminate until the first onProgressUpdate turns it into a 0 to 100 bar.
            mProgressDialog.setIndeterminate(true);
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            // Back presses and outside taps do not dismiss it, so the Cancel button is the
            // dialog's only way out.
            mProgressDialog.setCancelable(false);
            mProgressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "إلغاء", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (mTask != null) {
                        mTask.cancel(true);
                        isCanceled = true;
                        File mFolder = new File(directory, dest_file_path);
                        try {
                            // A failed delete is ignored here, while the pause and back paths show
                            // a toast for it.
                            FileUtils.deleteDirectory(mFolder);
                        } catch (IOException ex) {}
                        Toast.makeText(EkhtaberFahmekFour.this, "تم إلغاء تحميل الملف!", Toast.LENGTH_SHORT).show();
                        // intent
                        Intent newActivity = new Intent(getApplicationContext(), UnitThree.class);
                        startActivity(newActivity);
                        EkhtaberFahmekFour.this.finish();
                    }
                }
            });
            mProgressDialog.show();
            // take a wake lock to keep the device awake if the user
            // presses the power button during download
            PowerManager mPm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            // SCREEN_BRIGHT keeps the screen on while the download runs; this lock is released at
            // the start of doInBackground.
            mWakeLock = mPm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, getClass().getName());
            mWakeLock.acquire();

            // the thread is never started, so this listener is never set
            new Thread(new Runnable() {
                @Override
                public void run() {
                    mProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            if (mTask != null) {

                                mTask.cancel(true);
                                isCanceled = true;
                                File mFolder = new File(directory, dest_file_path);
                                try {
                                    FileUtils.deleteDirectory(mFolder);
                                } catch (IOException ex) {
                                    Toast.makeText(EkhtaberFahmekFour.this, "حدث خطأ في تحميل الملفات ....الرجاء حذف الملفات يدوياً", Toast.LENGTH_SHORT).show();

                                }

                                Toast.makeText(EkhtaberFahmekFour.this, "تم إلغاء تحميل الملف!", Toast.LENGTH_SHORT).show();
                                // intent
                                Intent newActivity = new Intent(getApplicationContext(), UnitThree.class);
                                startActivity(newActivity);
                                EkhtaberFahmekFour.this.finish();


                            }
                        }
                    });
                }
            });

        }// end loader


        @Override
        protected String doInBackground(String... sUrl) {

            // take a wake lock to keep the device awake if the user
            // presses the power button during download
            if (mWakeLock != null && mWakeLock.isHeld()) {
                // Releases the lock taken in onPreExecute before taking a new one, so only one
                // lock is held; onPostExecute or onCancelled releases the new one.
                mWakeLock.release();
            }
            PowerManager mPm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            mWakeLock = mPm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, getClass().getName());
            mWakeLock.acquire();

            File mFolder = new File(directory, dest_file_path);

            try {
                int count;
                URL url = new URL(file_url);
                // This connection supplies only the content length; url.openStream below opens a
                // second connection for the bytes.
                URLConnection conexion = url.openConnection();
                conexion.connect();
                // this will be useful so that you can show a tipical 0-100% progress bar
                int lenghtOfFile = conexion.getContentLength();

                // download the file
                InputStream input = new BufferedInputStream(url.openStream(), 8192);
                // get the file name from the url

                String nameOfFile = file_url.substring(file_url.lastIndexOf('/') + 1);
                // Writes into the folder loadData created; the name is the text after the last '/'
                // in file_url, here ekhFahFour.pdf, which matches the name OpenFile reads.
                OutputStream output = new FileOutputStream(mFolder + "/" + nameOfFile);

                // read may fill less than the whole buffer; count carries the number of bytes
                // actually read.
                byte data[] = new byte[MEGABYTE];

                long total = 0;

                while ((count = input.read(data)) != -1) {
                    // total is a long, so total * 100 cannot overflow an int for large files; for
                    // example, 500,000 of 2,000,000 bytes publishes "25".
                    total += count;
                    // publishing the progress....
                    publishProgress("" + (int) ((total * 100) / lenghtOfFile));
                    output.write(data, 0, count);
                }

                output.flush();
                output.close();
                input.close();
            } catch (Exception e) {
                Log.e("Error: ", String.valueOf(e));
                // A failed download leaves no folder, so the next visit downloads again.
                FileUtils.deleteQuietly(mFolder);
                // A non-null result tells onPostExecute the download failed; null means success.
                return String.valueOf(e);
            }

            return null;
        }


        @Override
        protected void onProgressUpdate(String... progress) {

            // setting progress percentage
            mProgressDialog.setIndeterminate(false);
            mProgressDialog.setMax(100);
            // Parses the percent string published by doInBackground back into an integer.
            mProgressDialog.setProgress(Integer.parseInt(progress[0]));

        }

        //////////////////// onPostExecute() /////////////////////////////////////////////////////////
        @Override
        protected void onPostExecute(String result) {

            // Releases the lock taken in doInBackground.
            mWakeLock.release();

            mProgressDialog.dismiss();
            // On failure the viewer stays hidden and the error text is shown; doInBackground has
            // already deleted the folder.
            if (result != null) {

                Toast.makeText(EkhtaberFahmekFour.this, "يوجد خطأ: " + result, Toast.LENGTH_SHORT).show();
                return;
            } else
                Toast.makeText(EkhtaberFahmekFour.this, "تم تحميل الملف بنجاح", Toast.LENGTH_SHORT).show();

            // open the file
            pdfView.setVisibility(View.VISIBLE);
            OpenFile();
        }//end PostExecute

        // A cancel skips onPostExecute.
        @Override
        protected void onCancelled() {
            // Releases the lock held since doInBackground, because onPostExecute will not run.
            mWakeLock.release();
        }
    }


    /////////////////////// menu item listener/////////////////////////////////////////////////////
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_delete, menu);
        return super.onCreateOptionsMenu(menu);
    }//end menu listener


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // handle action bar item clicks here, the action bar
        // automatically handles clicks on the home/up button, so long
        // as you specify parentactivityintent in AndroidManifest.xml
        int id = item.getItemId();

        // After the dialog is shown, control falls through; the delete id is not home, so super
        // handles the item.
        if (item.getItemId() == R.id.menu_item_delete) {
            showDeletingDialog();
        }

        // respond to menu item selection
        if (id == android.R.id.home) {
            // Finishes without starting UnitThree, unlike onBackPressed.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }// end action bar

    //// show deleting dialog
    private void showDeletingDialog() {
        // Same chapter folder as directory plus dest_file_path; File collapses the doubled
        // separators.
        final File mFolder = new File(Environment.getExternalStorageDirectory() + File.separator + "/science10/ekhtaberfahmek/chapfour");
        // show builder
        AlertDialog.Builder builder = new AlertDialog.Builder(EkhtaberFahmekFour.this);
        // set title
        builder.setTitle("حذف الملف");
        // set message
        builder.setMessage("سيتم حذف الملف والعودة إلى الشاشة الرئيسية...هل تريد حذف الملف؟");
        // positive button
        builder.setPositiveButton("نعم", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    // Removing the folder makes loadData download again on the next visit; a
                    // failed delete is only printed, and the activity still finishes.
                    FileUtils.deleteDirectory(mFolder);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                dialog.dismiss();
                EkhtaberFahmekFour.this.finish();

            }
        });
        // negative button
        builder.setNegativeButton("لا", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        // create the dialog
        AlertDialog dialog = builder.create();
        // show the dialog
        dialog.show();
    }//end deleting alert


}//end class
