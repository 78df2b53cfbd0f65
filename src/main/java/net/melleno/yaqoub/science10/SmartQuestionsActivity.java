/*
 * Every row of the questions table is loaded into memory once in onCreate, and then the cursor and
 * the database connection are closed. The questions are shown one at a time. Each Next tap grades
 * the checked option, appends a line to the result log and advances current. After the last
 * question, the percentage score and the log go to QuizResultActivity and this screen finishes.
 * The current, rightAnswers and result fields are shared between showQuestion and the click
 * handler.
 */
package net.melleno.yaqoub.science10;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import net.melleno.yaqoub.science10.database.DatabaseObject;

import java.util.ArrayList;
import java.util.List;

public class SmartQuestionsActivity extends AppCompatActivity {

    TextView questionText;
    RadioGroup choices;
    /**
     * options[i] displays column i + 1 of the current row.
     */
    RadioButton[] options = new RadioButton[4];
    Button nextBtn;
    // Each row: the question, its four choices and the right answer.
    List<String[]> questions = new ArrayList<>();
    /**
     * Index into questions of the row on screen. It only increases, by one per graded answer.
     */
    int current = 0;
    int rightAnswers = 0;
    StringBuilder result = new StringBuilder();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smart_questions);
        setTitle("الأسئلة الذكية");

        questionText = (TextView) findViewById(R.id.question_text);
        choices = (RadioGroup) findViewById(R.id.choices);
        options[0] = (RadioButton) findViewById(R.id.option1);
        options[1] = (RadioButton) findViewById(R.id.option2);
        options[2] = (RadioButton) findViewById(R.id.option3);
        options[3] = (RadioButton) findViewById(R.id.option4);
        nextBtn = (Button) findViewById(R.id.next_btn);

        DatabaseObject databaseObject = new DatabaseObject(this);
        Cursor cursor = databaseObject.getDbConnection().rawQuery(
                "SELECT question, option1, option2, option3, option4, answer FROM questions ORDER BY _id", null);
        while (cursor.moveToNext()) {
            String[] row = new String[6];
            for (int i = 0; i < 6; i++) {
                row[i] = cursor.getString(i);
            }
            questions.add(row);
        }
        cursor.close();
        databaseObject.closeDbConnection();

        showQuestion();

        nextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // -1 means no option is checked, so the tap is rejected and current does not move.
                int checkedId = choices.getCheckedRadioButtonId();
                if (checkedId == -1) {
                    Toast.makeText(SmartQuestionsActivity.this, "اختر إجابة أولاً!", Toast.LENGTH_SHORT).show();
                    return;
                }
                String[] question = questions.get(current);
                String chosen = ((RadioButton) findViewById(checkedId)).getText().toString();
                // Grading compares the button's displayed text with the answer column, so a
                // correct answer must match one option's text exactly.
                if (chosen.equals(question[5])) {
                    rightAnswers++;
                }
                result.append(question[0]).append(" - إجابتك: ").append(chosen)
                        .append(" - الإجابة الصحيحة: ").append(question[5]).append("\n");
                current++;
                if (current < questions.size()) {
                    showQuestion();
                } else {
                    Intent intent = new Intent(SmartQuestionsActivity.this, QuizResultActivity.class);
                    // Integer division truncates. For example, 2 right out of 3 gives 200 / 3 =
                    // 66.
                    intent.putExtra("TOTAL_SCORE", String.valueOf(rightAnswers * 100 / questions.size()));
                    intent.putExtra("RESULT_OBJECT", result.toString());
                    startActivity(intent);
                    finish();
                }
            }
        });
    }

    private void showQuestion() {
        String[] question = questions.get(current);
        questionText.setText(question[0]);
        for (int i = 0; i < 4; i++) {
            options[i].setText(question[i + 1]);
        }
        // Clearing the check stops the previous answer from carrying over into the next question.
        choices.clearCheck();
    }
}
