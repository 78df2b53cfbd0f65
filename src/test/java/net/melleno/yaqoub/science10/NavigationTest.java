/*
 * Robolectric tests of the app's menu screens. check clicks each button by its resource name and
 * compares the result with the expected target: for a Class target, the component of the activity
 * it starts; for a String target, the latest Toast, with no activity started. check takes a flat
 * list of name/target pairs and returns the built activity, which lets the unit-menu test then
 * press Back on each unit menu and check that it goes to MainActivity.
 */
package net.melleno.yaqoub.science10;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

    /**
     * The Toast texts are compared character for character. TERM_TWO_U4 is written in escapes and
     * is expected only from UnitFour's two end-question buttons, while the UThree end-question
     * buttons expect TERM_TWO.
     */
    private static final String SOON = "سيتوفر قريباً ...";
    private static final String TERM_TWO = "سيتوفر قريباً في الفصل الدراسي الثاني ...";
    private static final String TERM_TWO_U4 = "\u0633\u064a\u062a\u0648\u0641\u0631 \u0642\u0631\u064a\u0628\u0627\u064b"
            + " \u0641\u064a \u0627\u0644\u0641\u0635\u0644 \u0627\u0644\u062f\u0631\u0627\u0633\u064a"
            + " \u0627\u0644\u062b\u0627\u0646\u064a\u064b ...";

    /** Clicks each named button; a Class target must be started, a String target is a Toast. */
    private static Activity check(Class<? extends Activity> screen, Object... pairs) {
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        // pairs alternates button name and target, so its length must be even; an odd count throws
        // when pairs[i + 1] is read past the end.
        for (int i = 0; i < pairs.length; i += 2) {
            String name = (String) pairs[i];
            // The Toast record is cleared before each click, so a Toast left over from an earlier
            // button cannot pass for this one.
            ShadowToast.reset();
            activity.findViewById(activity.getResources()
                    .getIdentifier(name, "id", activity.getPackageName())).performClick();
            // getNextStartedActivity takes the intent off the shadow's queue, so each click sees
            // only the activity that click started.
            Intent started = shadowOf(activity).getNextStartedActivity();
            if (pairs[i + 1] instanceof Class) {
                // The class is matched by fully qualified name. If the click started nothing,
                // started is null and this line throws instead of reporting a mismatch.
                assertEquals(name, ((Class<?>) pairs[i + 1]).getName(),
                        started.getComponent().getClassName());
            } else {
                // A String target requires that nothing was started and that exactly that Toast
                // text was shown.
                assertNull(name, started);
                assertEquals(name, pairs[i + 1], ShadowToast.getTextOfLatestToast());
            }
        }
        return activity;
    }

    @Test
    public void mainOpensEachScreen() {
        check(MainActivity.class, "unit_one_btn", UnitOne.class, "unit_three_btn", UnitThree.class,
                "u_three_btn", UThree.class, "unit_four_btn", UnitFour.class,
                "exams_btn", ExamsActivit.class, "lib_btn", LibActivity.class,
                "time_table_btn", TimeTableActivity.class, "blog_btn", BlogMainActivity.class,
                "quiz_btn", SmartQuestionsActivity.class);
    }

    @Test
    public void examsAndReviewsListsOpenEachScreen() {
        check(ExamsActivit.class, "exam_g_btn", ExamG.class, "exam_h_btn", ExamH.class,
                "exam_jj_btn", ExamJJ.class, "exam_q_btn", ExamQ.class, "exam_r_btn", ExamR.class,
                "exam_s_btn", ExamS.class, "exam_t_btn", ExamT.class, "exam_u_btn", ExamU.class,
                "exam_w_btn", ExamW.class, "exam_y_btn", ExamY.class, "exam_z_btn", ExamZ.class,
                "test_a_btn", TestA.class);
        // Only four review buttons are checked on LibActivity.
        check(LibActivity.class, "review_one_btn", ReviewOne.class, "review_five_btn", ReviewFive.class,
                "review_seven_btn", ReviewSeven.class, "review_ten_btn", ReviewTen.class);
    }

    @Test
    public void unitMenusOpenTheirScreensAndBackGoesToMain() {
        // The unit menus reuse some id names, such as "quiz3_btn" and "unit3book". Each name is
        // resolved within its own screen, so the same name leads to a different target per unit.
        Activity[] units = {
            check(UnitOne.class, "defnitationsBTN", DefenitionOneActivity.class,
                "chap1_btn", SummryOne.class, "chap2_btn", SummryTwo.class,
                "ekhtaberfahmekchap_one_endquestions_BTN", EkhtaberFahmekOne.class,
                "ekhtaberfahmekchap_two_endquestions_BTN", EkhtaberFahmekTwo.class,
                "endchap_one_endquestions_BTN", EndChapterOneQuestion.class,
                "endchap_two_endquestions_BTN", EndChapterTwoQuestion.class,
                "brain_maps", UnitOneBrainMaps.class, "unit1book", BookOne.class,
                "quiz1_btn", QuestionOne.class),
            check(UnitThree.class, "difination_unit_two_btn", DefenitionTwoActivity.class,
                "chap3_btn", ChapterThree.class, "chap4_btn", ChapterFour.class,
                "chap5_btn", ChapterFive.class,
                "ekhtaber_fahmek_chap_three_btn", EkhtaberFahmekThree.class,
                "ekhtaber_fahmek_chap_four_btn", EkhtaberFahmekFour.class,
                "ekhtaber_fahmek_chap_five_btn", EkhtaberFahmekFive.class,
                "end_questions_chap_three_btn", EndChapterThreeQuestion.class,
                "end_questions_chap_four_btn", EndChapterFourQuestion.class,
                "end_questions_chap_five_btn", EndChapterFiveQuestion.class,
                "brain_mind_chap_three_btn", BrainMindChapThree.class,
                "brain_mind_chap_four_btn", SOON, "brain_mind_chap_five_btn", SOON,
                "unit3book", BookTwo.class, "quiz3_btn", QuestionTwo.class),
            check(UThree.class, "unit_three_definations", DefenitionUnitThreeActivity.class,
                "chap6_btn", ChapterSex.class, "chap7_btn", ChapterSeven.class,
                "chap8_btn", ChapterEight.class,
                "ekhtaber_fahmek_chap_six_btn", EkhtaberFahmekSix.class,
                "ekhtaber_fahmek_chap_seven_btn", EkhtaberFahmekSeven.class,
                "ekhtaber_fahmek_chap_eghit_btn", SOON,
                "end_questions_chap_six_btn", TERM_TWO, "end_questions_chap_seven_btn", TERM_TWO,
                "end_questions_chap_eghit_btn", TERM_TWO,
                "map_mind_chap_six_btn", BrainMindChapSex.class,
                "map_mind_chap_seven_btn", BrainMindChapSeven.class,
                "map_mind_chap_eghit_btn", SOON,
                "unit3book", BookThree.class, "quiz3_btn", QuestionsThree.class),
            check(UnitFour.class, "difination_unit_four_btn", DefenationUnitFourActivity.class,
                "chap9_btn", ChapterNine.class, "chap10_btn", ChapterTen.class,
                "ekhtaber_fahmek_chap_nine_btn", SOON, "ekhtaber_fahmek_chap_ten_btn", SOON,
                "end_questions_chap_nine_btn", TERM_TWO_U4, "end_questions_chap_ten_btn", TERM_TWO_U4,
                "mind_map_chap_nine_btn", SOON, "mind_map_chap_ten_btn", SOON,
                "unit4book", BookFour.class, "quiz3_btn", QuestionFour.class)
        };
        // Back on every unit menu must start MainActivity with FLAG_ACTIVITY_CLEAR_TOP as its only
        // flag and must finish the unit. Comparing getFlags exactly means any extra flag fails the
        // test.
        for (Activity unit : units) {
            unit.onBackPressed();
            Intent back = shadowOf(unit).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
            assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, back.getFlags());
            assertEquals(true, unit.isFinishing());
        }
    }
}
