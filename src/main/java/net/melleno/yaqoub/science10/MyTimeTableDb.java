/*
 * Wraps a SQLite file holding the timetable as rows of 40 text cells plus an _id key. The table's
 * columns are generated from COLUMNS in onCreate, and values() maps insert and update arguments
 * onto those same names by position, so COLUMNS is the single list tying schema to writes. Callers
 * must call open() before fetchAllData, insert or update, since those use the db field it sets.
 */
package net.melleno.yaqoub.science10;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Stores the timetable of TimeTableActivity: one row, with one TEXT column per day and period
 * (Sunday to Thursday, periods one to eghit), in the order TimeTableActivity passes them.
 */
public class MyTimeTableDb extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "timetable.db";
    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade, which drops the table and every saved
     * timetable with it.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE_NAME = "timetable";
    /**
     * Five days of eight periods, 40 names; their order is both the column order of the table and
     * the argument order of insert and update.
     */
    private static final String[] COLUMNS = {
            "sunone", "suntwo", "sunthree", "sunfour", "sunfive", "sunsix", "sunseven", "suneghit",
            "monone", "montwo", "monthree", "monfour", "monfive", "monsix", "monseven", "moneghit",
            "tuesone", "tuestwo", "tuesthree", "tuesfour", "tuesfive", "tuessix", "tueseven", "tueseghit",
            "wedone", "wedtwo", "wedthree", "wedfour", "wedfive", "wedsix", "wedseven", "wedeghit",
            "thursone", "thurstwo", "thursthree", "thursfour", "thursfive", "thurssix", "thursseven", "thurseghit"};

    /**
     * Null until open() runs; the other data methods dereference it.
     */
    private SQLiteDatabase db;

    public MyTimeTableDb(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The statement comes out as CREATE TABLE timetable (_id INTEGER PRIMARY KEY
        // AUTOINCREMENT, sunone TEXT, ..., thurseghit TEXT).
        StringBuilder sql = new StringBuilder("CREATE TABLE " + TABLE_NAME
                + " (_id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (String column : COLUMNS) {
            sql.append(", ").append(column).append(" TEXT");
        }
        db.execSQL(sql.append(")").toString());
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Existing rows are discarded, not migrated, before onCreate rebuilds the table.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }

    public void open() {
        db = getWritableDatabase();
    }

    /**
     * Every row, with the cursor already on the first one. When the table is empty the cursor is
     * still returned, with a count of 0.
     */
    public Cursor fetchAllData() {
        // Ordering by _id puts the first inserted row first, so moveToFirst lands on the oldest
        // timetable.
        Cursor cursor = db.query(TABLE_NAME, null, null, null, null, null, "_id");
        cursor.moveToFirst();
        return cursor;
    }

    public void insert(String sunone, String suntwo, String sunthree, String sunfour, String sunfive, String sunsix, String sunseven, String suneghit,
                       String monone, String montwo, String monthree, String monfour, String monfive, String monsix, String monseven, String moneghit,
                       String tuesone, String tuestwo, String tuesthree, String tuesfour, String tuesfive, String tuessix, String tueseven, String tueseghit,
                       String wedone, String wedtwo, String wedthree, String wedfour, String wedfive, String wedsix, String wedseven, String wedeghit,
                       String thursone, String thurstwo, String thursthree, String thursfour, String thursfive, String thurssix, String thursseven, String thurseghit) {
        // db.insert returns the new row id or -1, which is dropped here; the row's _id comes from
        // AUTOINCREMENT.
        db.insert(TABLE_NAME, null, values(sunone, suntwo, sunthree, sunfour, sunfive, sunsix, sunseven, suneghit,
                monone, montwo, monthree, monfour, monfive, monsix, monseven, moneghit,
                tuesone, tuestwo, tuesthree, tuesfour, tuesfive, tuessix, tueseven, tueseghit,
                wedone, wedtwo, wedthree, wedfour, wedfive, wedsix, wedseven, wedeghit,
                thursone, thurstwo, thursthree, thursfour, thursfive, thurssix, thursseven, thurseghit));
    }

    public void update(int id, String sunone, String suntwo, String sunthree, String sunfour, String sunfive, String sunsix, String sunseven, String suneghit,
                       String monone, String montwo, String monthree, String monfour, String monfive, String monsix, String monseven, String moneghit,
                       String tuesone, String tuestwo, String tuesthree, String tuesfour, String tuesfive, String tuessix, String tueseven, String tueseghit,
                       String wedone, String wedtwo, String wedthree, String wedfour, String wedfive, String wedsix, String wedseven, String wedeghit,
                       String thursone, String thurstwo, String thursthree, String thursfour, String thursfive, String thurssix, String thursseven, String thurseghit) {
        // Only the row whose _id equals id changes; an id with no row updates nothing and reports
        // no error.
        db.update(TABLE_NAME, values(sunone, suntwo, sunthree, sunfour, sunfive, sunsix, sunseven, suneghit,
                monone, montwo, monthree, monfour, monfive, monsix, monseven, moneghit,
                tuesone, tuestwo, tuesthree, tuesfour, tuesfive, tuessix, tueseven, tueseghit,
                wedone, wedtwo, wedthree, wedfour, wedfive, wedsix, wedseven, wedeghit,
                thursone, thurstwo, thursthree, thursfour, thursfive, thurssix, thursseven, thurseghit),
                "_id = ?", new String[]{String.valueOf(id)});
    }

    // The values go to the columns in the order of COLUMNS.
    private static ContentValues values(String... texts) {
        ContentValues values = new ContentValues();
        // The loop runs COLUMNS.length (40) times, so texts needs at least 40 entries; insert and
        // update always pass exactly 40, and a null entry stores SQL NULL.
        for (int i = 0; i < COLUMNS.length; i++) {
            values.put(COLUMNS[i], texts[i]);
        }
        return values;
    }
}
