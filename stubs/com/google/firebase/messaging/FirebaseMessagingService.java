// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService (com.google.firebase.messaging),
// which no registry serves here: a plain Service; whoever plays the host (the messaging service,
// or a test) calls onMessageReceived with each message.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
