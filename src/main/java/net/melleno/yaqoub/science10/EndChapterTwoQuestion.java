package net.melleno.yaqoub.science10;

/**
 * Chapter two's end-of-chapter questions, downloaded into science10/endquestions/chaptwo and opened from UnitOne.
 */
public class EndChapterTwoQuestion extends PdfDownloadActivity {

    public EndChapterTwoQuestion() {
        super("https://downloads.example/science10/endQuestionsTwo.pdf", "/endquestions/chaptwo", "endQuestionsTwo.pdf",
                R.string.end_questions_two, UnitOne.class);
    }
}
