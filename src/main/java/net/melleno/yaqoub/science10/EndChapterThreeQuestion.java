package net.melleno.yaqoub.science10;

/**
 * Chapter three's end-of-chapter questions, downloaded into science10/endquestions/chapthree and opened from UnitThree.
 */
public class EndChapterThreeQuestion extends PdfDownloadActivity {

    public EndChapterThreeQuestion() {
        super("https://downloads.example/science10/endQuestionsThree.pdf", "/endquestions/chapthree", "endQuestionsThree.pdf",
                R.string.end_questions_three, UnitThree.class);
    }
}
