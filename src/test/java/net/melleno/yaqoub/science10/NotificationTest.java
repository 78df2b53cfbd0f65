/*
 * Robolectric tests of how the messaging service handles incoming messages and of the
 * token-refresh service. receive builds a RemoteMessage from a data map and an optional
 * notification part, hands it to onMessageReceived, and returns the shadow notification manager
 * for inspection. The notification part's click action decides the outcome: one action posts id
 * 100 and another posts id 102. Either notification must open BlogSingleActivity with the
 * message's postid, and the action string must itself resolve to that activity.
 */
package net.melleno.yaqoub.science10;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.Collections;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class NotificationTest {

    private static final String REPLAY = "net.melleno.yaqoub.science10.REPLAYNOTIFICATION";
    private static final String MUNTADA = "net.melleno.yaqoub.science10.MUNTADANOTIFICATION";

    /**
     * One service per test instance, created through its lifecycle so that getSystemService and
     * getPackageManager work on it.
     */
    private MyFirebaseMessagingService service =
            Robolectric.buildService(MyFirebaseMessagingService.class).create().get();

    private ShadowNotificationManager receive(Map<String, String> data, String clickAction) {
        // A null click action sends a data-only message with no notification part at all.
        RemoteMessage.Notification notification = clickAction == null ? null
                : new RemoteMessage.Notification("New reply", "Sara replied", clickAction);
        service.onMessageReceived(new RemoteMessage(data, notification));
        return shadowOf((NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    /** The notification shows the message and opens the post; its action also opens that screen. */
    private void assertOpensPost(ShadowNotificationManager manager, int id, String action) {
        // Exactly one notification must be active after one message.
        assertEquals(1, manager.size());
        Notification notification = manager.getNotification(id);
        assertEquals("New reply", shadowOf(notification).getContentTitle());
        assertEquals("Sara replied", shadowOf(notification).getContentText());
        // The saved intent inside the PendingIntent is checked, not a started activity, since the
        // tap itself is never simulated.
        Intent intent = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(BlogSingleActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("P", intent.getStringExtra("postid"));
        // Resolving a bare Intent that carries only the action checks that the package declares
        // BlogSingleActivity for that action.
        assertEquals(BlogSingleActivity.class.getName(), service.getPackageManager()
                .resolveActivity(new Intent(action), 0).activityInfo.name);
    }

    /** The post that notification id opens. */
    private static String opens(ShadowNotificationManager manager, int id) {
        // Reads the postid extra from the content intent of the notification that currently holds
        // that id.
        return shadowOf(manager.getNotification(id).contentIntent).getSavedIntent().getStringExtra("postid");
    }

    @Test
    public void replyMessagePostsNotification100() {
        // The first reply must produce the single notification 100 for post P, followed by a
        // second message for Q under the same id.
        assertOpensPost(receive(Collections.singletonMap("postid", "P"), REPLAY), 100, REPLAY);
        // a later reply to another post opens that post
        assertEquals("Q", opens(receive(Collections.singletonMap("postid", "Q"), REPLAY), 100));
    }

    @Test
    public void forumMessagePostsNotification102() {
        assertOpensPost(receive(Collections.singletonMap("postid", "P"), MUNTADA), 102, MUNTADA);
        // A later forum message for Q must leave id 102 opening Q rather than the earlier P.
        assertEquals("Q", opens(receive(Collections.singletonMap("postid", "Q"), MUNTADA), 102));
    }

    @Test
    public void otherOrDataOnlyMessagesPostNothing() {
        // Only the two known click actions post anything. An unknown action, a postid without a
        // notification part, and an empty data-only message all leave the manager at size 0.
        assertEquals(0, receive(Collections.singletonMap("postid", "P"), "OTHER_ACTION").size());
        assertEquals(0, receive(Collections.singletonMap("postid", "P"), null).size());
        assertEquals(0, receive(Collections.<String, String>emptyMap(), null).size());
    }

    @Test
    public void refreshedTokenIsStored() {
        MyFirebaseInstanceIDService idService =
                Robolectric.buildService(MyFirebaseInstanceIDService.class).create().get();
        // onTokenRefresh must store the current token under "device_token" in the private
        // preferences file "science10_shared_pref". The test fetches the token itself and requires
        // it to be non-null, so it only passes where FirebaseInstanceId returns a token.
        idService.onTokenRefresh();
        String token = FirebaseInstanceId.getInstance().getToken();
        assertNotNull(token);
        assertEquals(token, idService.getSharedPreferences("science10_shared_pref", Context.MODE_PRIVATE)
                .getString("device_token", null));
    }
}
