/*
 * Displays one post and its reply thread, keyed by the post id from the launching intent, which
 * every database path here is built from. The post header and the view counter are each read once
 * with single-value listeners, while the reply list stays subscribed to Replay/<postid> through
 * FirebaseRecyclerAdapter, so a reply written by sendReplay shows up in the list without any
 * reload. Sending a reply first reads the author's Users/<uid> record for a display name and
 * image, then pushes a Comment built from them.
 */
package net.melleno.yaqoub.science10;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.UserInfo;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.squareup.picasso.Picasso;

/**
 * Shows the post named by the "postid" extra with its replies from Replay/<postid>, counts the
 * visit in Seen/<postid>/see and adds replies. Without the extra it finishes at once.
 */
public class BlogSingleActivity extends AppCompatActivity {

    /**
     * Set once in onCreate and used by showPost, addSeen, the adapter and sendReplay to pick the
     * child under each root.
     */
    private String mPost_key;
    private TextView singleTittle, singleDesc, singleUsername, singleDate;
    private ImageView singleImage;
    private EditText replayField;
    private Button replayBtn;
    private RecyclerView mReplayList;
    private DatabaseReference mDatabase;
    private DatabaseReference mDatabaseUsers;
    private DatabaseReference ReplayDatabase;
    private DatabaseReference mySeenDatabase;
    private FirebaseAuth mAuth;
    private FirebaseRecyclerAdapter<Comment, ReplayViewHolder> mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mPost_key = getIntent().getStringExtra("postid");
        if (mPost_key == null) {
            // finish() only schedules the close; the return keeps the rest of onCreate from
            // running with a null key.
            finish();
            return;
        }
        setContentView(R.layout.activity_blog_single);

        singleTittle = (TextView) findViewById(R.id.single_tittle);
        singleDesc = (TextView) findViewById(R.id.single_desc);
        singleUsername = (TextView) findViewById(R.id.single_username);
        singleDate = (TextView) findViewById(R.id.single_date);
        singleImage = (ImageView) findViewById(R.id.single_image);
        replayField = (EditText) findViewById(R.id.replay_field);
        replayBtn = (Button) findViewById(R.id.replay_btn);
        mReplayList = (RecyclerView) findViewById(R.id.replay_list);

        mAuth = FirebaseAuth.getInstance();
        mDatabase = FirebaseDatabase.getInstance().getReference().child("Blog");
        mDatabaseUsers = FirebaseDatabase.getInstance().getReference().child("Users");
        ReplayDatabase = FirebaseDatabase.getInstance().getReference().child("Replay");
        mySeenDatabase = FirebaseDatabase.getInstance().getReference().child("Seen");

        // Both calls return at once; their callbacks fill the header and write the counter later
        // on the main thread, after onCreate has ended.
        showPost();
        addSeen();

        mReplayList.setLayoutManager(new LinearLayoutManager(this));
        // Each child of Replay/<postid> is turned into a Comment by reflection and bound in
        // populateViewHolder; the adapter keeps listening, so added or removed replies update the
        // list.
        mAdapter = new FirebaseRecyclerAdapter<Comment, ReplayViewHolder>(
                Comment.class, R.layout.replay_row, ReplayViewHolder.class, ReplayDatabase.child(mPost_key)) {
            @Override
            protected void populateViewHolder(ReplayViewHolder viewHolder, Comment model, int position) {
                viewHolder.setReplay(model.getReplay());
                viewHolder.setReplayname(model.getReplayname());
                viewHolder.setReplaydate(model.getReplaydate());
            }
        };
        mReplayList.setAdapter(mAdapter);

        replayBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendReplay();
            }
        });
    }

    private void showPost() {
        mDatabase.child(mPost_key).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                // A post deleted in the meantime leaves the screen empty.
                if (!dataSnapshot.exists()) {
                    return;
                }
                // The casts expect text values; an absent child gives null, which setText shows as
                // an empty field.
                singleTittle.setText((String) dataSnapshot.child("tittle").getValue());
                singleDesc.setText((String) dataSnapshot.child("desc").getValue());
                singleUsername.setText((String) dataSnapshot.child("username").getValue());
                Object date = dataSnapshot.child("date").getValue();
                // The stored number is read through toString so a Long or a numeric string both
                // parse; for example 1500000000000 becomes the long passed to TimeAgo.
                singleDate.setText(TimeAgo.getTimeAgo(Long.parseLong(date.toString())));

                final String image = (String) dataSnapshot.child("image").getValue();
                // With no image the view keeps the visibility set in the layout and gets no click
                // handler.
                if (image != null) {
                    singleImage.setVisibility(View.VISIBLE);
                    Picasso.with(BlogSingleActivity.this).load(image).into(singleImage);
                    singleImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent imageIntent = new Intent(BlogSingleActivity.this, ImageDtailActivity.class);
                            // The full-screen viewer receives the same URL Picasso loaded.
                            imageIntent.putExtra("postImageLink", image);
                            startActivity(imageIntent);
                        }
                    });
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });
    }

    // Adds one to Seen/<post>/see each time the post is opened
    private void addSeen() {
        mySeenDatabase.child(mPost_key).child("see").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                Object see = dataSnapshot.getValue();
                // A missing counter starts from 0, so the first visit writes 1, and a stored 4
                // becomes 5.
                long count = see == null ? 0 : Long.parseLong(see.toString());
                mySeenDatabase.child(mPost_key).child("see").setValue(count + 1);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });
    }

    private void sendReplay() {

        // Trimming makes input of only spaces count as empty, so it gets the warning toast and
        // nothing is sent.
        final String replay = replayField.getText().toString().trim();
        if (TextUtils.isEmpty(replay)) {
            Toast.makeText(BlogSingleActivity.this, "الرجاء كتابة الرد!", Toast.LENGTH_SHORT).show();
            return;
        }

        FirebaseUser currentUser = mAuth.getCurrentUser();
        // Without a signed-in user nothing happens and the typed text stays in the field.
        if (currentUser == null) {
            return;
        }

        String user_id = null;
        String email = null;
        // Only the last provider entry's uid and email survive the loop; they key the Users lookup
        // and serve as the name fallback.
        for (UserInfo user : currentUser.getProviderData()) {
            user_id = user.getUid();
            email = user.getEmail();
        }
        final String uid = user_id;
        final String userEmail = email;

        mDatabaseUsers.child(uid).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                String name = (String) dataSnapshot.child("name").getValue();
                if (name == null) {
                    // A profile with no name falls back to the account email.
                    name = userEmail;
                }
                String image = (String) dataSnapshot.child("image").getValue();

                // The time is stamped in epoch milliseconds from the device clock, the same form
                // setReplaydate parses back for TimeAgo.
                Comment comment = new Comment(replay, name, System.currentTimeMillis(), image, uid);
                // push() adds a child under a new unique key that sorts by creation time, so
                // replies list in the order sent.
                ReplayDatabase.child(mPost_key).push().setValue(comment);
                // The field is cleared only once the profile read has returned; if that read is
                // cancelled the text stays.
                replayField.setText("");
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });
    }

    /**
     * FirebaseRecyclerAdapter creates holders by reflection, so this class stays public and static
     * with a public (View) constructor.
     */
    public static class ReplayViewHolder extends RecyclerView.ViewHolder {

        /**
         * The row's root view; each setter looks its TextView up from it on every bind.
         */
        View mView;

        public ReplayViewHolder(View itemView) {
            super(itemView);
            mView = itemView;
        }

        public void setReplay(String replay) {
            TextView replay_text = (TextView) mView.findViewById(R.id.replay_text);
            replay_text.setText(replay);
        }

        public void setReplayname(String replayname) {
            TextView replay_name = (TextView) mView.findViewById(R.id.replay_name);
            replay_name.setText(replayname);
        }

        public void setReplaydate(Object replaydate) {
            TextView replay_date = (TextView) mView.findViewById(R.id.replay_date);
            replay_date.setText(TimeAgo.getTimeAgo(Long.parseLong(replaydate.toString())));
        }
    }
}
