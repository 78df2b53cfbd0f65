/*
 * Shows a layout with one collapsible section that its button expands or collapses on each tap.
 */
package net.melleno.yaqoub.science10;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.github.aakira.expandablelayout.ExpandableRelativeLayout;

public class ChapterEight extends AppCompatActivity {

    ExpandableRelativeLayout  expandableLayout1;
    Button exapnadBTN1;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_eight);

        expandableLayout1 = (ExpandableRelativeLayout) findViewById(R.id.expandableLayout1);
        exapnadBTN1  = (Button) findViewById(R.id.expandable1_btn);
        // toggle flips the section between expanded and collapsed, so repeated taps alternate;
        // both ids must exist in chapter_eight, or the lookups return null.
        exapnadBTN1.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        expandableLayout1.toggle();
                    }
                }
        );


    }


}
