package net.melleno.yaqoub.science10;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.github.aakira.expandablelayout.ExpandableRelativeLayout;

/**
 * Chapter four screen with thirteen expandable sections. Each section is opened and closed only by
 * the button with the same number, and sections do not affect one another.
 */
public class ChapterFour extends AppCompatActivity {
   /**
    * These fields are assigned in onCreate and read later by the click listeners. They stay null
    * until setContentView and the lookups have run.
    */
   ExpandableRelativeLayout expandableLayout1, expandableLayout2,
            expandableLayout3,expandableLayout4,
            expandableLayout5,expandableLayout6,
            expandableLayout7,expandableLayout8,
            expandableLayout9,expandableLayout10,
            expandableLayout11,expandableLayout12,expandableLayout13;

    /**
     * Button N must toggle only expandableLayoutN. The shared number in field names and view ids
     * is what keeps each pair matched.
     */
    Button exapnadBTN1,exapnadBTN2,
            exapnadBTN3,exapnadBTN4,
            exapnadBTN5,exapnadBTN6,
            exapnadBTN7,exapnadBTN8,
            exapnadBTN9,exapnadBTN10,
            exapnadBTN11,exapnadBTN12,exapnadBTN13;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before any findViewById call, because the lookups search this inflated
        // layout. Called earlier, they would find nothing and return null.
        setContentView(R.layout.chapter_four);


        // expandable Layout 1
        expandableLayout1= findViewById(R.id.expandableLayout1);
        // The chapter_four layout must define every id looked up here. A missing id leaves its
        // field null, and the setOnClickListener call below then throws.
        exapnadBTN1 = findViewById(R.id.expandable1_btn);

        // expandable Layout 2
        expandableLayout2= findViewById(R.id.expandableLayout2);
        exapnadBTN2 = findViewById(R.id.expandable2_btn);

        // expandable Layout 3
        expandableLayout3= findViewById(R.id.expandableLayout3);
        exapnadBTN3 = findViewById(R.id.expandable3_btn);

        // expandable Layout 4
        expandableLayout4= findViewById(R.id.expandableLayout4);
        exapnadBTN4 = findViewById(R.id.expandable4_btn);

        // expandable Layout 5
        expandableLayout5= findViewById(R.id.expandableLayout5);
        exapnadBTN5 = findViewById(R.id.expandable5_btn);

        // expandable Layout 6
        expandableLayout6= findViewById(R.id.expandableLayout6);
        exapnadBTN6 = findViewById(R.id.expandable6_btn);

        // expandable Layout 7
        expandableLayout7= findViewById(R.id.expandableLayout7);
        exapnadBTN7 = findViewById(R.id.expandable7_btn);

        // expandable Layout 8
        expandableLayout8= findViewById(R.id.expandableLayout8);
        exapnadBTN8 = findViewById(R.id.expandable8_btn);

        // expandable Layout 9
        expandableLayout9= findViewById(R.id.expandableLayout9);
        exapnadBTN9 = findViewById(R.id.expandable9_btn);

        // expandable Layout 10
        expandableLayout10= findViewById(R.id.expandableLayout10);
        exapnadBTN10 = findViewById(R.id.expandable10_btn);

        // expandable Layout 11
        expandableLayout11= findViewById(R.id.expandableLayout11);
        exapnadBTN11 = findViewById(R.id.expandable11_btn);
        // expandable Layout 12
        expandableLayout12= findViewById(R.id.expandableLayout12);
        exapnadBTN12 = findViewById(R.id.expandable12_btn);

        // expandable Layout 13
        expandableLayout13= findViewById(R.id.expandableLayout13);
        exapnadBTN13 = findViewById(R.id.expandable13_btn);




        // Listeners are attached from 13 down to 1. The order has no effect, because each handler
        // touches only its own section and they share no state.
        exapnadBTN13.setOnClickListener(new View.OnClickListener() {
            // The field is read when the click happens, so it holds whatever onCreate assigned.
            @Override
            public void onClick(View v) {
                // toggle - if expanded then collapse and vise versa
                expandableLayout13.toggle();
            }
        });

        exapnadBTN12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // toggle - if expanded then collapse and vise versa
                expandableLayout12.toggle();
            }
        });

        exapnadBTN11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // toggle - if expanded then collapse and vise versa
                expandableLayout11.toggle();
            }
        });

        exapnadBTN10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // toggle - if expanded then collapse and vise versa
                expandableLayout10.toggle();
            }
        });



        exapnadBTN9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // toggle - if expanded then collapse and vise versa
                expandableLayout9.toggle();
            }
        });

        exapnadBTN8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // toggle - if expanded then collapse and vise versa
                expandableLayout8.toggle();
            }
        });

        exapnadBTN7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // toggle - if expanded then collapse and vise versa
                expandableLayout7.toggle();
            }
        });

        exapnadBTN6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // toggle - if expanded then collapse and vise versa
                expandableLayout6.toggle();
            }
        });

        exapnadBTN5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // toggle - if expanded then collapse and vise versa
                expandableLayout5.toggle();
            }
        });

        exapnadBTN4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // toggle - if expanded then collapse and vise versa
                expandableLayout4.toggle();
            }
        });

        exapnadBTN3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // toggle - if expanded then collapse and vise versa
                expandableLayout3.toggle();
            }
        });


        exapnadBTN2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // toggle - if expanded then collapse and vise versa
                expandableLayout2.toggle();
            }
        });

        exapnadBTN1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // toggle - if expanded then collapse and vise versa
                expandableLayout1.toggle();
            }
        });
    }
}
