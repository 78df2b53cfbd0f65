package net.melleno.yaqoub.science10;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.github.aakira.expandablelayout.ExpandableRelativeLayout;

/**
 * The summary of chapter one: one expandable section, toggled by one button.
 */
public class SummryOne extends AppCompatActivity {
    ExpandableRelativeLayout expandableLayout1;
    Button exapnadBTN1;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before findViewById, which otherwise returns null and makes the listener
        // setup throw.
        setContentView(R.layout.summry_one);
        // expandable Layout 1
        expandableLayout1= findViewById(R.id.expandableLayout1);
        exapnadBTN1 = findViewById(R.id.expandable1_btn);

        exapnadBTN1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // toggle - if expanded then collapse and vise versa
                expandableLayout1.toggle();
            }
        });
    }
}
