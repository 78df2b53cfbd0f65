package net.melleno.yaqoub.science10;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

/**
 * Hosts the blog's three fragments: the posts list (shown first), the favourites and the profile.
 * Each button puts a new instance of its fragment in the container.
 */
public class BlogMainActivity extends AppCompatActivity {

    Button postsBtn, favoriteBtn, profileBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blog_main);

        postsBtn = (Button) findViewById(R.id.blog_posts_btn);
        favoriteBtn = (Button) findViewById(R.id.blog_favorite_btn);
        profileBtn = (Button) findViewById(R.id.blog_profile_btn);

        // After a re-creation the fragment manager restores the fragment that was shown.
        if (savedInstanceState == null) {
            showFragment(new ScienceBlogMainActivity());
        }

        postsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFragment(new ScienceBlogMainActivity());
            }
        });

        favoriteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFragment(new MyFaviroteFragment());
            }
        });

        profileBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFragment(new ProfileActivity());
            }
        });
    }

    private void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.blog_container, fragment)
                .commit();
    }
}
