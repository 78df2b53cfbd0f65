/*
 * Holds one open handle to the asset-backed database: the constructor opens it, and callers fetch
 * it with getDbConnection and release it with closeDbConnection.
 */
package net.melleno.yaqoub.science10.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class DatabaseObject {
    private SQLiteDatabase db;
    /**
     * Static, so each new DatabaseObject replaces the helper shared by all instances.
     */
    private static Database dbHelper;
    public DatabaseObject(Context context){
        dbHelper = new Database(context);
        dbHelper.getWritableDatabase();
        db = dbHelper.getReadableDatabase();
    }

    public SQLiteDatabase getDbConnection(){
        return this.db;
    }

    public void closeDbConnection() {
        if(this.db != null) {
            this.db.close();
        }
    }
}
