/*
 * Serves as the app's hub: onCreate inflates activity_main and gives each button a handler that
 * starts one section with a plain intent carrying no extras, leaving this activity beneath it. The
 * unit menus started here are the screens the PDF activities return to, so their classes must
 * match those passed to PdfDownloadActivity.
 */
package net.melleno.yaqoub.science10;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The launcher: a button for each unit menu, the exams, the reviews, the timetable, the blog and
 * the quiz.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        findViewById(R.id.unit_one_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, UnitOne.class));
            }
        });

        // UnitThree and UThree are separate menus: the PDF screens tied to UnitThree hold unit
        // two's book and chapters three to five, those tied to UThree unit three's book and
        // chapters six and seven.
        findViewById(R.id.unit_three_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, UnitThree.class));
            }
        });

        findViewById(R.id.u_three_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, UThree.class));
            }
        });

        findViewById(R.id.unit_four_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, UnitFour.class));
            }
        });

        // ExamsActivit and LibActivity are menus themselves; the individual exams and reviews are
        // reached through them.
        findViewById(R.id.exams_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, ExamsActivit.class));
            }
        });

        findViewById(R.id.lib_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, LibActivity.class));
            }
        });

        // TimeTableActivity keeps its data in MyTimeTableDb, so this button is the way into the
        // stored timetable.
        findViewById(R.id.time_table_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, TimeTableActivity.class));
            }
        });

        findViewById(R.id.blog_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, BlogMainActivity.class));
            }
        });

        findViewById(R.id.quiz_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, SmartQuestionsActivity.class));
            }
        });
    }
}
