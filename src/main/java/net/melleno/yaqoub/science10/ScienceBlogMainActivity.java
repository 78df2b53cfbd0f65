/*
 * Shows the posts stored under the "Blog" node as a list, with each row's like, reply and view
 * counts, and lets the user like, share, open or, for admins, delete a post. onCreateView wires
 * the views and database references and then calls checkItems. checkItems reads "Blog" once and
 * calls getDataFromFirebase only if that node has data. getDataFromFirebase builds a
 * FirebaseRecyclerAdapter whose row binding fills a BlogViewHolder through several one-time reads.
 * The floating button expands a sheet, and the end of that animation opens PostActivity for a
 * result that contracts the sheet again.
 */
package net.melleno.yaqoub.science10;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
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

/**
 * Hosted as a Fragment, and registered with the sheet layout as the listener that is told when the
 * button's expand animation ends.
 */
public class ScienceBlogMainActivity extends Fragment implements
        SheetLayout.OnFabAnimationEndListener {

    /**
     * Passed to startActivityForResult in onFabAnimationEnd and matched in onActivityResult, so
     * only the return from PostActivity contracts the sheet.
     */
    private static final int REQUEST_CODE = 1;
    private RecyclerView mBlogList;
    /**
     * Written only by the like click handler, where it ends up holding the uid of the last
     * provider entry of the signed-in user.
     */
    String userID;
    TextView emptyText;
    private DatabaseReference mDatabase;
    private DatabaseReference mDatabaseUsers;
    private DatabaseReference mDatabaseLike;
    /**
     * Favourites node, keyed first by user uid and then by post key, holding a copy of each liked
     * post's fields.
     */
    private DatabaseReference mDatabaseFavirote;
    private DatabaseReference myDatabase;
    private DatabaseReference ReplayDatabase;
    private DatabaseReference mAdminDatabaseLike;
    private FirebaseRecyclerAdapter<Blog, BlogViewHolder> mAdapter;
    private FirebaseAuth mAuth;
    private LinearLayoutManager layoutManager;
    private FloatingActionButton fab;
    private ProgressDialog mProgress;
    FloatingActionButton mFab;
    SheetLayout mSheetLayout;
    /**
     * Set just before a like read is issued, and checked and cleared in its callback, so each tap
     * causes at most one toggle.
     */
    private boolean mProcessLike = false;
    private boolean madminProcessLike = false;
    private static Context context;
    /**
     * Fades a tapped row from full opacity to 0.8 as feedback before the post screen opens.
     */
    private AlphaAnimation buttonClick = new AlphaAnimation(1F, 0.8F);
    private boolean mSeenBlog = false;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because a fragment returns its root view and the container
        // attaches it.
        View rootView = inflater.inflate(R.layout.activity_science_blog_main, container, false);
        mAuth = FirebaseAuth.getInstance();
        mFab = rootView.findViewById(R.id.fab);
        emptyText = (TextView) rootView.findViewById(R.id.empty_view);
        // Created here, shown in getDataFromFirebase and dismissed either by checkItems or by the
        // first row that binds.
        mProgress = new ProgressDialog(getActivity());
        mDatabase = FirebaseDatabase.getInstance().getReference().child("Blog");
        mDatabaseUsers = FirebaseDatabase.getInstance().getReference().child("Users");
        mDatabaseLike = FirebaseDatabase.getInstance().getReference().child("Likes");
        mDatabaseFavirote = FirebaseDatabase.getInstance().getReference().child("Favor");
        myDatabase = FirebaseDatabase.getInstance().getReference().child("MyBlog");
        ReplayDatabase = FirebaseDatabase.getInstance().getReference().child("Replay");
        mAdminDatabaseLike = FirebaseDatabase.getInstance().getReference().child("AdminLikes");
        mBlogList = (RecyclerView) rootView.findViewById(R.id.blog_list);

        layoutManager = new LinearLayoutManager(getActivity());


        // With both flags set, the last child in key order is drawn at the top and the list opens
        // there; for example, posts with keys a, b, c appear as c, b, a.
        layoutManager.setReverseLayout(true);
        layoutManager.setStackFromEnd(true);
        mBlogList.setLayoutManager(layoutManager);
        mSheetLayout = (SheetLayout)rootView.findViewById(R.id.bottom_sheet);
        // The sheet needs the button to animate out of it, and this fragment as listener so
        // onFabAnimationEnd runs when the expansion finishes.
        mSheetLayout.setFab(mFab);
        mSheetLayout.setFabAnimationEndListener(this);
        checkItems();
        mFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only starts the animation; PostActivity is opened later from onFabAnimationEnd.
                mSheetLayout.expandFab();
            }
        });
        return rootView;
    }

    // Shows the list when there are posts, otherwise the empty view
    private void checkItems() {

            // This is a single read and checkItems is called only from onCreateView, so the choice
            // between list and empty view is made once per view; if "Blog" is empty at that
            // moment, no adapter is built and posts added later do not appear until the view is
            // created again.
            mDatabase.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot snapshot) {
                    if (snapshot.exists()) {
                        // The dialog is not showing yet at this point; getDataFromFirebase shows
                        // it right after, and a bound row hides it.
                        mProgress.dismiss();
                        getDataFromFirebase();
                        mBlogList.setVisibility(View.VISIBLE);
                        emptyText.setVisibility(View.GONE);

                    } else {
                        mProgress.dismiss();
                        mBlogList.setVisibility(View.GONE);
                        emptyText.setVisibility(View.VISIBLE);
                    }

                }

                @Override
                public void onCancelled(@NonNull DatabaseError error) {

                }
            });

    }


    /**
     * Shows the waiting dialog, builds the adapter over the whole "Blog" node for the signed-in
     * user, and attaches it to the list.
     */
    private void getDataFromFirebase() {
        mProgress.setMessage("الرجاء الإنتظار ...");
        mProgress.show();
        FirebaseUser currentUser = mAuth.getCurrentUser();
        if (currentUser != null) {
            // One adapter is built per provider entry, and each captures that entry's uid and
            // email. Only the adapter from the last iteration stays in mAdapter; the one before is
            // cleaned up. With no signed-in user, mAdapter stays null, so setAdapter receives null.
            for (UserInfo user : currentUser.getProviderData()) {
                // These two values are captured by every row's callbacks, so admin checks, likes
                // and favourites all use the signed-in user's provider uid, not the post author's.
                final String user_id = user.getUid();
                final String email = user.getEmail();
                if (mAdapter != null) {
                    mAdapter.cleanup();
                }

        // The adapter inflates blog_row for each child of "Blog", maps it to a Blog, creates a
        // BlogViewHolder from its class and calls populateViewHolder for each position it binds.
        mAdapter = new FirebaseRecyclerAdapter<Blog, BlogViewHolder>(Blog.class, R.layout.blog_row, BlogViewHolder.class, mDatabase) {
            @Override
            protected void populateViewHolder(final BlogViewHolder viewHolder, Blog model, final int position) {

                // The post's push key joins the post to its entries under Likes, Replay, Seen,
                // Favor and MyBlog.
                final String post_key = getRef(position).getKey();

                viewHolder.setTittle(model.getTittle());
                viewHolder.setDesc(model.getDesc());
                viewHolder.setUsername(model.getUsername());
                // The raw date object is passed through; setdate turns it into relative text.
                viewHolder.setdate(model.getDate());
                // Each of these five setters starts its own one-time read, so the like icon,
                // counters and profile image appear after the text fields.
                viewHolder.setLikeBtn(post_key);
                viewHolder.setCommentNum(post_key);
                viewHolder.setLikeNum(post_key);
                viewHolder.setPimage(post_key);
                viewHolder.setSee(post_key);
                // Called on every bind; the first bound row hides the dialog and later calls leave
                // nothing to hide.
                mProgress.dismiss();

                // Only admins get the delete button
                mDatabaseUsers.child(user_id).addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                        // Only the presence of a child named "admin" is checked; its value is
                        // never read.
                        if (dataSnapshot.hasChild("admin")) {
                            viewHolder.mDeleteBTN.setVisibility(View.VISIBLE);
                            viewHolder.mDeleteBTN.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                                    builder.setMessage("هل تريد حذف الموضوع؟")
                                            .setCancelable(false)
                                            .setPositiveButton("نعم",
                                                    new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialogInterface, int i) {

                                                            // Removes the post from its author's MyBlog entry,
                                                            // from "Blog" (which also drops the row from the
                                                            // adapter), its replies, its likes, and the
                                                            // favourites copy of the deleting user only.
                                                            myDatabase.child(model.getUid()).child(post_key).removeValue();
                                                            mDatabase.child(post_key).removeValue();
                                                            ReplayDatabase.child(post_key).removeValue();
                                                            mDatabaseLike.child(post_key).removeValue();
                                                            mDatabaseFavirote.child(user_id).child(post_key).removeValue();
                                                        }
                                                    })
                                            .setNegativeButton("لا",
                                                    new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialogInterface, int i) {
                                                            dialogInterface.cancel();
                                                        }
                                                    });
                                    // The title is set on the built dialog rather than on the
                                    // builder, before it is shown.
                                    AlertDialog alertDialog = builder.create();
                                    alertDialog.setTitle("حذف موضوع...");
                                    alertDialog.show();
                                }
                            });
                        } else {
                            viewHolder.mDeleteBTN.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError databaseError) {

                    }
                });
                viewHolder.mShareBTN.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent sendIntent = new Intent();
                        sendIntent.setAction(Intent.ACTION_SEND);
                        // The shared text is built from what the row currently displays, so the
                        // date is the relative text and not the stored value; only the image
                        // address comes from the model. Fields are separated by blank lines.
                        sendIntent.putExtra(Intent.EXTRA_TEXT, "عبر تطبيق العلوم10" +"\n\n" + viewHolder.post_tittle.getText() + "\n\n"+"رابط الصورة"+"\n" + model.getImage() + "\n" + "\n"+viewHolder.post_desc.getText() + "\n\n" + viewHolder.post_username.getText() + "\n\n" + viewHolder.post_date.getText() + "\n\n" + "حمّل تطبيق العلوم10" + "\n\nhttps://play.google.com/store/apps/details?id=net.melleno.yaqoub.science10&hl=en");
                        sendIntent.setType("text/plain");
                        // The chooser lets the user pick the target app each time instead of a
                        // default one.
                        startActivity(Intent.createChooser(sendIntent, "مشاركة عبر..."));
                    }
                });
                viewHolder.mSeeReplay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
                viewHolder.mView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The row fades briefly before the detail screen opens.
                        v.startAnimation(buttonClick);
                        Intent singleBlogPostIntent = new Intent(getActivity(), BlogSingleActivity.class);
                        // BlogSingleActivity gets the post key under the extra name "postid".
                        singleBlogPostIntent.putExtra("postid", post_key);
                        startActivity(singleBlogPostIntent);
                    }
                });
                viewHolder.mLikebtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(@NonNull View v) {

                        // uid of the post's author, compared below with the signed-in user.
                        final String uid = model.getUid();
                        FirebaseUser currentUser = mAuth.getCurrentUser();

                        if (currentUser != null) {

                            // With several provider entries, the uid of the last one wins.
                            for (UserInfo user : currentUser.getProviderData()) {
                                userID = user.getUid();
                            }

                            // Authors cannot like their own post; they only get a toast, and no
                            // database write takes place.
                            if (userID.equals(uid)) {

                                Toast.makeText(getActivity(), "لا يمكنك أن تضع إعجاب لموضوعك!", Toast.LENGTH_SHORT).show();

                            } else {

                                mProcessLike = true;
                                Animation myAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.bounce);

                                MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 20);
                                myAnim.setInterpolator(interpolator);
                                v.startAnimation(myAnim);

                                // toFavor is Favor/<user>/<post> and fromMyDatabase is
                                // Blog/<post>; both are fixed here so the callbacks below write to
                                // this post only.
                                final DatabaseReference toFavor = mDatabaseFavirote.child(user_id).child(post_key);
                                final DatabaseReference fromMyDatabase = mDatabase.child(post_key);
                                // Toggles the like and keeps the favourites copy in step
                                mDatabaseLike.addListenerForSingleValueEvent(new ValueEventListener() {
                                    @Override
                                    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                        if (mProcessLike) {

                                            // If the user already has a child under the post, the
                                            // like and the favourites copy are removed; otherwise
                                            // a like is written and the post is copied.
                                            if (dataSnapshot.child(post_key).hasChild(user_id)) {
                                                mDatabaseLike.child(post_key).child(user_id).removeValue();
                                                mDatabaseFavirote.child(user_id).child(post_key).removeValue();
                                                mProcessLike = false;
                                            } else {
                                                // The stored value is the user's email; counts come
                                                // from the number of children under the post key, so
                                                // the value does not affect them.
                                                mDatabaseLike.child(post_key).child(user_id).setValue(email);
                                                copyRecord();
                                            }
                                             // Clearing the flag in both branches means a repeated
                                             // callback without a new tap does nothing.
                                             mProcessLike = false;
                                        }

                                    }

                                    // Copies the post's fields into the user's favourites
                                    private void copyRecord() {

                                        // Copies seven fields one by one; image is written only
                                        // when the post has one. If the post was removed
                                        // meanwhile, each getValue is null and setValue(null)
                                        // deletes that child, so nothing is stored.
                                        fromMyDatabase.addListenerForSingleValueEvent(new ValueEventListener() {
                                            @Override
                                            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                                toFavor.child("date").setValue(dataSnapshot.child("date").getValue());
                                                toFavor.child("desc").setValue(dataSnapshot.child("desc").getValue());
                                                toFavor.child("postid").setValue(dataSnapshot.child("postid").getValue());
                                                toFavor.child("tittle").setValue(dataSnapshot.child("tittle").getValue());
                                                toFavor.child("uid").setValue(dataSnapshot.child("uid").getValue());
                                                toFavor.child("username").setValue(dataSnapshot.child("username").getValue());
                                                if (dataSnapshot.child("image").exists()){
                                                    toFavor.child("image").setValue(dataSnapshot.child("image").getValue());
                                                }
                                            }

                                            @Override
                                            public void onCancelled(@NonNull DatabaseError databaseError) {

                                            }
                                        });

                                    }

                                    @Override
                                    public void onCancelled(@NonNull DatabaseError databaseError) {

                                    }
                                });

                            }
                        }
                    }
                });

            }
        };
        }
        }
        // Attaching the adapter is what puts the rows on screen; it is reached only after the
        // loop, so it is the adapter from the last provider entry.
        mBlogList.setAdapter(mAdapter);
    }

    // The adapter listens to the database until it is cleaned up.
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Null when "Blog" was empty at load or no user was signed in, because then no adapter was
        // built.
        if (mAdapter != null) {
            mAdapter.cleanup();
        }
    }


    /**
     * Static and given a public constructor taking a View, so the adapter can build it from its
     * class alone without an outer fragment instance.
     */
    public static class BlogViewHolder extends RecyclerView.ViewHolder {

        View mView;
        CircularImageView imageProfile;
        TextView post_tittle, post_desc, post_username, post_date, see_post;
        ImageButton mLikebtn;
        FirebaseAuth mAuth;
        DatabaseReference mDatabaseLike, mDatabaseUsers, mDatabase;
        FirebaseUser user;
        CardView card;
        RelativeLayout userAndDateLayout;
        ImageView post_image;
        int likeCount = 0;
        private Button mSeeReplay, mDeleteBTN, mShareBTN;
        private DatabaseReference ReplayDatabase;
        private DatabaseReference mySeenDatabase;



        /**
         * Caches the row's buttons and the database references once per holder; the text views are
         * looked up in their setters.
         */
        public BlogViewHolder(View itemView) {
            super(itemView);
            mView = itemView;
            mShareBTN = (Button)mView.findViewById(R.id.share_btn);
            mLikebtn = (ImageButton) mView.findViewById(R.id.like_btn);
            mDatabaseLike = FirebaseDatabase.getInstance().getReference().child("Likes");
            mAuth = FirebaseAuth.getInstance();
            card = (CardView) mView.findViewById(R.id.card);
            userAndDateLayout = (RelativeLayout) mView.findViewById(R.id.user_date_layout);
            mSeeReplay = (Button) mView.findViewById(R.id.seeReplayBtn);
            ReplayDatabase = FirebaseDatabase.getInstance().getReference().child("Replay");
            mDeleteBTN = (Button) mView.findViewById(R.id.delet_btn);
            mDatabase = FirebaseDatabase.getInstance().getReference().child("Blog");
            mySeenDatabase = FirebaseDatabase.getInstance().getReference().child("Seen");
            // The user is read once when the holder is built, so a holder keeps the user who was
            // signed in at that time.
            user = mAuth.getCurrentUser();
            mDatabaseUsers = FirebaseDatabase.getInstance().getReference().child("Users");
        }


        /**
         * For each provider entry of that user, reads Likes once and shows the active icon if this
         * user has a child under the post, otherwise the plain one.
         */
        public void setLikeBtn(final String post_key) {
            if (user != null) {
                for (UserInfo profile : user.getProviderData()) {
                    final String user_id = profile.getUid();

            mDatabaseLike.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                    if (dataSnapshot.child(post_key).hasChild(user_id)) {
                        mLikebtn.setBackgroundResource(R.drawable.ic_like_active);
                    } else {
                        mLikebtn.setBackgroundResource(R.drawable.ic_like);
                    }
                }

                @Override
                public void onCancelled(@NonNull DatabaseError databaseError) {

                }
            });
                }
            }
        }

        /**
         * The title, description, username and date setters also store their views in fields that
         * the share click reads later.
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

        public void setdate(Object date) {

            // The stored date must be a whole number; for example 1500000000000 parses and goes to
            // TimeAgo, while null or a value with a decimal point throws here.
            String formattedDate = TimeAgo.getTimeAgo(Long.parseLong(date.toString()));
            post_date = (TextView) mView.findViewById(R.id.post_date);
            post_date.setText(formattedDate);
        }

        // Loads the author's profile image of the post
        public void setPimage(final String post_key) {
            imageProfile = (CircularImageView) mView.findViewById(R.id.personImgBtn);
            // Two chained reads: the post's uid from Blog/<post>, then that user's image from
            // Users/<uid>; a post without uid gets no image load.
            mDatabase.child(post_key).addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                    final String user_id = (String) dataSnapshot.child("uid").getValue();

                    if (user_id != null) {
                        mDatabaseUsers.child(user_id).addListenerForSingleValueEvent(new ValueEventListener() {
                            @Override
                            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                String imageURL = (String) dataSnapshot.child("image").getValue();

                                // fit() scales the image to the size of the circular view.
                                Picasso.with(mView.getContext()).load(imageURL).fit().into(imageProfile);
                            }

                            @Override
                            public void onCancelled(@NonNull DatabaseError databaseError) {
                            }
                        });
                    }

                }

                @Override
                public void onCancelled(@NonNull DatabaseError databaseError) {
                }
            });

        }

        void setSee(final String post_key){
            mySeenDatabase.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                    // Only posts with an entry under Seen get a number; otherwise the view is left
                    // unchanged.
                    if (dataSnapshot.child(post_key).exists()) {

                        String mSee_post = String.valueOf(dataSnapshot.child(post_key).child("see").getValue());
                        see_post = (TextView) mView.findViewById(R.id.numberofseen);
                        see_post.setText(mSee_post);
                    }
                }

                @Override
                public void onCancelled(@NonNull DatabaseError databaseError) {

                }
            });
        }

        void setCommentNum(final String post_key) {

            ReplayDatabase.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                    // getChildrenCount gives 0 when the post has no replies, so the row shows "0";
                    // three replies show "3".
                    String mComment_post = String.valueOf(dataSnapshot.child(post_key).getChildrenCount());
                    TextView post_comment = (TextView) mView.findViewById(R.id.numberofcomments);
                    post_comment.setText(mComment_post);
                }

                @Override
                public void onCancelled(@NonNull DatabaseError databaseError) {

                }
            });

        }

        void setLikeNum(final String post_key) {
            mDatabaseLike.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                    // Each child under the post key is one user's like, so the count is the number
                    // of users who like it.
                    String mLike_post = String.valueOf(dataSnapshot.child(post_key).getChildrenCount());
                    TextView post_like = (TextView) mView.findViewById(R.id.numberofLikes);
                    post_like.setText(mLike_post);
                }

                @Override
                public void onCancelled(@NonNull DatabaseError databaseError) {

                }
            });
        }

    }



    @Override
    public void onFabAnimationEnd() {
        // Runs after the sheet has finished expanding, so the post screen opens over the completed
        // animation.
        Intent intent = new Intent(getActivity(), PostActivity.class);
        startActivityForResult(intent,REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked, so the sheet contracts whether a post was saved or the
        // screen was cancelled.
        if (requestCode == REQUEST_CODE) {
            mSheetLayout.contractFab();
        }

    }
     }
