/*
 * Builds the exams menu: onCreate inflates activity_exams and attaches one click handler per
 * button, each starting one exam screen with a plain intent carrying no extras. The handlers share
 * no state, so buttons can be added, removed or reordered independently; each id must exist in the
 * layout, because findViewById returns null for a missing id and setOnClickListener would then
 * throw.
 */
package net.melleno.yaqoub.science10;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The exams list; each exam screen returns here on Back.
 */
public class ExamsActivit extends AppCompatActivity {

    /**
     * All wiring happens once here; each listener refers to this activity through
     * ExamsActivit.this and lives as long as its button.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exams);

        // Button ids follow exam_<letter>_btn and open the Exam class with the same letters in
        // capitals, for example exam_jj_btn opens ExamJJ.
        findViewById(R.id.exam_g_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ExamsActivit.this, ExamG.class));
            }
        });

        findViewById(R.id.exam_h_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ExamsActivit.this, ExamH.class));
            }
        });

        findViewById(R.id.exam_jj_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ExamsActivit.this, ExamJJ.class));
            }
        });

        findViewById(R.id.exam_q_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ExamsActivit.this, ExamQ.class));
            }
        });

        findViewById(R.id.exam_r_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ExamsActivit.this, ExamR.class));
            }
        });

        findViewById(R.id.exam_s_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ExamsActivit.this, ExamS.class));
            }
        });

        findViewById(R.id.exam_t_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ExamsActivit.this, ExamT.class));
            }
        });

        findViewById(R.id.exam_u_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ExamsActivit.this, ExamU.class));
            }
        });

        findViewById(R.id.exam_w_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ExamsActivit.this, ExamW.class));
            }
        });

        findViewById(R.id.exam_y_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ExamsActivit.this, ExamY.class));
            }
        });

        findViewById(R.id.exam_z_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ExamsActivit.this, ExamZ.class));
            }
        });

        // The one entry outside the exam_ pattern: test_a_btn opens TestA, wired the same way as
        // the others.
        findViewById(R.id.test_a_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ExamsActivit.this, TestA.class));
            }
        });
    }
}
