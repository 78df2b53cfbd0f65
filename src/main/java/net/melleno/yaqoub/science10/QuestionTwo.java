package net.melleno.yaqoub.science10;

/**
 * Unit two's questions, downloaded into science10/unittwo/questionstwo and opened from UnitThree.
 */
public class QuestionTwo extends PdfDownloadActivity {

    public QuestionTwo() {
        super("https://downloads.example/science10/unittwoquestions.pdf", "/unittwo/questionstwo", "unittwoquestions.pdf",
                R.string.questions_unit_two, UnitThree.class);
    }
}
