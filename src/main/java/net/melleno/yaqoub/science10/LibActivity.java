/*
 * Builds the reviews menu: onCreate inflates activity_lib and attaches one click handler per
 * button, each starting one review screen with a plain intent and no extras, without finishing
 * this activity.
 */
package net.melleno.yaqoub.science10;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The reviews list; each review screen returns here on Back.
 */
public class LibActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lib);

        // Only reviews one, five, seven and ten have buttons; each review_<number>_btn id maps to
        // the Review class of the same number, and a missing id would make this call throw.
        findViewById(R.id.review_one_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LibActivity.this, ReviewOne.class));
            }
        });

        findViewById(R.id.review_five_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LibActivity.this, ReviewFive.class));
            }
        });

        findViewById(R.id.review_seven_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LibActivity.this, ReviewSeven.class));
            }
        });

        findViewById(R.id.review_ten_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LibActivity.this, ReviewTen.class));
            }
        });
    }
}
