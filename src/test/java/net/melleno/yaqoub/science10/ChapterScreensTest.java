/*
 * Robolectric tests for chapter screens built from numbered pairs: a button "expandableN_btn" and
 * a section "expandableLayoutN", both looked up by resource name at run time. The helpers turn a
 * number into an id through getIdentifier, so the tests run over 13 pairs with plain loops. They
 * check that every section starts hidden, that each button flips only its own section, that the
 * single-section screen toggles both ways, and that a definition screen shows its title as the
 * first child of its content view.
 */
package net.melleno.yaqoub.science10;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChapterScreensTest {

    /**
     * Resolves an id name within the activity's own package, so the layout names must match the
     * strings built by the two helpers below.
     */
    private static int id(AppCompatActivity activity, String name) {
        return activity.getResources().getIdentifier(name, "id", activity.getPackageName());
    }

    private static int sectionVisibility(AppCompatActivity activity, int n) {
        return activity.findViewById(id(activity, "expandableLayout" + n)).getVisibility();
    }

    private static void tap(AppCompatActivity activity, int n) {
        activity.findViewById(id(activity, "expandable" + n + "_btn")).performClick();
    }

    @Test
    public void eachButtonTogglesOnlyItsOwnSection() {
        ChapterFour activity = Robolectric.setupActivity(ChapterFour.class);
        for (int n = 1; n <= 13; n++) {
            // Every section must start GONE before any tap, or the later expectations about which
            // sections are open would not hold.
            assertEquals(View.GONE, sectionVisibility(activity, n));
        }
        // Buttons are tapped in order 1..13 and sections 1..n stay open after tap n. For example,
        // after tapping 3, sections 1 to 3 are VISIBLE and 4 to 13 are GONE, so a button that also
        // opened a neighbour's section fails at once.
        for (int n = 1; n <= 13; n++) {
            tap(activity, n);
            for (int m = 1; m <= 13; m++) {
                assertEquals("after tapping " + n + ", section " + m,
                        m <= n ? View.VISIBLE : View.GONE, sectionVisibility(activity, m));
            }
        }
        // Tapping 5 a second time must close only section 5 while 4 and 6 stay open, which shows
        // the toggle also runs from open to closed.
        tap(activity, 5);
        assertEquals(View.GONE, sectionVisibility(activity, 5));
        assertEquals(View.VISIBLE, sectionVisibility(activity, 4));
        assertEquals(View.VISIBLE, sectionVisibility(activity, 6));
    }

    @Test
    public void singleSectionScreenOpensAndClosesIt() {
        ChapterSeven activity = Robolectric.setupActivity(ChapterSeven.class);
        assertEquals(View.GONE, sectionVisibility(activity, 1));
        tap(activity, 1);
        assertEquals(View.VISIBLE, sectionVisibility(activity, 1));
        tap(activity, 1);
        assertEquals(View.GONE, sectionVisibility(activity, 1));
    }

    @Test
    public void definitionScreenShowsItsTitle() {
        DefenitionTwoActivity activity = Robolectric.setupActivity(DefenitionTwoActivity.class);
        // android.R.id.content is the frame the activity's layout goes into, so its first child is
        // the screen's top view, cast to TextView.
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertEquals("تعريفات الوحدة الثانية",
                ((TextView) content.getChildAt(0)).getText().toString());
    }
}
