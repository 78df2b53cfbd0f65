/*
 * Robolectric drives the blog screens end to end against a database that is reset before each
 * test. Each test seeds data with writePost or raw child writes, starts BlogMainActivity, taps
 * views, and then checks both the rendered rows and the stored values. Every interaction is
 * followed by settle(), which advances the paused main looper so database callbacks and list
 * binding run before the assertions. value() reads a path through a single-value listener plus the
 * same settling, and returns null for an absent path. ME is the signed-in user, shown with the
 * email local-user@localhost, and OTHER authors the foreign posts.
 */
package net.melleno.yaqoub.science10;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * The tall screen qualifier lets every seeded row be laid out, which rows() relies on because a
 * RecyclerView has children only for laid-out items.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1200dp")
public class BlogTest {

    private static final String ME = "local-user";
    private static final String OTHER = "other-user";
    private DatabaseReference db;

    @Before
    public void emptyDatabase() {
        // Resetting before each test means no test sees another test's posts, likes or users.
        FirebaseDatabase.reset();
        db = FirebaseDatabase.getInstance().getReference();
    }

    /** Writes a post as PostActivity does, an hour old, and returns its key. */
    private String writePost(String uid, String name, String title, String desc) {
        // One push key is used for both the Blog and MyBlog copies, with the same field names
        // PostActivity's Blog object produces.
        String key = db.child("Blog").push().getKey();
        Map<String, Object> post = new HashMap<>();
        post.put("tittle", title);
        post.put("desc", desc);
        post.put("uid", uid);
        post.put("username", name);
        // Dating posts an hour back makes them render as "منذ ساعة", which tells them apart from
        // posts made during a test that render as "الآن".
        post.put("date", System.currentTimeMillis() - 60 * 60 * 1000L);
        post.put("postid", key);
        db.child("Blog").child(key).setValue(post);
        db.child("MyBlog").child(uid).child(key).setValue(post);
        return key;
    }

    private static void settle() {
        // Ten steps of 50 ms advance 500 ms of looper time.
        for (int i = 0; i < 10; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    private static BlogMainActivity startBlog() {
        // visible() attaches the window so the lists get laid out and produce child rows.
        BlogMainActivity activity = Robolectric.buildActivity(BlogMainActivity.class).setup().visible().get();
        settle();
        return activity;
    }

    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        settle();
    }

    /** The rows of a list, top to bottom. */
    private static List<View> rows(Activity activity, int listId) {
        RecyclerView list = activity.findViewById(listId);
        List<View> rows = new ArrayList<>();
        // getChildCount counts laid-out rows, not adapter items, which leftTabsStopListening uses
        // to tell the live list from stale adapters.
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        // Sorting by top position gives screen order, which the child index need not follow.
        rows.sort(Comparator.comparingInt(View::getTop));
        return rows;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private Object value(String path) {
        // A one-slot array lets the anonymous listener hand back its result. It stays null if the
        // callback never fires within settle().
        final Object[] value = new Object[1];
        db.child(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                value[0] = dataSnapshot.getValue();
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
        settle();
        return value[0];
    }

    @Test
    public void writtenPostShowsAtTheTopOfTheList() {
        writePost(OTHER, "Sara", "Other title", "Other text");
        db.child("Users").child(ME).child("name").setValue("Yaqoub");
        BlogMainActivity blog = startBlog();
        // Only OTHER's seeded post exists at the start.
        assertEquals(1, rows(blog, R.id.blog_list).size());

        tap(blog, R.id.fab);
        // The fab starts PostActivity for a result. The test then builds that activity itself from
        // the recorded intent.
        Intent intent = shadowOf(blog).getNextStartedActivityForResult().intent;
        PostActivity post = Robolectric.buildActivity(PostActivity.class, intent).setup().get();
        ((EditText) post.findViewById(R.id.post_desc_field)).setText("Body of my post");
        // Only the description is filled, so submitting must toast and keep the form open.
        tap(post, R.id.post_submit_btn);
        assertEquals("الرجاء كتابة عنوان الموضوع ونصه!", ShadowToast.getTextOfLatestToast());
        assertFalse(post.isFinishing());

        ((EditText) post.findViewById(R.id.post_title_field)).setText("My title");
        tap(post, R.id.post_submit_btn);
        // By this point settle() has let the Users read return, and PostActivity calls finish
        // inside that callback.
        assertTrue(post.isFinishing());
        settle();

        List<View> rows = rows(blog, R.id.blog_list);
        // The new post is newest and rises to the top, and its name comes from Users/ME/name.
        assertEquals(2, rows.size());
        View top = rows.get(0);
        assertEquals("My title", text(top, R.id.post_tittle));
        assertEquals("Body of my post", text(top, R.id.post_desc));
        assertEquals("Yaqoub", text(top, R.id.post_username));
        assertEquals("الآن", text(top, R.id.post_date));
        assertEquals("0", text(top, R.id.numberofLikes));
        assertEquals("0", text(top, R.id.numberofcomments));
        assertEquals("0", text(top, R.id.numberofseen));
        assertEquals(2, ((Map<?, ?>) value("Blog")).size());
        // Blog holds both posts, and MyBlog/ME holds only ME's post.
        assertEquals(1, ((Map<?, ?>) value("MyBlog/" + ME)).size());
    }

    @Test
    public void openedPostCountsTheVisitAndTakesReplies() {
        // Started with no postid extra, the detail screen finishes immediately.
        assertTrue(Robolectric.buildActivity(BlogSingleActivity.class).setup().get().isFinishing());
        String key = writePost(OTHER, "Sara", "Other title", "Other text");
        db.child("Replay").child(key).push().setValue(
                new Comment("First reply", "Sara", System.currentTimeMillis(), null, OTHER));
        BlogMainActivity blog = startBlog();
        View row = rows(blog, R.id.blog_list).get(0);
        // The reply count is read from the one seeded child under Replay/key.
        assertEquals("1", text(row, R.id.numberofcomments));

        row.performClick();
        Intent intent = shadowOf(blog).getNextStartedActivity();
        assertEquals(key, intent.getStringExtra("postid"));
        BlogSingleActivity single = Robolectric.buildActivity(BlogSingleActivity.class, intent).setup().visible().get();
        settle();
        View screen = single.getWindow().getDecorView();
        assertEquals("Other title", text(screen, R.id.single_tittle));
        assertEquals("Other text", text(screen, R.id.single_desc));
        assertEquals("Sara", text(screen, R.id.single_username));
        assertEquals("منذ ساعة", text(screen, R.id.single_date));
        // Opening the post raises Seen/key/see from absent to 1.
        assertEquals(1L, value("Seen/" + key + "/see"));
        assertEquals(1, rows(single, R.id.replay_list).size());
        assertEquals("First reply", text(rows(single, R.id.replay_list).get(0), R.id.replay_text));

        tap(single, R.id.replay_btn);
        // An empty reply field is rejected with a toast and leaves the stored count at 1.
        assertEquals("الرجاء كتابة الرد!", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ((Map<?, ?>) value("Replay/" + key)).size());

        // With no saved name the reply takes the email; with one, the name.
        ((EditText) single.findViewById(R.id.replay_field)).setText("Thanks");
        tap(single, R.id.replay_btn);
        db.child("Users").child(ME).child("name").setValue("Yaqoub");
        ((EditText) single.findViewById(R.id.replay_field)).setText("Again");
        tap(single, R.id.replay_btn);
        List<View> replies = rows(single, R.id.replay_list);
        assertEquals(3, replies.size());
        assertEquals("Thanks", text(replies.get(1), R.id.replay_text));
        assertEquals("local-user@localhost", text(replies.get(1), R.id.replay_name));
        assertEquals("الآن", text(replies.get(1), R.id.replay_date));
        assertEquals("Yaqoub", text(replies.get(2), R.id.replay_name));

        // The list reads its counts when its rows are bound: back on the posts tab they have risen.
        tap(blog, R.id.blog_favorite_btn);
        tap(blog, R.id.blog_posts_btn);
        row = rows(blog, R.id.blog_list).get(0);
        // 3 is the seeded reply plus the two added in this test.
        assertEquals("3", text(row, R.id.numberofcomments));
        assertEquals("1", text(row, R.id.numberofseen));
    }

    /**
     * Looks up a row by title so the assertions do not depend on list order, and fails loudly when
     * no row matches.
     */
    private static View row(Activity activity, int listId, String title) {
        for (View row : rows(activity, listId)) {
            if (title.equals(text(row, R.id.post_tittle))) {
                return row;
            }
        }
        throw new AssertionError("no row " + title);
    }

    private static int likeIcon(View row) {
        // getCreatedFromResId tells which drawable resource set the like button's background,
        // distinguishing the idle icon from the active one.
        return shadowOf(row.findViewById(R.id.like_btn).getBackground()).getCreatedFromResId();
    }

    @Test
    public void likeTogglesTheLikeAndTheFavourite() {
        String key = writePost(OTHER, "Sara", "Other title", "Other text");
        writePost(ME, "Yaqoub", "My title", "My text");
        BlogMainActivity blog = startBlog();
        assertEquals(R.drawable.ic_like, likeIcon(row(blog, R.id.blog_list, "Other title")));

        row(blog, R.id.blog_list, "Other title").findViewById(R.id.like_btn).performClick();
        settle();
        // A like stores the liker's email under Likes/key/uid and also copies the post into ME's
        // favourites.
        assertEquals("local-user@localhost", value("Likes/" + key + "/" + ME));
        tap(blog, R.id.blog_favorite_btn);
        List<View> favourites = rows(blog, R.id.blog_mylist);
        assertEquals(1, favourites.size());
        assertEquals("Other title", text(favourites.get(0), R.id.post_tittle));
        assertEquals("Sara", text(favourites.get(0), R.id.post_username));
        tap(blog, R.id.blog_posts_btn);
        View row = row(blog, R.id.blog_list, "Other title");
        assertEquals(R.drawable.ic_like_active, likeIcon(row));
        assertEquals("1", text(row, R.id.numberofLikes));

        row.findViewById(R.id.like_btn).performClick();
        settle();
        // The second tap removes the only like, so the whole Likes/key node is gone.
        assertNull(value("Likes/" + key));
        tap(blog, R.id.blog_favorite_btn);
        assertEquals(0, rows(blog, R.id.blog_mylist).size());
        tap(blog, R.id.blog_posts_btn);
        row = row(blog, R.id.blog_list, "Other title");
        assertEquals(R.drawable.ic_like, likeIcon(row));
        assertEquals("0", text(row, R.id.numberofLikes));

        row(blog, R.id.blog_list, "My title").findViewById(R.id.like_btn).performClick();
        settle();
        // Liking one's own post is refused with a toast, and neither Likes nor Favor gets written.
        assertEquals("لا يمكنك أن تضع إعجاب لموضوعك!", ShadowToast.getTextOfLatestToast());
        assertNull(value("Likes"));
        assertNull(value("Favor"));
    }

    @Test
    public void shareSendsThePostAsPlainText() {
        writePost(OTHER, "Sara", "Other title", "Other text");
        BlogMainActivity blog = startBlog();
        rows(blog, R.id.blog_list).get(0).findViewById(R.id.share_btn).performClick();

        // Sharing goes through a chooser that wraps a plain-text ACTION_SEND intent.
        Intent chooser = shadowOf(blog).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        // Passing part as the assertion message names the piece that was missing from the shared
        // text.
        for (String part : new String[] {"Other title", "Other text", "Sara", "منذ ساعة"}) {
            assertTrue(part, text.contains(part));
        }
    }

    private static void confirmDelete(View row) {
        row.findViewById(R.id.delet_btn).performClick();
        // The confirmation dialog is an AppCompat AlertDialog, and its positive button performs
        // the delete.
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    @Test
    public void adminAndAuthorDeletePosts() {
        String others = writePost(OTHER, "Sara", "Other title", "Other text");
        String mine = writePost(ME, "Yaqoub", "My title", "My text");
        for (String key : new String[] {others, mine}) {
            db.child("Replay").child(key).push().setValue(
                    new Comment("Reply", "Sara", System.currentTimeMillis(), null, OTHER));
            db.child("Likes").child(key).child("third-user").setValue("third@localhost");
            db.child("Seen").child(key).child("see").setValue(3L);
        }
        // The admin flag is what lets ME delete OTHER's post from the main list.
        db.child("Users").child(ME).child("admin").setValue(true);
        BlogMainActivity blog = startBlog();

        confirmDelete(row(blog, R.id.blog_list, "Other title"));
        assertNull(value("Blog/" + others));
        // The whole MyBlog/OTHER node disappears because it held only this one post.
        assertNull(value("MyBlog/" + OTHER));
        assertNull(value("Replay/" + others));
        assertNull(value("Likes/" + others));
        assertEquals(1, rows(blog, R.id.blog_list).size());

        tap(blog, R.id.blog_profile_btn);
        confirmDelete(row(blog, R.id.blog_mylist, "My title"));
        // Deleting one's own post from the profile tab clears the post and every side node keyed
        // by it.
        for (String path : new String[] {"Blog", "MyBlog/" + ME, "Replay/" + mine, "Likes/" + mine, "Seen/" + mine}) {
            assertNull(path, value(path));
        }
        assertEquals(0, rows(blog, R.id.blog_mylist).size());

        db.child("Users").child(ME).child("admin").removeValue();
        writePost(OTHER, "Sara", "New title", "New text");
        tap(blog, R.id.blog_posts_btn);
        // With the admin flag removed, the delete button is hidden on a post by someone else.
        assertEquals(View.GONE, row(blog, R.id.blog_list, "New title").findViewById(R.id.delet_btn).getVisibility());
    }

    @Test
    public void leftTabsStopListening() {
        String others = writePost(OTHER, "Sara", "Other title", "Other text");
        writePost(ME, "Yaqoub", "My title", "My text");
        // The favourite entry is a copy of the stored post value.
        db.child("Favor").child(ME).child(others).setValue(value("Blog/" + others));
        BlogMainActivity blog = startBlog();
        RecyclerView.Adapter<?> posts = ((RecyclerView) blog.findViewById(R.id.blog_list)).getAdapter();
        tap(blog, R.id.blog_profile_btn);
        RecyclerView.Adapter<?> mine = ((RecyclerView) blog.findViewById(R.id.blog_mylist)).getAdapter();
        tap(blog, R.id.blog_favorite_btn);
        // The profile and favourites tabs share blog_mylist but install different adapters, so
        // each one is captured right after its tab opens.
        RecyclerView.Adapter<?> favourites = ((RecyclerView) blog.findViewById(R.id.blog_mylist)).getAdapter();
        tap(blog, R.id.blog_posts_btn);

        String added = writePost(ME, "Yaqoub", "New title", "New text");
        db.child("Favor").child(ME).child(added).setValue(value("Blog/" + added));
        settle();
        // The posts list shown now holds all three posts, while the adapters captured earlier keep
        // the counts they had when their tabs were left.
        assertEquals(3, rows(blog, R.id.blog_list).size());
        assertEquals(2, posts.getItemCount());
        assertEquals(1, mine.getItemCount());
        assertEquals(1, favourites.getItemCount());
    }

    @Test
    public void profileShowsTheUserAndSavesValidChanges() {
        db.child("Users").child(ME).child("name").setValue("Yaqoub");
        db.child("Users").child(ME).child("phone").setValue("1234");
        writePost(ME, "Yaqoub", "First", "First text");
        writePost(ME, "Yaqoub", "Second", "Second text");
        String others = writePost(OTHER, "Sara", "Other title", "Other text");
        db.child("Favor").child(ME).child(others).setValue(value("Blog/" + others));
        BlogMainActivity blog = startBlog();
        tap(blog, R.id.blog_profile_btn);

        View screen = blog.getWindow().getDecorView();
        assertEquals("local-user@localhost", text(screen, R.id.user_email));
        assertEquals("Yaqoub", text(screen, R.id.user_profile_name));
        assertEquals("1234", text(screen, R.id.user_phone));
        List<View> mine = rows(blog, R.id.blog_mylist);
        assertEquals(2, mine.size());
        assertEquals("Second", text(mine.get(0), R.id.post_tittle));
        assertEquals("First", text(mine.get(1), R.id.post_tittle));
        // text_two shows ME's post count (2) and text_four shows the favourites count (1).
        assertEquals("2", text(screen, R.id.text_two));
        assertEquals("1", text(screen, R.id.text_four));

        ((EditText) blog.findViewById(R.id.user_profile_name)).setText("Ali");
        ((EditText) blog.findViewById(R.id.user_phone)).setText("123456789");
        tap(blog, R.id.save_changes);
        // "Ali" has 3 letters, below the four-letter minimum, and the phone has 9 digits, above 8.
        // Both toasts appear and nothing is saved.
        assertTrue(ShadowToast.showedToast("اسم المستخدم قصير جداً، يجب أن يتكون إسم المسخدم من أربعة حروف على الأقل!!"));
        assertTrue(ShadowToast.showedToast("يجب أن لا يجتاوز رقم الهاتف 8 أرقام."));
        assertEquals("Yaqoub", value("Users/" + ME + "/name"));
        assertEquals("1234", value("Users/" + ME + "/phone"));
        assertFalse(blog.isFinishing());

        ((EditText) blog.findViewById(R.id.user_profile_name)).setText("Ahmad");
        ((EditText) blog.findViewById(R.id.user_phone)).setText("12345678");
        tap(blog, R.id.save_changes);
        assertEquals("Ahmad", value("Users/" + ME + "/name"));
        assertEquals("12345678", value("Users/" + ME + "/phone"));
        assertEquals(BlogMainActivity.class.getName(),
                shadowOf(blog).getNextStartedActivity().getComponent().getClassName());
        assertTrue(blog.isFinishing());
    }

    @Test
    public void postImageOpensInTheDetailScreen() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 20 by 10 PNG lets the width check at the end prove that the image was actually
        // decoded.
        ImageIO.write(new BufferedImage(20, 10, BufferedImage.TYPE_INT_RGB), "png", png);
        final byte[] bytes = png.toByteArray();
        final int[] served = new int[1];
        // Port 0 asks the system for a free port, which is read back to build the URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/post.png", exchange -> {
            served[0]++;
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/post.png";
            String key = writePost(OTHER, "Sara", "Other title", "Other text");
            db.child("Blog").child(key).child("image").setValue(url);
            BlogMainActivity blog = startBlog();
            rows(blog, R.id.blog_list).get(0).performClick();
            BlogSingleActivity single = Robolectric.buildActivity(BlogSingleActivity.class,
                    shadowOf(blog).getNextStartedActivity()).setup().visible().get();
            settle();
            ImageView image = single.findViewById(R.id.single_image);
            // A post with an image link shows the image view on the detail screen.
            assertEquals(View.VISIBLE, image.getVisibility());

            image.performClick();
            Intent intent = shadowOf(single).getNextStartedActivity();
            assertEquals(url, intent.getStringExtra("postImageLink"));
            ImageDtailActivity detail = Robolectric.buildActivity(ImageDtailActivity.class, intent).setup().get();
            ImageView shown = detail.findViewById(R.id.singleBlogImage);
            // Each round sleeps real time for the loader thread and then idles the looper. After
            // 100 rounds it stops, and the cast below fails if no bitmap arrived.
            for (int i = 0; i < 100 && !(shown.getDrawable() instanceof BitmapDrawable); i++) {
                // Picasso's dispatcher thread batches results for 200 ms of the (paused) clock.
                Thread.sleep(50);
                shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
            }
            assertEquals(20, ((BitmapDrawable) shown.getDrawable()).getBitmap().getWidth());
            // At least one request reached the local server.
            assertTrue(served[0] >= 1);
        } finally {
            // Stopping in finally frees the port even when an assertion fails.
            server.stop(0);
        }
    }
}
