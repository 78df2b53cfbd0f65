/*
 * Title and description are trimmed and must both be non-empty before anything else runs, and the
 * submit button is the only entry point. The post is built and stored only inside a one-time read
 * of the user's Users record, so nothing is written until that read answers. The display name
 * comes from that record's name field, with the provider email as fallback. If the read is
 * cancelled, nothing is written and the screen stays open.
 */
package net.melleno.yaqoub.science10;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.UserInfo;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

/**
 * Writes a new post under Blog/<key> and MyBlog/<uid>/<key>, one push() key for both, then
 * finishes. The uid is that of the last provider entry, as the blog fragments read it.
 */
public class PostActivity extends AppCompatActivity {

    private EditText mPostTitle;
    private EditText mPostDesc;
    private Button mSubmitBtn;
    private DatabaseReference mDatabase;
    private DatabaseReference myDatabase;
    private DatabaseReference mDatabaseUsers;
    private FirebaseAuth mAuth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post);

        mPostTitle = (EditText) findViewById(R.id.post_title_field);
        mPostDesc = (EditText) findViewById(R.id.post_desc_field);
        mSubmitBtn = (Button) findViewById(R.id.post_submit_btn);

        mAuth = FirebaseAuth.getInstance();
        // Three sibling roots: Blog holds every post, MyBlog holds each user's copies by uid, and
        // Users is read only for the display name.
        mDatabase = FirebaseDatabase.getInstance().getReference().child("Blog");
        myDatabase = FirebaseDatabase.getInstance().getReference().child("MyBlog");
        mDatabaseUsers = FirebaseDatabase.getInstance().getReference().child("Users");

        mSubmitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startPosting();
            }
        });
    }

    private void startPosting() {

        // Trimming makes a whitespace-only field count as empty. For example, a title of "   "
        // becomes "" and triggers the toast.
        final String title_val = mPostTitle.getText().toString().trim();
        final String desc_val = mPostDesc.getText().toString().trim();

        // Either field empty shows the toast and returns before the auth or database calls, so the
        // activity stays open and nothing is written.
        if (TextUtils.isEmpty(title_val) || TextUtils.isEmpty(desc_val)) {
            Toast.makeText(PostActivity.this, "الرجاء كتابة عنوان الموضوع ونصه!", Toast.LENGTH_SHORT).show();
            return;
        }

        FirebaseUser currentUser = mAuth.getCurrentUser();
        // With no signed-in user the method returns silently, with no toast and no write.
        if (currentUser == null) {
            return;
        }

        String user_id = null;
        String email = null;
        // Each pass overwrites both values, so the entry visited last supplies uid and email
        // together.
        for (UserInfo user : currentUser.getProviderData()) {
            user_id = user.getUid();
            email = user.getEmail();
        }
        final String uid = user_id;
        final String userEmail = email;

        mDatabaseUsers.child(uid).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                // A missing name child yields null here, so the post is stamped with the provider
                // email instead.
                String username = (String) dataSnapshot.child("name").getValue();
                if (username == null) {
                    username = userEmail;
                }

                // push() makes the key on the client without a round trip, and the same key is
                // reused below so both copies share one postid.
                final String post_key = mDatabase.push().getKey();

                Blog post = new Blog();
                post.setTittle(title_val);
                post.setDesc(desc_val);
                post.setUid(uid);
                post.setUsername(username);
                // Epoch milliseconds at the moment the read returned, not when submit was tapped.
                post.setDate(System.currentTimeMillis());
                post.setPostid(post_key);

                // The two writes are separate calls with no completion listeners, and finish()
                // runs right after issuing them without waiting for either.
                mDatabase.child(post_key).setValue(post);
                myDatabase.child(uid).child(post_key).setValue(post);

                finish();
            }

            // Left empty, so a cancelled read writes nothing, shows nothing and leaves the form
            // open.
            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });
    }
}
