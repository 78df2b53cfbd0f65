package net.melleno.yaqoub.science10;

/**
 * Chapter one's end-of-chapter questions, downloaded into science10/endquestions/chapone and opened from UnitOne.
 */
public class EndChapterOneQuestion extends PdfDownloadActivity {

    public EndChapterOneQuestion() {
        super("https://downloads.example/science10/endQuestionsOne.pdf", "/endquestions/chapone", "endQuestionsOne.pdf",
                R.string.end_questions_one, UnitOne.class);
    }
}
