/*
 * Displays a single image whose link arrives in the intent's postImageLink extra; Picasso loads it
 * asynchronously into the singleBlogImage view once the layout is set.
 */
package net.melleno.yaqoub.science10;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.squareup.picasso.Picasso;

public class ImageDtailActivity extends AppCompatActivity {

    ImageView postImage;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_dtail);

        postImage = (ImageView)findViewById(R.id.singleBlogImage);

        String postimage = getIntent().getStringExtra("postImageLink");

        Picasso.with(this).load(postimage).into(postImage);
    }
}
