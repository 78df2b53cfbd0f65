// Stand-in for Firebase Instance ID's FirebaseInstanceIdService (com.google.firebase.iid), which no
// registry serves here: a plain Service; whoever plays the host calls onTokenRefresh.
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseInstanceIdService extends Service {

    public void onTokenRefresh() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
