package net.melleno.yaqoub.science10;

/**
 * Chapter four's end-of-chapter questions, downloaded into science10/endquestions/chapfour and opened from UnitThree.
 */
public class EndChapterFourQuestion extends PdfDownloadActivity {

    public EndChapterFourQuestion() {
        super("https://downloads.example/science10/endQuestionsFour.pdf", "/endquestions/chapfour", "endQuestionsFour.pdf",
                R.string.end_questions_four, UnitThree.class);
    }
}
