/*
 * Shows the fixed activity_defenition_two layout, with no state or input handling of its own.
 */
package net.melleno.yaqoub.science10;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class DefenitionTwoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_defenition_two);
    }
}
