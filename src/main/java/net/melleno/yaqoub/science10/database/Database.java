/*
 * Opens the SQLite database quizten3 through SQLiteAssetHelper, which supplies it from the app's
 * packaged assets; version 4 drives upgrades.
 */
package net.melleno.yaqoub.science10.database;

import android.content.Context;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class Database extends SQLiteAssetHelper {

    private static final String DATABASE_NAME = "quizten3";
    private static final int DATABASE_VERSION = 4;

    public Database(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }
}
