/*
 * Robolectric test for the timetable database wrapper, opened on the test application context.
 * insert takes 40 strings and update takes an int id followed by 40 strings, so the test calls
 * both by reflection, matching on name and argument count, instead of writing out 40 arguments. It
 * inserts two rows, rewrites the first by its _id, and reads both back through fetchAllData. Each
 * value must land in the column at the same index in COLUMNS.
 */
package net.melleno.yaqoub.science10;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;

@RunWith(RobolectricTestRunner.class)
public class MyTimeTableDbTest {

    // The columns in the order TimeTableActivity passes its 40 values.
    private static final String[] COLUMNS = {
            "sunone", "suntwo", "sunthree", "sunfour", "sunfive", "sunsix", "sunseven", "suneghit",
            "monone", "montwo", "monthree", "monfour", "monfive", "monsix", "monseven", "moneghit",
            "tuesone", "tuestwo", "tuesthree", "tuesfour", "tuesfive", "tuessix", "tueseven", "tueseghit",
            "wedone", "wedtwo", "wedthree", "wedfour", "wedfive", "wedsix", "wedseven", "wedeghit",
            "thursone", "thurstwo", "thursthree", "thursfour", "thursfive", "thurssix", "thursseven", "thurseghit"};

    /**
     * Each value is the prefix, an apostrophe and the index, for example "a'0" up to "a'39". A
     * value stored in the wrong column therefore shows up by its index, and the quote checks that
     * a value holding an apostrophe is stored exactly as given.
     */
    private static String[] texts(String prefix) {
        String[] texts = new String[COLUMNS.length];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = prefix + "'" + i;
        }
        return texts;
    }

    // Calls insert(40 Strings) or update(int, 40 Strings) with the given values.
    private static void call(MyTimeTableDb db, String name, Object... args) throws Exception {
        for (Method method : MyTimeTableDb.class.getMethods()) {
            // Only the name and the parameter count are compared. For update, invoke unboxes the
            // boxed id for the int parameter.
            if (method.getName().equals(name) && method.getParameterCount() == args.length) {
                method.invoke(db, args);
                return;
            }
        }
        // Reached only when no public method has that name and arity, so the test fails with both
        // named.
        throw new AssertionError(name + " with " + args.length + " arguments");
    }

    private static void assertRow(Cursor cursor, String[] texts) {
        for (int i = 0; i < COLUMNS.length; i++) {
            assertEquals(COLUMNS[i], texts[i], cursor.getString(cursor.getColumnIndexOrThrow(COLUMNS[i])));
        }
    }

    @Test
    public void insertAndUpdateFillTheColumnsInCallerOrderAndTheCursorStartsOnTheFirstRow()
            throws Exception {
        MyTimeTableDb db = new MyTimeTableDb(RuntimeEnvironment.getApplication());
        db.open();
        // The table must be empty on a fresh database, or the counts of 2 below would be off.
        assertEquals(0, db.fetchAllData().getCount());

        call(db, "insert", (Object[]) texts("a"));
        call(db, "insert", (Object[]) texts("b"));
        Cursor cursor = db.fetchAllData();
        assertEquals(2, cursor.getCount());
        // fetchAllData must return a cursor already on its first row, since assertRow reads from
        // it without any move call.
        assertEquals(0, cursor.getPosition());
        assertRow(cursor, texts("a"));
        // The generated _id of the "a" row is read back and passed to update, so the test never
        // depends on how ids are numbered.
        int firstId = Integer.parseInt(cursor.getString(cursor.getColumnIndexOrThrow("_id")));

        Object[] update = new Object[COLUMNS.length + 1];
        update[0] = firstId;
        // update's array is the id at index 0, followed by the 40 "c" values at indexes 1 to 40.
        System.arraycopy(texts("c"), 0, update, 1, COLUMNS.length);
        call(db, "update", update);
        cursor = db.fetchAllData();
        assertEquals(2, cursor.getCount());
        assertRow(cursor, texts("c"));
        // The second row must still hold the untouched "b" values, so the update has to hit only
        // the row with that id.
        cursor.moveToNext();
        assertRow(cursor, texts("b"));
    }
}
