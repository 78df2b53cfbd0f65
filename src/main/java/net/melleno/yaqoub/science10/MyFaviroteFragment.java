/*
 * Lists the signed-in user's favourite posts, read from Favor/<uid> in the Realtime Database, in a
 * RecyclerView driven by a FirebaseRecyclerAdapter. onCreateView sets up the database references,
 * starts chickPostNumper to switch between the list and an empty-state view, then builds the
 * adapter; a progress dialog shown meanwhile is dismissed when a row is bound or when no
 * favourites are found. Each bound row starts one-shot reads of the Likes, Replay, Seen, Blog and
 * Users nodes to fill its icon, counts and poster picture, and can unlike, share or open the post.
 * A floating button expands a SheetLayout, opens PostActivity when that animation ends, and
 * contracts the sheet again on return.
 */
package net.melleno.yaqoub.science10;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.github.fabtransitionactivity.SheetLayout;
import com.github.siyamed.shapeimageview.CircularImageView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.UserInfo;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.squareup.picasso.Picasso;

import java.util.concurrent.atomic.AtomicInteger;

public class MyFaviroteFragment extends Fragment implements SheetLayout.OnFabAnimationEndListener {

    private RecyclerView mMyFavorList;
    private TextView emptyView;
    ProgressDialog mProgress;
    DatabaseReference mDatabaseFavirote;
    DatabaseReference mDatabase;
    private DatabaseReference mDatabaseLike;
    private DatabaseReference mDatabaseUsers;
    private DatabaseReference mySeenDatabase;
    private DatabaseReference myDatabase;
    DatabaseReference ReplayDatabase;
    TextView mLikeText;
    FirebaseAuth mAuth;
    LinearLayoutManager layoutManager;
    FloatingActionButton mFab;
    FloatingActionButton fab;
    /**
     * Played on a row when it is tapped, animating its alpha from 1.0 down to 0.8.
     */
    private AlphaAnimation buttonClick = new AlphaAnimation(1F, 0.8F);
    private boolean mSeenBlog = false;
    SheetLayout mSheetLayout;
    /**
     * Request code for PostActivity; onActivityResult contracts the sheet only for results that
     * carry this code.
     */
    private static final int REQUEST_CODE = 1;


    /**
     * Null when no user is signed in; onCreateView and onDestroyView both check for that before
     * using it.
     */
    private FirebaseRecyclerAdapter<Blog, MyFaviroteFragment.BlogViewHolder> mAdapter;


    private static final String TAG = "MyFavirotee";
    /**
     * Set true by a like-button tap and read in that tap's database callback. It is reset to false
     * only after a like is removed, and its one value is shared by every row in the list.
     */
    private boolean mProcessLike = false;

    /**
     * Assigns every field that the chickPostNumper and adapter callbacks use before either runs,
     * binds the adapter to the list, and returns the inflated layout.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_favirote, container, false);
        mProgress = new ProgressDialog(getActivity());
        mAuth = FirebaseAuth.getInstance();
        mDatabaseFavirote = FirebaseDatabase.getInstance().getReference().child("Favor");
        mLikeText = (TextView) view.findViewById(R.id.post_like);
        ReplayDatabase = FirebaseDatabase.getInstance().getReference().child("Replay");
        mDatabase = FirebaseDatabase.getInstance().getReference().child("Blog");
        mDatabaseLike = FirebaseDatabase.getInstance().getReference().child("Likes");
        mySeenDatabase=FirebaseDatabase.getInstance().getReference().child("Seen");



        mMyFavorList = (RecyclerView) view.findViewById(R.id.blog_mylist);
        layoutManager = new LinearLayoutManager(getActivity());
        // With reverse layout and stack-from-end together, the adapter's last child is drawn at
        // the top and the list opens scrolled to it. For three favourites A, B, C in database
        // order, the screen shows C, B, A from the top.
        layoutManager.setReverseLayout(true);
        layoutManager.setStackFromEnd(true);
        mMyFavorList.setLayoutManager(layoutManager);

        emptyView = (TextView) view.findViewById(R.id.empty_view);

        mDatabaseUsers = FirebaseDatabase.getInstance().getReference().child("Users");
        myDatabase = FirebaseDatabase.getInstance().getReference().child("MyBlog");
        // This must run after mProgress, mAuth, mDatabaseFavirote, mMyFavorList and emptyView are
        // assigned above, because its callback touches each of them.
        chickPostNumper();


        mFab = (FloatingActionButton) view.findViewById(R.id.fab);
        mSheetLayout = (SheetLayout) view.findViewById(R.id.bottom_sheet);
        // The sheet animates out of this button. Registering this fragment as the listener makes
        // onFabAnimationEnd run once expandFab finishes.
        mSheetLayout.setFab(mFab);
        mSheetLayout.setFabAnimationEndListener(this);
        mFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSheetLayout.expandFab();
            }
        });


        FirebaseUser user = mAuth.getCurrentUser();
        // The dialog stays up until populateViewHolder binds a row or chickPostNumper finds the
        // favourites list missing.
        mProgress.setMessage("الرجاء الإنتظار ...");
        mProgress.show();
        if (user != null) {
            // mAdapter is replaced on every pass, the one before cleaned up, so the UID of the
            // last provider entry decides which Favor list is shown.
            for (UserInfo profile : user.getProviderData()) {
                if (mAdapter != null) {
                    mAdapter.cleanup();
                }
                final String user_id = profile.getUid();
                String user_email = profile.getEmail();


                // Watches Favor/<uid> live and turns each child into a Blog bound into a
                // myblog_row view. When a child is removed there, its row disappears from the
                // list.
                mAdapter = new FirebaseRecyclerAdapter<Blog, MyFaviroteFragment.BlogViewHolder>(
                        Blog.class,
                        R.layout.myblog_row,
                        MyFaviroteFragment.BlogViewHolder.class,
                        mDatabaseFavirote.child(user_id)
                ) {
                    @Override
                    protected void populateViewHolder(MyFaviroteFragment.BlogViewHolder viewHolder, final Blog model, int position) {


                        // The child key under Favor/<uid> is the post id, and the same key indexes
                        // Likes, Replay, Seen and Blog in the calls below.
                        final String post_key = getRef(position).getKey();


                        // These four setters also store the TextViews that the share button reads
                        // back. The later calls each start their own one-shot read and fill their
                        // views when it returns.
                        viewHolder.setTittle(model.getTittle());
                        viewHolder.setDesc(model.getDesc());
                        viewHolder.setUsername(model.getUsername());
                        viewHolder.setdate(model.getDate());
                        viewHolder.setLikeBtn(post_key);
                        viewHolder.setCommentNum(post_key);
                        viewHolder.setLikeNum(post_key);
                        viewHolder.setPimage(post_key);
                        viewHolder.setSee(post_key);
                        mProgress.dismiss();


                        // Shares a plain-text summary through the system chooser: an intro line,
                        // the title, a label with the image URL, the description, the username and
                        // the relative date, each separated by blank lines. Everything except the
                        // image URL is read from the text already shown in the row.
                        viewHolder.mShareBTN.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {


                                Intent shareIntent = new Intent();
                                shareIntent.setAction(Intent.ACTION_SEND);
                                shareIntent.putExtra(Intent.EXTRA_TEXT,
                                        "عبر تطبيق العلوم10\n\n" +
                                                viewHolder.post_tittle.getText()
                                                + "\n\n" + "رابط الصورة" +
                                                "\n" + model.getImage() +
                                                "\n\n" + viewHolder.post_desc.getText() + "\n\n" + viewHolder.post_username.getText() +
                                                "\n\n" + viewHolder.post_date.getText());
                                shareIntent.setType("text/plain");

                                startActivity(Intent.createChooser(shareIntent, "مشاركة عبر..."));
                            }
                        });



                        viewHolder.mSeeReplay.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {




                            }
                        });



                        // Opens the full post. BlogSingleActivity receives the id under the extra
                        // "postid", the same key the notification service fills.
                        viewHolder.mView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(final View v) {
                                v.startAnimation(buttonClick);
                                Intent singleBlogIntent = new Intent(getActivity(), BlogSingleActivity.class);
                                singleBlogIntent.putExtra("postid", post_key);
                                startActivity(singleBlogIntent);
                            }
                        });


                        viewHolder.mLikebtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(final View v) {
                                // Marks this tap so the callback below acts. The flag is cleared
                                // only when a like is actually removed.
                                mProcessLike = true;

                                final Animation myAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.bounce);
                                MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 20);
                                myAnim.setInterpolator(interpolator);
                                v.startAnimation(myAnim);



                                // Reads the whole Likes node once. When Likes/<post>/<uid> exists,
                                // it removes the like, the favourite entry and the entire
                                // Seen/<post> node, and the favourite removal makes the adapter
                                // drop the row. When no like exists nothing is written and
                                // mProcessLike stays true.
                                mDatabaseLike.addListenerForSingleValueEvent(new ValueEventListener() {
                                    @Override
                                    public void onDataChange(DataSnapshot dataSnapshot) {
                                        if (mProcessLike) {
                                            if (dataSnapshot.child(post_key).hasChild(user_id)) {


                                                mDatabaseLike.child(post_key).child(user_id).removeValue();
                                                mDatabaseFavirote.child(user_id).child(post_key).removeValue();
                                                mySeenDatabase.child(post_key).removeValue();
                                                mProcessLike = false;
                                            }
                                        }
                                    }

                                    @Override
                                    public void onCancelled(DatabaseError databaseError) {

                                    }
                                });

                            }
                        });


                    }
                };

            }
        }

        mMyFavorList.setAdapter(mAdapter);
        // With no signed-in user there is no adapter.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        return view;
    }

    // The adapter listens to the database until it is cleaned up.
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mAdapter != null) {
            mAdapter.cleanup();
        }
    }

    @Override
    public void onFabAnimationEnd() {
        // Runs once the sheet's expand animation has finished. The result comes back to
        // onActivityResult under REQUEST_CODE.
        Intent intent = new Intent(getActivity(), PostActivity.class);
        startActivityForResult(intent, REQUEST_CODE);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE) {
            // Shrinks the sheet back into the button after PostActivity returns, whatever its
            // result code.
            mSheetLayout.contractFab();
        }
    }

    /**
     * Holds one row's views and its own database references. The adapter is handed this class, so
     * it stays a public static class with a constructor that takes the row View. Each setter is
     * called from populateViewHolder with the row's post key.
     */
    public static class BlogViewHolder extends RecyclerView.ViewHolder {


        View mView;
        private Button mSeeReplay;
        FirebaseUser user;
        CardView card;
        TextView post_tittle;
        TextView post_desc;
        TextView post_date;
        TextView post_username;
        ImageButton mLikebtn;
        DatabaseReference mDatabaseLike;
        CircularImageView imageProfile;
        DatabaseReference mDatabase;
        DatabaseReference ReplayDatabase;
        DatabaseReference mDatabaseFavirote;
        RelativeLayout userAndDateLayout;
        Button mDeleteBTN;
        private FirebaseAuth mAuth;
        TextView see_post;
        private Button mShareBTN;
        private DatabaseReference mySeenDatabase;
        DatabaseReference mDatabaseUsers;



        public BlogViewHolder(View itemView) {

            super(itemView);
            mView = itemView;
            mLikebtn = (ImageButton) mView.findViewById(R.id.like_btn);
            mDatabaseLike = FirebaseDatabase.getInstance().getReference().child("Likes");
            mAuth = FirebaseAuth.getInstance();
            ReplayDatabase = FirebaseDatabase.getInstance().getReference().child("Replay");
            card = (CardView) mView.findViewById(R.id.card);
            userAndDateLayout = (RelativeLayout) mView.findViewById(R.id.user_date_layout);
            mSeeReplay = (Button) mView.findViewById(R.id.seeReplayBtn);
            mShareBTN = (Button) mView.findViewById(R.id.share_btn);
            mDeleteBTN = (Button) mView.findViewById(R.id.delet_btn);
            mDatabase= FirebaseDatabase.getInstance().getReference().child("Blog");
            mDatabaseFavirote = FirebaseDatabase.getInstance().getReference().child("Favor");
            // The user is read once here, so the like icon and the stale-favourite check use
            // whoever was signed in when this holder was created.
            user = mAuth.getCurrentUser();
            // The delete button is kept hidden in the favourites list.
            mDeleteBTN.setVisibility(View.GONE);
            mDatabaseUsers = FirebaseDatabase.getInstance().getReference().child("Users");
            mySeenDatabase=FirebaseDatabase.getInstance().getReference().child("Seen");




        }

        /**
         * For each provider entry of the user, starts two one-shot reads: one over Likes to pick
         * the like icon and one over Blog to spot a favourite whose post is gone. Nothing happens
         * when no user is signed in.
         */
        public void setLikeBtn(final String post_key) {
            if (user != null) {
                for (UserInfo profile : user.getProviderData()) {
                    final String user_id = profile.getUid();


                    mDatabaseLike.addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {


                            // Shows the filled icon when Likes/<post>/<uid> exists, otherwise the
                            // outline icon. The else branch also resets a recycled row that last
                            // showed a liked post.
                            if (dataSnapshot.child(post_key).hasChild(user_id)) {
                                mLikebtn.setBackgroundResource(R.drawable.ic_like_active);
                            } else {
                                mLikebtn.setBackgroundResource(R.drawable.ic_like);

                            }


                        }

                        @Override
                        public void onCancelled(DatabaseError databaseError) {

                        }
                    });
                }
            }
            // Drop the favourite when the original post no longer exists
            if (user != null) {
                for (UserInfo profile : user.getProviderData()) {
                    final String user_id = profile.getUid();

                    // The removal at Favor/<uid>/<post> is seen by the adapter, which then takes
                    // this row out of the list.
                    mDatabase.addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {
                            if (!dataSnapshot.hasChild(post_key)) {
                                mDatabaseFavirote.child(user_id).child(post_key).removeValue();
                            }
                        }

                        @Override
                        public void onCancelled(DatabaseError databaseError) {

                        }
                    });
                }
            }
        }

        /**
         * Also keeps post_tittle for the share button; setDesc, setUsername and setdate do the
         * same for their views.
         */
        public void setTittle(String tittle) {

            post_tittle = (TextView) mView.findViewById(R.id.post_tittle);
            post_tittle.setText(tittle);


        }

        public void setDesc(String desc) {
            post_desc = (TextView) mView.findViewById(R.id.post_desc);
            post_desc.setText(desc);
        }

        public void setUsername(String username) {
            post_username = (TextView) mView.findViewById(R.id.post_username);
            post_username.setText(username);
        }

        /**
         * The date must be non-null, and its string form must be a whole number such as a stored
         * Long, otherwise toString or parseLong throws. The parsed value goes to
         * TimeAgo.getTimeAgo, and the text it returns is shown.
         */
        public void setdate(Object date) {
            String dateString = TimeAgo.getTimeAgo((Long.parseLong(date.toString())));
            post_date = (TextView) mView.findViewById(R.id.post_date);
            post_date.setText(dateString);


        }

        /**
         * Makes two chained reads. Blog/<post>/uid gives the poster's id, then Users/<id>/image
         * gives the picture URL, which Picasso loads and fits into the circular view. Nothing is
         * loaded when the post has no uid.
         */
        public void setPimage(final String postKey) {

            imageProfile = (CircularImageView) mView.findViewById(R.id.personImgBtn);
            mDatabase.child(postKey).addListenerForSingleValueEvent(new ValueEventListener() {
                @Override public void onDataChange(DataSnapshot dataSnapshot) {
                    String userPostUid = (String) dataSnapshot.child("uid").getValue();
                    if (userPostUid != null){
                       mDatabaseUsers.child(userPostUid).addListenerForSingleValueEvent(new ValueEventListener() {
                           @Override
                           public void onDataChange(DataSnapshot snapshot) {
                              String profile_imageImg = (String) snapshot.child("image").getValue();
                               Picasso.with(mView.getContext()).load(profile_imageImg).fit().into(imageProfile);
                           }

                           @Override
                           public void onCancelled(DatabaseError error) {

                           }
                       });
                    }

                }

                @Override public void onCancelled(DatabaseError databaseError) {}

            });

        }



        /**
         * Shows Seen/<post>/see as text. If that value is absent, getValue returns null and
         * String.valueOf turns it into the word "null".
         */
        void setSee(final String post_key) {

            mySeenDatabase.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                        String seenCount=String.valueOf(dataSnapshot.child(post_key).child("see").getValue());
                        see_post = (TextView) mView.findViewById(R.id.numberofseen);
                        see_post.setText(seenCount);

                }

                @Override
                public void onCancelled(DatabaseError databaseError) {

                }
            });
        }



        /**
         * Shows how many children Replay/<post> has, for example "3" for three replies, or "0"
         * when the node is absent.
         */
        void setCommentNum(final String post_key) {
                ReplayDatabase.addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        String commentCount=String.valueOf(dataSnapshot.child(post_key).getChildrenCount());
                        TextView replay_post = (TextView) mView.findViewById(R.id.numberofcomments);
                        replay_post.setText(commentCount);

                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {

                    }
                });

        }

        /**
         * Counts the children of Likes/<post> the same way, so the number is how many user ids are
         * stored under the post.
         */
        void setLikeNum(final String post_key) {
                mDatabaseLike.addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        String likeCount=String.valueOf(dataSnapshot.child(post_key).getChildrenCount());
                        TextView like_post = (TextView) mView.findViewById(R.id.numberofLikes);
                        like_post.setText(likeCount);

                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {

                    }
                });

        }




    }

    /**
     * Reads Favor/<uid> once per provider entry and checks only whether it exists. When it is
     * missing, it dismisses the progress dialog, shows the empty view and hides the list;
     * otherwise it does the reverse. The list's contents come from the adapter, not from here.
     */
    private void chickPostNumper(){
        final AtomicInteger postCount = new AtomicInteger();
        FirebaseUser user = mAuth.getCurrentUser();
        if (user != null) {
            for (UserInfo profile : user.getProviderData()) {
                final String user_id = profile.getUid();
                mDatabaseFavirote.child(user_id).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                if(!dataSnapshot.exists()){
                    mProgress.dismiss();
                        emptyView.setVisibility(View.VISIBLE);
                        mMyFavorList.setVisibility(View.INVISIBLE);
                    }
                else {

                    emptyView.setVisibility(View.INVISIBLE);
                    mMyFavorList.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }
        }
    }





}
