/*
 * Follows one user through three fresh TimeTableActivity instances. The first finds no timetable,
 * adds one and saves it; the second shows it and edits a cell; the third shows the edit. The
 * instances share the database within the test, so each open() sees what the previous one saved.
 * The checks read the activity's view and menu fields directly, so those fields must stay
 * reachable from this package.
 */
package net.melleno.yaqoub.science10;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TimeTableActivityTest {

    // Taps a cell and picks the subject at that row of the dialog.
    private static void pick(TextView cell, int row) {
        cell.performClick();
        // The tapped cell's dialog is the latest one shown, and clickOnItem chooses the subject at
        // that list position.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(row);
    }

    private static Cursor stored(TimeTableActivity activity) {
        MyTimeTableDb db = new MyTimeTableDb(activity);
        db.open();
        // The cursor is read below without moveToFirst, so fetchAllData must return it already
        // positioned on its first row.
        return db.fetchAllData();
    }

    private static TimeTableActivity open() {
        return Robolectric.buildActivity(TimeTableActivity.class).setup().get();
    }

    @Test
    public void newUserAddsSavesThenEditsTheTimetable() {
        TimeTableActivity first = open();
        // With nothing stored, only the add button shows and neither menu item is visible.
        assertEquals(View.VISIBLE, first.addBtnLinearLayout.getVisibility());
        assertEquals(View.GONE, first.tableLinearLayout.getVisibility());
        assertEquals(View.GONE, first.insertTimeTableLayout.getVisibility());
        assertFalse(first.action_save.isVisible());
        assertFalse(first.action_edit.isVisible());

        first.addBTN.performClick();
        assertEquals(View.VISIBLE, first.insertTimeTableLayout.getVisibility());
        assertEquals(View.GONE, first.addBtnLinearLayout.getVisibility());
        assertTrue(first.action_save.isVisible());
        assertFalse(first.action_edit.isVisible());

        // Rows 1, 4 and 10 of the subject list are العلوم, الرياضيات and الحاسوب, as the later
        // assertions show.
        pick(first.insertsunOne, 1);
        pick(first.inserttuesSeven, 4);
        pick(first.insertthursEghit, 10);
        shadowOf(first).clickMenuItem(R.id.menu_item_save);
        assertEquals("تم حفظ البيانات بنجاح...", ShadowToast.getTextOfLatestToast());
        Cursor rows = stored(first);
        assertEquals(1, rows.getCount());
        // The column thurseghit holds what was picked for insertthursEghit.
        assertEquals("الحاسوب", rows.getString(rows.getColumnIndexOrThrow("thurseghit")));

        TimeTableActivity second = open();
        assertEquals(View.VISIBLE, second.tableLinearLayout.getVisibility());
        assertEquals(View.GONE, second.addBtnLinearLayout.getVisibility());
        assertEquals(View.GONE, second.insertTimeTableLayout.getVisibility());
        assertEquals("العلوم", second.sunOne.getText().toString());
        // A cell that was never picked reads as an empty string.
        assertEquals("", second.sunTwo.getText().toString());
        assertEquals("الرياضيات", second.tuesSeven.getText().toString());
        assertEquals("الحاسوب", second.thursEghit.getText().toString());
        assertTrue(second.action_edit.isVisible());
        assertFalse(second.action_save.isVisible());

        // Row 2 is اللغة الإنجليزية, and saving through the edit item must change only this cell.
        pick(second.sunTwo, 2);
        shadowOf(second).clickMenuItem(R.id.menu_item_edit);
        assertEquals("تم حفظ التعديلات بنجاح...", ShadowToast.getTextOfLatestToast());

        TimeTableActivity third = open();
        assertEquals("اللغة الإنجليزية", third.sunTwo.getText().toString());
        assertEquals("العلوم", third.sunOne.getText().toString());
        assertEquals("الرياضيات", third.tuesSeven.getText().toString());
        // Editing updates the stored row instead of adding another, so the count stays at 1.
        assertEquals(1, stored(third).getCount());
    }
}
