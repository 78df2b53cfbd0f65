/*
 * Drives the bundled three-question quiz from start to finish under Robolectric. answer() clicks
 * through every question and returns the intent the finished quiz starts, and each test follows
 * such intents by building the next activity from them. QUESTIONS must list the questions in the
 * order the quiz shows them, because answer() checks the shown text against row i before it
 * clicks. Started intents are read with getNextStartedActivity, which takes each one off the
 * shadow's queue, so each intent can be read only once.
 */
package net.melleno.yaqoub.science10;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {

    // The bundled quizten3 questions, in order: the question, its right answer, a wrong choice.
    private static final String[][] QUESTIONS = {
            {"ما وحدة قياس القوة؟", "النيوتن", "الجول"},
            {"ما العدد الذري للكربون؟", "6", "8"},
            {"ما الغاز الذي تطلقه النباتات في عملية البناء الضوئي؟", "الأكسجين", "النيتروجين"},
    };
    /**
     * The four option views. answer() searches all of them, so the tests do not depend on which
     * position holds a given choice.
     */
    private static final int[] OPTIONS = {R.id.option1, R.id.option2, R.id.option3, R.id.option4};

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Answers every question, rightly where asked, and returns the intent the quiz then starts. */
    private static Intent answer(SmartQuestionsActivity quiz, boolean... right) {
        for (int i = 0; i < right.length; i++) {
            assertEquals(QUESTIONS[i][0], text(quiz, R.id.question_text));
            // Column 1 is the right answer and column 2 a wrong one, so each flag picks which of
            // the two gets clicked.
            String choice = QUESTIONS[i][right[i] ? 1 : 2];
            for (int id : OPTIONS) {
                if (text(quiz, id).equals(choice)) {
                    quiz.findViewById(id).performClick();
                }
            }
            // After the last question this click ends the quiz, as the finishing check and the
            // started intent below confirm.
            quiz.findViewById(R.id.next_btn).performClick();
        }
        assertTrue(quiz.isFinishing());
        return shadowOf(quiz).getNextStartedActivity();
    }

    private static void assertQuizRestarts(Activity result) {
        Intent intent = shadowOf(result).getNextStartedActivity();
        assertEquals(SmartQuestionsActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(result.isFinishing());
        SmartQuestionsActivity again = Robolectric.buildActivity(SmartQuestionsActivity.class, intent).setup().get();
        assertEquals(QUESTIONS[0][0], text(again, R.id.question_text));
    }

    @Test
    public void quizShowsScoreAnalysisAndRestarts() {
        SmartQuestionsActivity quiz = Robolectric.setupActivity(SmartQuestionsActivity.class);
        // Pressing next with nothing chosen only shows a toast: the first question stays on screen
        // and no activity is started.
        quiz.findViewById(R.id.next_btn).performClick();
        assertEquals("اختر إجابة أولاً!", ShadowToast.getTextOfLatestToast());
        assertEquals(QUESTIONS[0][0], text(quiz, R.id.question_text));
        assertNull(shadowOf(quiz).getNextStartedActivity());

        Intent toResult = answer(quiz, true, false, true);
        assertEquals(QuizResultActivity.class.getName(), toResult.getComponent().getClassName());
        QuizResultActivity result = Robolectric.buildActivity(QuizResultActivity.class, toResult).setup().get();
        // Two of three right is 200/3 = 66.67, shown as 66%, and the fail share is the remainder,
        // 100 - 66 = 34.
        assertEquals("66%", text(result, R.id.pass));
        assertEquals("34%", text(result, R.id.fail));

        result.findViewById(R.id.view_result).performClick();
        Intent toAnalysis = shadowOf(result).getNextStartedActivity();
        ResultAnalysisActivity analysis = Robolectric.buildActivity(ResultAnalysisActivity.class, toAnalysis).setup().get();
        // The analysis gives one line per question, with the chosen answer first and the right one
        // second, and it does so for wrong answers too.
        String[] lines = text(analysis, R.id.result_text).split("\n");
        assertEquals(3, lines.length);
        assertEquals(QUESTIONS[0][0] + " - إجابتك: النيوتن - الإجابة الصحيحة: النيوتن", lines[0]);
        assertEquals(QUESTIONS[1][0] + " - إجابتك: 8 - الإجابة الصحيحة: 6", lines[1]);
        assertEquals(QUESTIONS[2][0] + " - إجابتك: الأكسجين - الإجابة الصحيحة: الأكسجين", lines[2]);

        result.findViewById(R.id.retake_quiz).performClick();
        assertQuizRestarts(result);

        // A second result screen built from the same intent checks that the back button also
        // restarts the quiz rather than returning to it.
        QuizResultActivity again = Robolectric.buildActivity(QuizResultActivity.class, toResult).setup().get();
        again.onBackPressed();
        assertQuizRestarts(again);
    }

    @Test
    public void scoreIsRightAnswersPercentTruncated() {
        String[] scores = new String[3];
        // The runs are all right, none right, and one right of three. The last gives 100/3 =
        // 33.33, which the TOTAL_SCORE extra carries truncated to 33.
        boolean[][] runs = {{true, true, true}, {false, false, false}, {false, true, false}};
        for (int r = 0; r < runs.length; r++) {
            SmartQuestionsActivity quiz = Robolectric.setupActivity(SmartQuestionsActivity.class);
            scores[r] = answer(quiz, runs[r]).getStringExtra("TOTAL_SCORE");
        }
        assertEquals("100", scores[0]);
        assertEquals("0", scores[1]);
        assertEquals("33", scores[2]);
    }
}
