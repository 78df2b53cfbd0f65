/*
 * Robolectric tests of the screens that download a PDF into a folder under science10/ on external
 * storage and then show it. A local HttpServer stands in for the download host: each screen's
 * file_url is set by reflection, and the server records the first path segment of each request, so
 * the test can tell which visit reached the network. The volatile gate latch holds responses until
 * the test releases it, and status chooses between a 200 carrying the PDF bytes and an empty error
 * reply. flow takes one screen through download, reopen, delete, Back during a download, and
 * offline. The last test queues each screen's AsyncTask in downloads so the URL can be set after
 * setup and wake locks can be checked.
 */
package net.melleno.yaqoub.science10;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.os.PowerManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class PdfScreensTest {

    /**
     * The only body the server ever sends. The saved file is compared byte for byte against it.
     */
    private static final byte[] PDF = "%PDF-1.4 science10".getBytes();
    private HttpServer server;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    /** The first path segment of each request: the visit that asked for it. */
    private final List<String> requests = new CopyOnWriteArrayList<>();
    /**
     * The latch starts at zero, so requests pass straight through. A test swaps in a latch of 1 to
     * hold responses until it counts down, and await gives up after 20 seconds, so a latch that is
     * never released cannot stall a handler forever.
     */
    private volatile CountDownLatch gate = new CountDownLatch(0);
    /**
     * 200 sends PDF with its length. Any other value sends that status with -1, which means no
     * response body.
     */
    private volatile int status = 200;
    /** Downloads held back until the test starts them, when overrideExecutor is set. */
    private final List<Runnable> downloads = new CopyOnWriteArrayList<>();

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system choose a free port, which setUrl reads back through getAddress.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // A cached pool lets several held requests wait on the gate at once without blocking newer
        // ones.
        server.setExecutor(pool);
        server.createContext("/", exchange -> {
            // For a path such as /first/examG.pdf, split gives "", "first" and "examG.pdf", so
            // index 1 is the visit tag.
            requests.add(exchange.getRequestURI().getPath().split("/")[1]);
            try {
                gate.await(20, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            exchange.sendResponseHeaders(status, status == 200 ? PDF.length : -1);
            try (OutputStream out = exchange.getResponseBody()) {
                if (status == 200) {
                    out.write(PDF);
                }
            }
        });
        server.start();
    }

    @After
    public void stopServer() {
        // The gate is released first so any handler still waiting can finish before the server and
        // its pool stop.
        gate.countDown();
        server.stop(0);
        pool.shutdownNow();
    }

    /** Builds the screen with its URL field pointing at the local server, then starts it. */
    private AppCompatActivity open(Class<? extends AppCompatActivity> screen, String visit,
                                   String fileName) throws Exception {
        // The URL is set on the built but unstarted activity, because setup runs onCreate, where
        // the screens tested here start their download.
        ActivityController<? extends AppCompatActivity> controller = Robolectric.buildActivity(screen);
        setUrl(controller.get(), visit, fileName);
        return controller.setup().get();
    }

    private void setUrl(AppCompatActivity activity, String visit, String fileName) throws Exception {
        Class<?> c = activity.getClass();
        // Climbs the class hierarchy, because file_url may be declared on a superclass rather than
        // on the screen itself.
        while (!hasField(c, "file_url")) {
            c = c.getSuperclass();
        }
        Field url = c.getDeclaredField("file_url");
        url.setAccessible(true);
        url.set(activity, "http://127.0.0.1:" + server.getAddress().getPort() + "/" + visit + "/" + fileName);
    }

    /** Points the held-back download at the local server and starts it; returns the wake lock taken before it. */
    private PowerManager.WakeLock download(AppCompatActivity activity, String visit, String fileName) throws Exception {
        setUrl(activity, visit, fileName);
        PowerManager.WakeLock before = ShadowPowerManager.getLatestWakeLock();
        // downloads.remove(0) takes the oldest held task, so calls must pair one-to-one with
        // screens set up in the same order; an empty list throws here.
        pool.execute(downloads.remove(0));
        return before;
    }

    private static void setNetwork(NetworkInfo.State state) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Every NetworkInfo the manager reports is switched, so whichever one a screen checks sees
        // the same state.
        for (NetworkInfo info : cm.getAllNetworkInfo()) {
            shadowOf(info).setConnectionStatus(state);
        }
    }

    private static boolean hasField(Class<?> c, String name) {
        for (Field f : c.getDeclaredFields()) {
            if (f.getName().equals(name)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Polls every 20 ms for up to 20 seconds. It idles the main looper each round so that work
     * posted back from the download thread, such as the dialog dismissal, the Toast and the shown
     * text, is delivered.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static String shown(AppCompatActivity activity) {
        return ((TextView) activity.findViewById(R.id.pdfView)).getText().toString();
    }

    private static String started(AppCompatActivity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Returns null when nothing was started. The intent is consumed, so a second call sees the
        // next one.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private void flow(Class<? extends AppCompatActivity> screen, String folder, String fileName,
                      Class<?> back) throws Exception {
        // The folder is checked directly on disk, because whether it exists decides whether a
        // later visit downloads again.
        File dir = new File(Environment.getExternalStorageDirectory(), "science10/" + folder);

        // first visit: downloads behind the progress dialog, then opens the file
        gate = new CountDownLatch(1);
        final AppCompatActivity first = open(screen, "first", fileName);
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof ProgressDialog && progress.isShowing());
        gate.countDown();
        // The pdfView text becoming the file name is the sign that the screen opened the saved
        // file.
        waitFor(() -> shown(first).equals(fileName));
        assertFalse(progress.isShowing());
        assertEquals("تم تحميل الملف بنجاح", ShadowToast.getTextOfLatestToast());
        // The requests check that follows proves this visit really went to the server, not just
        // that the file exists.
        assertArrayEquals(PDF, Files.readAllBytes(new File(dir, fileName).toPath()));
        assertTrue(requests.contains("first"));

        // second visit: opens without a download
        AppCompatActivity second = open(screen, "second", fileName);
        assertEquals(fileName, shown(second));
        // "second" never reaching the server proves the saved file was reused.
        assertFalse(requests.contains("second"));

        // the delete menu removes the folder after "yes"
        shadowOf(second).clickMenuItem(R.id.menu_item_delete);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the looper runs the work queued by the positive button before the folder is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dir.exists());
        assertTrue(second.isFinishing());

        // Back during a download cancels it, removes the folder and returns to the list or unit
        gate = new CountDownLatch(1);
        AppCompatActivity third = open(screen, "back", fileName);
        // Waits until the request has reached the server and is held at the gate, so Back lands
        // mid-download with the folder already created.
        waitFor(() -> requests.contains("back"));
        assertTrue(dir.exists());
        third.onBackPressed();
        assertFalse(dir.exists());
        assertEquals("تم إلغاء تحميل الملف!", ShadowToast.getTextOfLatestToast());
        assertEquals(back.getName(), started(third));
        assertTrue(third.isFinishing());
        // Releasing the held request with a 404 lets the cancelled download end instead of waiting
        // out the 20-second latch timeout.
        status = 404;
        gate.countDown();

        // no network: the Toast, and no download
        setNetwork(NetworkInfo.State.DISCONNECTED);
        AppCompatActivity offline = open(screen, "offline", fileName);
        assertEquals("تأكد من إتصالك بشبكة الإنترنت!!!", ShadowToast.getTextOfLatestToast());
        // The text stays empty because nothing was opened.
        assertEquals("", shown(offline));
        assertFalse(requests.contains("offline"));
    }

    @Test
    public void existingScreenDownloadsOpensDeletesAndCancels() throws Exception {
        flow(ExamG.class, "exams/examG", "examG.pdf", ExamsActivit.class);
    }

    @Test
    public void newScreenDownloadsOpensDeletesAndCancels() throws Exception {
        flow(EkhtaberFahmekOne.class, "ekhtaberfahmek/chapone", "ekhFahOne.pdf", UnitOne.class);
        // it makes no folder while offline, so the next visit still downloads
        assertFalse(new File(Environment.getExternalStorageDirectory(), "science10/ekhtaberfahmek/chapone")
                .exists());
    }

    @Test
    public void newScreenCancelButtonAndFailedDownloadReturnToItsUnit() throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "science10/unittwo/book");
        // The gate is held, so the download cannot finish before the dialog's negative button is
        // clicked. Cancelling must leave no folder and start UnitThree.
        gate = new CountDownLatch(1);
        AppCompatActivity cancelled = open(BookTwo.class, "cancel", "UnitTwo.pdf");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE)
                .performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dir.exists());
        assertEquals(UnitThree.class.getName(), started(cancelled));
        assertTrue(cancelled.isFinishing());

        // With a 404 and an open gate, the "failed" visit ends on its own, and waitFor polls until
        // the screen finishes itself.
        status = 404;
        gate.countDown();
        AppCompatActivity failed = open(BookTwo.class, "failed", "UnitTwo.pdf");
        waitFor(failed::isFinishing);
        // Only the start of the error Toast is compared, since the rest carries the failure's own
        // message.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("يوجد خطأ: "));
        assertFalse(dir.exists());
        assertEquals(UnitThree.class.getName(), started(failed));
    }

    /** The first commit's PDF screens: each one's folder under science10/ and its PDF. */
    private static final Object[][] SCREENS = {
            {BookOne.class, "unitone/book", "UnitOne.pdf"},
            {BookFour.class, "unitfour/book", "unitFour.pdf"},
            {BrainMindChapThree.class, "brainmind/chapone", "brainmindthree.pdf"},
            {BrainMindChapSeven.class, "brainmind/chapseven", "brainmindseven.pdf"},
            {BrainMindChapSex.class, "brainmind/chapsex", "brainmindseven.pdf"},
            {EkhtaberFahmekFive.class, "ekhtaberfahmek/chapfive", "ekhFahFive.pdf"},
            {EkhtaberFahmekFour.class, "ekhtaberfahmek/chapfour", "ekhFahFour.pdf"},
            {ExamG.class, "exams/examG", "examG.pdf"},
            {ExamH.class, "exams/examH", "examH.pdf"},
            {ExamJJ.class, "exams/examJJ", "JJ.pdf"},
            {ExamQ.class, "exams/examQ", "examQ.pdf"},
            {ExamR.class, "exams/examR", "examR.pdf"},
            {ExamS.class, "exams/examS", "examS.pdf"},
            {ExamT.class, "exams/examT", "examT.pdf"},
            {ExamU.class, "exams/examU", "examU.pdf"},
            {ExamW.class, "exams/examW", "examW.pdf"},
            {ExamY.class, "exams/examY", "examY.pdf"},
            {ExamZ.class, "exams/examZ", "examZ.pdf"},
            {TestA.class, "reviews/TestA", "TestA.pdf"},
            {QuestionFour.class, "unitfour/questionsfour", "unitfourquestions.pdf"},
            {QuestionsThree.class, "unitthree/questionsthree", "unitthreequestions.pdf"},
            {ReviewOne.class, "reviews/reviewone", "reviewone.pdf"},
            {ReviewFive.class, "reviews/reviewfive", "reviewfive.pdf"},
            {ReviewSeven.class, "reviews/reviewseven", "reviewseven.pdf"},
            {ReviewTen.class, "reviews/reviewten", "reviewten.pdf"},
    };

    @Test
    @SuppressWarnings("unchecked")
    public void everyScreenRetriesAfterAnOfflineOrFailedVisitAndReleasesItsWakeLocks() throws Exception {
        // Routing AsyncTask execution into downloads keeps each screen's download from running
        // during setup. download() can then point file_url at the local server and run the task on
        // the pool.
        ShadowPausedAsyncTask.overrideExecutor(downloads::add);
        for (Object[] row : SCREENS) {
            Class<? extends AppCompatActivity> screen = (Class<? extends AppCompatActivity>) row[0];
            String tag = screen.getSimpleName();
            String fileName = (String) row[2];
            File dir = new File(Environment.getExternalStorageDirectory(), "science10/" + row[1]);

            // offline: the Toast, and no folder that a later visit would take for the download
            setNetwork(NetworkInfo.State.DISCONNECTED);
            // The offline activity is not kept; only its Toast and the absent folder are checked.
            Robolectric.buildActivity(screen).setup();
            assertEquals(tag, "تأكد من إتصالك بشبكة الإنترنت!!!", ShadowToast.getTextOfLatestToast());
            assertFalse(tag, dir.exists());
            setNetwork(NetworkInfo.State.CONNECTED);

            // a failed download is reported, leaves no folder and holds no wake lock
            status = 404;
            AppCompatActivity failed = Robolectric.buildActivity(screen).setup().get();
            // The progress dialog is taken right after setup, while the download task is still
            // held.
            Dialog progress = ShadowDialog.getLatestDialog();
            PowerManager.WakeLock before = download(failed, "failed", fileName);
            waitFor(() -> !progress.isShowing());
            assertTrue(tag, ShadowToast.getTextOfLatestToast().startsWith("يوجد خطأ: "));
            assertFalse(tag, dir.exists());
            // After a failure, neither the lock taken before the run nor the latest lock may still
            // be held.
            assertFalse(tag, before.isHeld() || ShadowPowerManager.getLatestWakeLock().isHeld());

            // Back during a download: its wake locks are released once the request ends
            gate = new CountDownLatch(1);
            AppCompatActivity back = Robolectric.buildActivity(screen).setup().get();
            // The screen's simple name is its visit tag. requests keeps growing across rounds, so
            // a fixed tag would already be present from an earlier screen.
            PowerManager.WakeLock first = download(back, tag, fileName);
            waitFor(() -> requests.contains(tag));
            // Read after the request arrives, so this is the latest lock, taken while the download
            // runs.
            PowerManager.WakeLock second = ShadowPowerManager.getLatestWakeLock();
            back.onBackPressed();
            // The gate opens only after Back, so the request ends after the cancel, and both locks
            // must be released from that point on.
            gate.countDown();
            waitFor(() -> !first.isHeld() && !second.isHeld());

            // a download that succeeds opens the file and holds no wake lock
            status = 200;
            AppCompatActivity done = Robolectric.buildActivity(screen).setup().get();
            PowerManager.WakeLock pre = download(done, "done", fileName);
            waitFor(() -> shown(done).equals(fileName));
            assertEquals(tag, "تم تحميل الملف بنجاح", ShadowToast.getTextOfLatestToast());
            assertFalse(tag, pre.isHeld() || ShadowPowerManager.getLatestWakeLock().isHeld());
        }
    }
}
