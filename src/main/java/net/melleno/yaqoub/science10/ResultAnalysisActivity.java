package net.melleno.yaqoub.science10;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class ResultAnalysisActivity extends AppCompatActivity {

    TextView resultText;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result_analysis);
        setTitle("تحليل النتيجة");

        resultText = (TextView) findViewById(R.id.result_text);
        // The "RESULT" extra holds a line a question: the question, the answer chosen and the right one.
        resultText.setText(getIntent().getStringExtra("RESULT"));
    }
}
