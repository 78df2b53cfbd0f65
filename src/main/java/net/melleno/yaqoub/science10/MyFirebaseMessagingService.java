/*
 * Turns incoming Firebase Cloud Messaging messages into system notifications that open one post in
 * BlogSingleActivity. onMessageReceived takes the post id from the data payload and the title,
 * body and click action from the notification part, then passes them to both builders. Each
 * builder acts only when the click action equals its own constant, so one message posts at most
 * one notification.
 */
package net.melleno.yaqoub.science10;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseMessagingService extends FirebaseMessagingService {



  private static final String TAG = "MyFirebaseMessagingService";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        String postKey= null;
        // With an empty data payload postKey stays null, and the opened activity then receives a
        // null "postid".
        if (remoteMessage.getData().size() > 0) {
            postKey=remoteMessage.getData().get("postid");
        }
        // These stay null when the message has no notification part, and a null click action then
        // matches neither handler.
        String notificationTitle=null,notificationBody=null,notificationClickAction=null;
        if(remoteMessage.getNotification() !=null){
             notificationTitle = remoteMessage.getNotification().getTitle();
             notificationBody = remoteMessage.getNotification().getBody();
             notificationClickAction = remoteMessage.getNotification().getClickAction();
        }
        // Both handlers are always called; the click-action test inside each one decides which, if
        // either, builds a notification.
        muntadaNotification(notificationTitle,notificationBody,notificationClickAction,postKey);
        replayNotification(notificationTitle,notificationBody,notificationClickAction,postKey);

    }


    //Method For Prase Replay Notification
    private void replayNotification(String notificationTitle, String notificationBody,String notificationClickAction,String postKey){
        // The constant is on the left so that a null click action simply fails the test.
        if ("net.melleno.yaqoub.science10.REPLAYNOTIFICATION".equals(notificationClickAction) ) {
            Intent intent = new Intent(this, BlogSingleActivity.class);
            intent.putExtra("postid",postKey);
            // If BlogSingleActivity is already in the task, the activities above it are closed
            // instead of a new copy being stacked on top.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Request codes 100 and 102 keep the two kinds of pending intent apart. FLAG_ONE_SHOT
            // lets each pending intent be used only once; FLAG_UPDATE_CURRENT gives it this post.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 100, intent,
                    PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);

            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

            // setAutoCancel removes the notification once it is tapped, and the tap fires the
            // pending intent built above.
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                    .setSmallIcon(R.mipmap.science10)
                    .setContentTitle(notificationTitle)
                    .setContentText(notificationBody)
                    .setSmallIcon(R.mipmap.science10)
                    .setAutoCancel(true)
                    .setSound(defaultSoundUri)
                    .setContentIntent(pendingIntent);
            NotificationManager notificationManager =(NotificationManager) getSystemService(
                    Context.NOTIFICATION_SERVICE);


            // A fixed ID means each new notification from this handler replaces the previous one.
            // muntadaNotification uses 102, so one of each kind can be shown at the same time.
            notificationManager.notify(100/*ID of notification*/, notificationBuilder.build());

        }
    }


    //Method For Prase Muntada Notification
    private void muntadaNotification(String notificationTitle, String notificationBody,String notificationClickAction,String postKey){
        // Takes the same steps as replayNotification. It differs only in the click action it
        // accepts and in using 102 as both the request code and the notification ID.
        if ("net.melleno.yaqoub.science10.MUNTADANOTIFICATION".equals(notificationClickAction) ) {
            Intent intent = new Intent(this, BlogSingleActivity.class);
            intent.putExtra("postid",postKey);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 102, intent,
                    PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);

            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                    .setSmallIcon(R.mipmap.science10)
                    .setContentTitle(notificationTitle)
                    .setContentText(notificationBody)
                    .setAutoCancel(true)
                    .setSmallIcon(R.mipmap.science10)
                    .setSound(defaultSoundUri)
                    .setContentIntent(pendingIntent);
            NotificationManager notificationManager =(NotificationManager) getSystemService(
                    Context.NOTIFICATION_SERVICE);


            notificationManager.notify(102/*ID of notification*/, notificationBuilder.build());

        }
    }


}
