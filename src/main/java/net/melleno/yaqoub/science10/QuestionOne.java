package net.melleno.yaqoub.science10;

/**
 * Unit one's questions, downloaded into science10/unitone/questionsone and opened from UnitOne.
 */
public class QuestionOne extends PdfDownloadActivity {

    public QuestionOne() {
        super("https://downloads.example/science10/unitonequestions.pdf", "/unitone/questionsone", "unitonequestions.pdf",
                R.string.questions_unit_one, UnitOne.class);
    }
}
