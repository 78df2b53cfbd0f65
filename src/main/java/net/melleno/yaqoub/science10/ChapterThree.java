/*
 * Shows the chapter_three screen with five expandable sections, each opened and closed by its own
 * button. onCreate inflates the layout, finds every section and button by ids numbered 1 to 5, and
 * then wires each button to toggle the section with the same number. The listeners read the fields
 * only when clicked, and all five lookups finish before the first listener is set.
 */
package net.melleno.yaqoub.science10;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.github.aakira.expandablelayout.ExpandableRelativeLayout;

public class ChapterThree extends AppCompatActivity {

    ExpandableRelativeLayout expandableLayout1, expandableLayout2,
            expandableLayout3,expandableLayout4, expandableLayout5;

    Button exapnadBTN1,exapnadBTN2,
            exapnadBTN3,exapnadBTN4,exapnadBTN5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before findViewById can return any of the section or button
        // views.
        setContentView(R.layout.chapter_three);
        // expandable Layout 1
        expandableLayout1= findViewById(R.id.expandableLayout1);
        exapnadBTN1 = findViewById(R.id.expandable1_btn);

        // expandable Layout 2
        expandableLayout2= findViewById(R.id.expandableLayout2);
        exapnadBTN2 = findViewById(R.id.expandable2_btn);


        // expandable Layout 3
        expandableLayout3= findViewById(R.id.expandableLayout3);
        exapnadBTN3 = findViewById(R.id.expandable3_btn);



        // Sections 4 and 5 follow the same numbering as the first three. Each button id must match
        // its section number, or the click opens the wrong section.
        expandableLayout4= findViewById(R.id.expandableLayout4);
        exapnadBTN4 = findViewById(R.id.expandable4_btn);


        expandableLayout5= findViewById(R.id.expandableLayout5);
        exapnadBTN5 = findViewById(R.id.expandable5_btn);

        // The registration order, 5 down to 1, has no effect on behaviour. Each listener is
        // independent and toggles a single section.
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
