/*
 * Saves each refreshed Firebase Instance ID token on the device through SharedPrefManager whenever
 * the library reports a new one.
 */
package net.melleno.yaqoub.science10;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {

    private static final String FRIENDLY_ENGAGE_TOPIC = "friendly_engagee";
    private static final String TAG = "MyFirebaseIIDServicee";


    @Override
    public void onTokenRefresh() {

        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        Log.d(TAG, "Refreshed token");

        // Only a fixed message is logged; the token itself goes straight to storage.
        storeToken(refreshedToken);

    }


    private void storeToken(String token){

        SharedPrefManager.getInstance(getApplicationContext()).saveDeviceToken(token);

    }
}
