package net.melleno.yaqoub.science10;

/**
 * Chapter five's end-of-chapter questions, downloaded into science10/endquestions/chapfive and opened from UnitThree.
 */
public class EndChapterFiveQuestion extends PdfDownloadActivity {

    public EndChapterFiveQuestion() {
        super("https://downloads.example/science10/endQuestionsFive.pdf", "/endquestions/chapfive", "endQuestionsFive.pdf",
                R.string.end_questions_five, UnitThree.class);
    }
}
