/*
 * Shows a layout with nine collapsible sections, each paired with its own button. onCreate looks
 * up every section and button by matching numbered ids, then gives button n a listener that
 * toggles only section n. The sections therefore open and close independently of one another.
 */
package net.melleno.yaqoub.science10;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.github.aakira.expandablelayout.ExpandableRelativeLayout;

public class ChapterFive extends AppCompatActivity {

    /**
     * Layout n pairs with button n; the pairing rests only on the shared number in the field and
     * id names.
     */
    ExpandableRelativeLayout expandableLayout1, expandableLayout2, expandableLayout3, expandableLayout4, expandableLayout5, expandableLayout6, expandableLayout7, expandableLayout8, expandableLayout9;
    Button exapnadBTN1, exapnadBTN2, exapnadBTN3, exapnadBTN4, exapnadBTN5, exapnadBTN6, exapnadBTN7, exapnadBTN8, exapnadBTN9;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_five);

        // All nine lookups finish before any listener is set. If a button id is missing from
        // chapter_five, its setOnClickListener call throws. If a layout id is missing, a tap on
        // its button throws.
        expandableLayout1 = (ExpandableRelativeLayout) findViewById(R.id.expandableLayout1);
        exapnadBTN1  = (Button) findViewById(R.id.expandable1_btn);
        expandableLayout2 = (ExpandableRelativeLayout) findViewById(R.id.expandableLayout2);
        exapnadBTN2  = (Button) findViewById(R.id.expandable2_btn);
        expandableLayout3 = (ExpandableRelativeLayout) findViewById(R.id.expandableLayout3);
        exapnadBTN3  = (Button) findViewById(R.id.expandable3_btn);
        expandableLayout4 = (ExpandableRelativeLayout) findViewById(R.id.expandableLayout4);
        exapnadBTN4  = (Button) findViewById(R.id.expandable4_btn);
        expandableLayout5 = (ExpandableRelativeLayout) findViewById(R.id.expandableLayout5);
        exapnadBTN5  = (Button) findViewById(R.id.expandable5_btn);
        expandableLayout6 = (ExpandableRelativeLayout) findViewById(R.id.expandableLayout6);
        exapnadBTN6  = (Button) findViewById(R.id.expandable6_btn);
        expandableLayout7 = (ExpandableRelativeLayout) findViewById(R.id.expandableLayout7);
        exapnadBTN7  = (Button) findViewById(R.id.expandable7_btn);
        expandableLayout8 = (ExpandableRelativeLayout) findViewById(R.id.expandableLayout8);
        exapnadBTN8  = (Button) findViewById(R.id.expandable8_btn);
        expandableLayout9 = (ExpandableRelativeLayout) findViewById(R.id.expandableLayout9);
        exapnadBTN9  = (Button) findViewById(R.id.expandable9_btn);

        // Listeners are attached from nine down to one; the order has no effect, because each
        // listener touches only its own section.
        exapnadBTN9.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // toggle expands a collapsed section and collapses an expanded one, so two
                        // taps return the section to where it started.
                        expandableLayout9.toggle();
                    }
                }
        );
        exapnadBTN8.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        expandableLayout8.toggle();
                    }
                }
        );
        exapnadBTN7.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        expandableLayout7.toggle();
                    }
                }
        );
        exapnadBTN6.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        expandableLayout6.toggle();
                    }
                }
        );
        exapnadBTN5.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        expandableLayout5.toggle();
                    }
                }
        );
        exapnadBTN4.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        expandableLayout4.toggle();
                    }
                }
        );
        exapnadBTN3.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        expandableLayout3.toggle();
                    }
                }
        );
        exapnadBTN2.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        expandableLayout2.toggle();
                    }
                }
        );
        // Adding a tenth section needs another field pair, another id lookup and another listener
        // like these.
        exapnadBTN1.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener reads the field at tap time, so it uses the layout assigned
                        // earlier in onCreate.
                        expandableLayout1.toggle();
                    }
                }
        );

    }


}
