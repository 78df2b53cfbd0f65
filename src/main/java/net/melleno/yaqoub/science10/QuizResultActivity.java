/*
 * Shows a finished quiz's score as a pass percentage and its complement in two circle views, and
 * offers a retake or a review. It reads TOTAL_SCORE as a decimal string. RESULT_OBJECT is only
 * passed on to ResultAnalysisActivity under the RESULT key. Retake and back both start
 * SmartQuestionsActivity and finish this screen, so the result does not stay on the stack.
 */
package net.melleno.yaqoub.science10;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.github.pavlospt.CircleView;

public class QuizResultActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz_result);
        setTitle(getString(R.string.quiz_result));

        Bundle extra = getIntent().getExtras();
        // Never parsed here; it is forwarded unchanged when the review button is pressed.
        final String resultString = extra.getString("RESULT_OBJECT");

        String scoreValues = extra.getString("TOTAL_SCORE");

        // TOTAL_SCORE must be a numeric string, since parseDouble throws NumberFormatException
        // otherwise.
        Double scoreDobulbe = Double.parseDouble(scoreValues);
        // truncate the value to an integer number
        // for example 65.5 => 65
        int score = scoreDobulbe.intValue();

        CircleView pass = (CircleView) findViewById(R.id.pass);
        pass.setTitleText(String.valueOf(score) + "%");


        CircleView fail = (CircleView) findViewById(R.id.fail);
        // The two circles add up to 100: a score of 65 shows 35%.
        fail.setTitleText(String.valueOf(100 - score) + "%");

        Button retakeQuiz = (Button) findViewById(R.id.retake_quiz);

        retakeQuiz.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                //Retake the quiz
                Intent intent = new Intent(QuizResultActivity.this,SmartQuestionsActivity.class);
                startActivity(intent);
                finish();
            }
        });

        Button viewResult = (Button) findViewById(R.id.view_result);
        viewResult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(QuizResultActivity.this, ResultAnalysisActivity.class);

                intent.putExtra("RESULT",resultString);

                // This screen is not finished, so back from the review returns here.
                startActivity(intent);

            }
        });

    }

    @Override
    public void onBackPressed(){
        Intent intent = new Intent(QuizResultActivity.this,SmartQuestionsActivity.class);
        startActivity(intent);
        finish();
    }
}
