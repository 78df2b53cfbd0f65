/*
 * Shows the chapter_nine screen, where three expandable sections each open and close from their
 * own button. onCreate inflates the layout, finds each section and its button by matching id, then
 * gives each button a listener that toggles only its own section. The listeners read the section
 * fields when clicked, and every lookup finishes inside onCreate before any listener is attached.
 */
package net.melleno.yaqoub.science10;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.github.aakira.expandablelayout.ExpandableRelativeLayout;

public class ChapterNine extends AppCompatActivity {

    ExpandableRelativeLayout expandableLayout1, expandableLayout2,expandableLayout3;

    Button exapnadBTN1,exapnadBTN2,exapnadBTN3;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below; otherwise they find no
        // views, return null, and the setOnClickListener calls fail.
        setContentView(R.layout.chapter_nine);
        // expandable Layout 1
        expandableLayout1= findViewById(R.id.expandableLayout1);
        exapnadBTN1 = findViewById(R.id.expandable1_btn);

        // expandable Layout 2
        expandableLayout2= findViewById(R.id.expandableLayout2);
        exapnadBTN2 = findViewById(R.id.expandable2_btn);


        // expandable Layout 3
        expandableLayout3= findViewById(R.id.expandableLayout3);
        exapnadBTN3 = findViewById(R.id.expandable3_btn);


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
