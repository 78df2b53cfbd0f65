/*
 * A lazily created singleton keeps the Context from its first getInstance call and stores one
 * string under a fixed key in a private preferences file.
 */
package net.melleno.yaqoub.science10;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the device's messaging token in the app's SharedPreferences.
 */
public class SharedPrefManager {

    private static final String SHARED_PREF_NAME = "science10_shared_pref";
    private static final String KEY_DEVICE_TOKEN = "device_token";

    private static SharedPrefManager mInstance;
    private final Context mCtx;

    private SharedPrefManager(Context context) {
        mCtx = context;
    }

    /**
     * Synchronized so two threads cannot each create an instance. After the first call, the
     * context argument is ignored.
     */
    public static synchronized SharedPrefManager getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new SharedPrefManager(context);
        }
        return mInstance;
    }

    public void saveDeviceToken(String token) {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(KEY_DEVICE_TOKEN, token);
        // apply() updates the in-memory copy at once and writes to disk in the background,
        // reporting no success or failure.
        editor.apply();
    }
}
