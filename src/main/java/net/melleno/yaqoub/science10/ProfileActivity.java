/*
 * Shows the signed-in user's profile (email, plus name, phone and photo read from Users/<uid>),
 * lets them save a new name and phone, and lists their own posts from MyBlog/<uid> in a
 * Firebase-backed RecyclerView with counts of their posts and favourites. onCreateView binds the
 * views and database references, then chickItems checks whether the user has any posts and only
 * then calls getMyDataFromFirebase to build the adapter, while chickPostNumper counts the user's
 * Favor entries. Each row is bound by BlogViewHolder, whose setters each start their own one-shot
 * read (Likes, Replay, Seen, or Blog then Users) to fill their views. Row buttons delete a post
 * across several nodes, share its text, open it, or toggle a like that also copies the post into
 * Favor. Every lookup of the current user's id loops over the provider data and uses each entry's
 * uid.
 */
package net.melleno.yaqoub.science10;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.github.siyamed.shapeimageview.CircularImageView;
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

import mehdi.sakout.fancybuttons.FancyButton;

/**
 * Fragment whose state lives in the fields below; most database references are assigned in
 * onCreateView and then used by the async callbacks and row click handlers.
 */
public class ProfileActivity extends Fragment {

    /**
     * Blog node: the full posts, keyed by post key; delete removes the post here.
     */
    DatabaseReference mDatabase;
    /**
     * MyBlog node: per-user lists keyed by uid and then post key; it feeds the list, the post
     * count and the copy made into Favor on a like.
     */
    DatabaseReference myDatabase;
    /**
     * Set only by the like handler, to the uid of the last provider entry, and compared there with
     * the post author's uid.
     */
    String userID;
    /**
     * Favor node: per-user favourites keyed by uid and then post key; counted by chickPostNumper
     * and written or removed by the like toggle.
     */
    DatabaseReference mDatabaseFavirote;
    LinearLayoutManager layoutManager;
    private TextView emptyView;
    /**
     * Set true on a like tap and cleared inside the Likes read callback, so each tap toggles the
     * like at most once.
     */
    private boolean mProcessLike = false;
    private boolean mSeenBlog = false;
    private RecyclerView mMyBlogList;
    DatabaseReference mySeenDatabase;
    private DatabaseReference ReplayDatabase;
    /**
     * Only the adapter built last by getMyDataFromFirebase; cleaned up before replacement and in
     * onDestroyView.
     */
    private FirebaseRecyclerAdapter<Blog, BlogViewHolder> mAdapter;
    /**
     * Starts at the Users root and is replaced in onCreateView by Users/<uid>; the save handlers
     * write name and phone under whatever it points to at click time.
     */
    private DatabaseReference mDatabaseUsers;
    TextView myPostNumber;
    TextView myFavorNumber;
    FancyButton fab;
    private EditText usernameEdit;
    private EditText user_phoneNumber;
    private CircularImageView profileImage;
    private TextView emailTextView;
    private ProgressDialog mProgress;
    private FirebaseAuth mAuth;
    /**
     * Likes node: keyed by post key, then one child per liking user's uid.
     */
    private DatabaseReference mDatabaseLike;


    /**
     * Builds the view, binds widgets and references, and starts the async reads; the returned view
     * fills in as those reads complete.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.activity_profile,container,false);

        // Shown by getMyDataFromFirebase and dismissed either by chickItems or when the first row
        // binds.
        mProgress = new ProgressDialog(getActivity());
        emailTextView = (TextView) rootView.findViewById(R.id.user_email);
        profileImage = (CircularImageView) rootView.findViewById(R.id.user_profile_photo);
        usernameEdit = (EditText) rootView.findViewById(R.id.user_profile_name);
        user_phoneNumber = (EditText) rootView.findViewById(R.id.user_phone);
        fab = (FancyButton) rootView.findViewById(R.id.save_changes);

        // Each reference is taken from the database root, so all nodes share one database
        // instance.
        mDatabase = FirebaseDatabase.getInstance().getReference().child("Blog");
        mAuth = FirebaseAuth.getInstance();
        myDatabase = FirebaseDatabase.getInstance().getReference().child("MyBlog");
        mDatabaseFavirote = FirebaseDatabase.getInstance().getReference().child("Favor");
        mDatabaseUsers = FirebaseDatabase.getInstance().getReference().child("Users");
        mDatabaseLike = FirebaseDatabase.getInstance().getReference().child("Likes");
        ReplayDatabase = FirebaseDatabase.getInstance().getReference().child("Replay");

        mMyBlogList = (RecyclerView) rootView.findViewById(R.id.blog_mylist);
        myPostNumber = (TextView) rootView.findViewById(R.id.text_two);
        myFavorNumber = (TextView) rootView.findViewById(R.id.text_four);

        // With reverse layout and stack-from-end together, the last child under MyBlog/<uid>
        // appears at the top of the list.
        layoutManager = new LinearLayoutManager(getActivity());
        // Reverse a RecyclerView in Android
        layoutManager.setReverseLayout(true);
        // Stick the list starting from the end of list
        layoutManager.setStackFromEnd(true);
        // this line of code put the add data to post list begging new data at the end.

        mMyBlogList.setLayoutManager(layoutManager);
        // Made visible instead of the list when the user has no MyBlog entry.
        emptyView = (TextView) rootView.findViewById(R.id.empty_view);
        mySeenDatabase = FirebaseDatabase.getInstance().getReference().child("Seen");

        // Both calls read fields assigned above (emptyView, mMyBlogList, mProgress, myDatabase,
        // mDatabaseFavirote, the count views), so they must stay after those assignments.
        chickItems();

        chickPostNumper();


        FirebaseUser myUser = mAuth.getCurrentUser();

        if (myUser != null) {

            // With several provider entries, each starts its own read, and mDatabaseUsers ends on
            // the last entry's Users/<uid>.
            for (UserInfo profile : myUser.getProviderData()) {

                String uid = profile.getUid();

                // Reassigning the field here is what points the save handlers at this user's
                // record; with no signed-in user it stays at the Users root.
                mDatabaseUsers = FirebaseDatabase.getInstance().getReference().child("Users").child(uid);
                mDatabaseUsers.addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                        // A missing child gives a null value, so the matching view is set to null
                        // text.
                        String usernameString = (String) dataSnapshot.child("name").getValue();
                        String url = (String) dataSnapshot.child("image").getValue();
                        String phone = (String) dataSnapshot.child("phone").getValue();

                        // The email comes from the auth user, not from the database record.
                        emailTextView.setText(myUser.getEmail());
                        usernameEdit.setText(usernameString);
                        user_phoneNumber.setText(phone);
                        Picasso.with(getActivity()).load(url).fit().into(profileImage);

                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {

                    }
                });

            }
        }


        // Save button: validates name and phone separately and writes each field that passes.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Both inputs are trimmed first, e.g. "  Ali  " becomes "Ali", length 3, which is
                // under 4 and so is not saved.
                String username = usernameEdit.getText().toString().trim();
                String phone = user_phoneNumber.getText().toString().trim();

                int len = username.length();
                int lenPhone = phone.length();


                // Names shorter than four characters show a warning toast and are not written; the
                // phone check below runs either way.
                if (len < 4) {
                    Toast.makeText(getActivity(),"اسم المستخدم قصير جداً، يجب أن يتكون إسم المسخدم من أربعة حروف على الأقل!!", Toast.LENGTH_SHORT).show();
                } else {
                    update_name_image(username);

                }



                // Phones over eight characters are refused, e.g. "12345678" (8) is saved but
                // "123456789" (9) is not; an empty phone has length 0 and is saved as an empty
                // string.
                if (lenPhone > 8) {
                    Toast.makeText(getActivity(), "يجب أن لا يجتاوز رقم الهاتف 8 أرقام.", Toast.LENGTH_SHORT).show();
                } else {
                    update_phone_number(phone);

                }
            }


            // Writes the phone, then returns to BlogMainActivity with CLEAR_TOP and finishes the
            // host activity; setValue is asynchronous, so navigation does not wait for the write.
            private void update_phone_number(String phone) {

                mDatabaseUsers.child("phone").setValue(phone);
                Intent homeBlogIntent = new Intent(getActivity(), BlogMainActivity.class);
                homeBlogIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(homeBlogIntent);

                getActivity().finish();

            }

            // Same as update_phone_number but for the name field; when both inputs pass, both
            // writes run and the activity is started twice.
            private void update_name_image(String username) {

                mDatabaseUsers.child("name").setValue(username);
                Intent homeBlogIntent = new Intent(getActivity(), BlogMainActivity.class);
                homeBlogIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(homeBlogIntent);

                getActivity().finish();

            }


        });

         return rootView;

    } /**OnCreat finish here*/


    /**
     * Reads the whole MyBlog node once and checks the current user's branch to choose between the
     * empty view and the post list.
     */
    private void chickItems() {

        AtomicInteger mBlogPostCount = new AtomicInteger();
        FirebaseUser user = mAuth.getCurrentUser();

        if (user != null) {

            for (final UserInfo profile : user.getProviderData()) {

                final String user_id = profile.getUid();


                // The read covers every user's MyBlog entries; child(user_id) picks out this
                // user's branch afterwards.
                myDatabase.addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                         // No MyBlog/<uid> child means the user has no posts, so only the empty
                         // view is shown and no adapter is built.
                         if(!dataSnapshot.child(user_id).exists()){

                             mProgress.dismiss();

                             emptyView.setVisibility(View.VISIBLE);
                             mMyBlogList.setVisibility(View.GONE);

                        } else{
                             mProgress.dismiss();

                             // The adapter is built only on this path, so for a user with no posts
                             // mAdapter stays null.
                             getMyDataFromFirebase();

                             emptyView.setVisibility(View.GONE);
                             mMyBlogList.setVisibility(View.VISIBLE);

                             // One child per post, e.g. three posts under MyBlog/<uid> show as
                             // "3".
                             long count = dataSnapshot.child(user_id).getChildrenCount();

                             String countSTR = String.valueOf(count);
                             // Both branches give the same text, since String.valueOf(0) is "0".
                             if(count == 0){
                                 myPostNumber.setText("0");

                             }else{
                                 myPostNumber.setText(countSTR);

                             }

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
     * Shows the progress dialog, builds a FirebaseRecyclerAdapter over MyBlog/<uid> for each
     * provider entry, and attaches the last one to the list.
     */
    private void getMyDataFromFirebase() {

        FirebaseUser user = mAuth.getCurrentUser();
        mProgress.setMessage("الرجاء الإنتظار ...");
        mProgress.show();


        if (user != null) {

            // One adapter is built per provider entry, but only the last one stays in mAdapter and
            // the one before is cleaned up; without a signed-in user, mAdapter keeps whatever it
            // held before.
            for (final UserInfo profile : user.getProviderData()) {
                if (mAdapter != null) {
                    mAdapter.cleanup();
                }



                // The provider email is the value stored under Likes/<post>/<uid> when this user
                // likes a post.
                final String user_id = profile.getUid();
                final String email = profile.getEmail();

                // Each child of MyBlog/<uid> is read as a Blog model and bound into a myblog_row
                // view through BlogViewHolder; the adapter keeps following that location until
                // cleanup.
                mAdapter = new FirebaseRecyclerAdapter<Blog, BlogViewHolder>(
                        Blog.class, R.layout.myblog_row, BlogViewHolder.class, myDatabase.child(user_id)) {
                    @Override
                    protected void populateViewHolder(BlogViewHolder viewHolder, Blog model, final int position) {

                        // The child key under MyBlog/<uid> is used as the post key in Blog, Likes,
                        // Replay, Seen and Favor alike.
                        final String post_key = getRef(position).getKey();

                        viewHolder.setTittle(model.getTittle());
                        viewHolder.setDesc(model.getDesc());
                        viewHolder.setUsername(model.getUsername());
                        viewHolder.setdate(model.getDate());
                        // Each of these setters starts its own one-shot read, so icon, counts and
                        // image appear as their reads return, in any order.
                        viewHolder.setLikeBtn(post_key);
                        viewHolder.setCommentNum(post_key);
                        viewHolder.setLikeNum(post_key);
                        viewHolder.setPimage(post_key);
                        viewHolder.setSee(post_key);

                        /** dismiss dialog*/
                        mProgress.dismiss();




                        // Delete asks for confirmation first; only the positive button removes
                        // data.
                        viewHolder.mDeleteBTN.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                                builder.setMessage("هل تريد حذف الموضوع؟")
                                        .setCancelable(false)
                                        .setPositiveButton("نعم", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                {

                                                    // The uid is read again from the current user at
                                                    // confirm time instead of reusing the one captured
                                                    // when the adapter was built.
                                                    FirebaseUser currentUser = mAuth.getCurrentUser();

                                                    if (currentUser != null) {

                                                        for (UserInfo profile : currentUser.getProviderData()) {

                                                            String user_id = profile.getUid();

                                                            /** delete The post id from myPost list*/
                                                            myDatabase.child(user_id).child(post_key).removeValue();

                                                            /** delete The post id from myFavor list*/
                                                            mDatabaseFavirote.child(user_id).child(post_key).removeValue();

                                                            /** delete The post from seen */
                                                            mySeenDatabase.child(post_key).removeValue();

                                                        }
                                                    }

                                                    // These removals sit outside the user loop, so the
                                                    // post, its replies, likes and seen count are
                                                    // removed even when no user is signed in.
                                                    mDatabase.child(post_key).removeValue();

                                                    /** remove the post replies*/
                                                    ReplayDatabase.child(post_key).removeValue();

                                                    mDatabaseLike.child(post_key).removeValue();

                                                    mySeenDatabase.child(post_key).removeValue();


                                                }


                                            }
                                        })
                                        .setNegativeButton("لا", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                // Cancelling only closes the dialog; nothing is
                                                // written.
                                                dialog.cancel();
                                            }
                                        });
                                // The title is set on the built dialog, after create and before
                                // show.
                                AlertDialog alert = builder.create();
                                alert.setTitle("حذف موضوع...");
                                alert.show();


                            }

                        });

                        // Shares the post as plain text through the system chooser.
                        viewHolder.mShareBTN.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                Intent shareIntent = new Intent();
                                shareIntent.setAction(Intent.ACTION_SEND);
                                // The text is taken from the row's TextViews, so it carries what
                                // setTittle, setDesc, setUsername and setdate displayed, including
                                // the relative date, plus the model's image URL.
                                shareIntent.putExtra(Intent.EXTRA_TEXT,
                                        "عبر تطبيق العلوم10\n\n" + viewHolder.post_tittle.getText()
                                                + "\n\nرابط الصورة\n" + model.getImage() + "\n\n"
                                                + viewHolder.post_desc.getText()
                                                + "\n\n" + viewHolder.post_username.getText()
                                                + "\n\n" + viewHolder.post_date.getText());

                                shareIntent.setType("text/plain");
                                startActivity(Intent.createChooser(shareIntent, "مشاركة عبر..."));

                            }
                        });

                        viewHolder.mSeeReplay.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        });

                        // Tapping the row opens BlogSingleActivity with the post key under the
                        // "postid" extra.
                        viewHolder.mView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                Intent singleBlogIntent = new Intent(getActivity(), BlogSingleActivity.class);
                                singleBlogIntent.putExtra("postid", post_key);
                                startActivity(singleBlogIntent);


                            }
                        });


                        // Toggles the user's like on this post, refusing likes on the user's own
                        // posts.
                        viewHolder.mLikebtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // The author's uid comes from the bound model, i.e. the copy
                                // stored under MyBlog.
                                String post_user_id = model.getUid();

                                FirebaseUser user = mAuth.getCurrentUser();

                                if (user != null) {

                                    // The loop leaves userID holding the uid of the last provider
                                    // entry.
                                    for (UserInfo profile : user.getProviderData()) {

                                        userID = profile.getUid();
                                    }

                                    // A match with the author shows a toast and nothing is
                                    // written.
                                    if (userID.equals(post_user_id)){

                                        Toast.makeText(getActivity(), "لا يمكنك أن تضع إعجاب لموضوعك!", Toast.LENGTH_SHORT).show();

                                    } else{

                                        // Raised before the async read so the callback knows a tap
                                        // is pending.
                                        mProcessLike = true;

                                        /** animation on like button */

                                        Animation myAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.bounce);

                                        // Use bounce interpolator
                                        MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 20);
                                        // The bounce animation plays only on accepted taps, before
                                        // the database read returns.
                                        myAnim.setInterpolator(interpolator);
                                        v.startAnimation(myAnim);

                                        // Favourites are copied from the user's MyBlog entry
                                        // (fromDatabase) into Favor/<uid>/<post> (toDatabase).
                                        final DatabaseReference toDatabase = mDatabaseFavirote.child(user_id).child(post_key);
                                        final DatabaseReference fromDatabase = myDatabase.child(user_id).child(post_key);


                                        // Reads the whole Likes node to learn whether this user
                                        // already likes the post.
                                        mDatabaseLike.addListenerForSingleValueEvent(new ValueEventListener() {
                                            @Override
                                            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                                                // The flag limits the toggle to one run per tap;
                                                // both branches clear it.
                                                if (mProcessLike) {

                                                    // Already liked: remove the like and the favourite
                                                    // copy; otherwise add the like and copy the post
                                                    // into Favor.
                                                    if (dataSnapshot.child(post_key).hasChild(user_id)) {

                                                        mDatabaseLike.child(post_key).child(user_id).removeValue();
                                                        mDatabaseFavirote.child(user_id).child(post_key).removeValue();
                                                        mProcessLike = false;

                                                    } else {

                                                        // The stored value is the provider email; only the
                                                        // uid key is checked when counting or testing likes.
                                                        mDatabaseLike.child(post_key).child(user_id).setValue(email);

                                                        copyRecord();
                                                        mProcessLike = false;


                                                    }
                                                }


                                            }


                                            // copies the post's fields into the user's favourites
                                            private void copyRecord() {


                                                // Copies field by field from one read of the source;
                                                // each setValue is a separate write, and a missing
                                                // source field passes null, which leaves that child
                                                // unset.
                                                fromDatabase.addListenerForSingleValueEvent(new ValueEventListener() {
                                                    @Override
                                                    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                                                        toDatabase.child("date").setValue(dataSnapshot.child("date").getValue());
                                                        toDatabase.child("desc").setValue(dataSnapshot.child("desc").getValue());
                                                        toDatabase.child("postid").setValue(dataSnapshot.child("postid").getValue());
                                                        toDatabase.child("tittle").setValue(dataSnapshot.child("tittle").getValue());
                                                        toDatabase.child("uid").setValue(dataSnapshot.child("uid").getValue());
                                                        toDatabase.child("see").setValue(dataSnapshot.child("see").getValue());
                                                        toDatabase.child("username").setValue(dataSnapshot.child("username").getValue());
                                                        // The image is copied only when the source has one.
                                                        if (dataSnapshot.child("image").exists()) {
                                                            toDatabase.child("image").setValue(dataSnapshot.child("image").getValue());
                                                        }

                                                        // Rebinding the rows makes each run its setters
                                                        // again, so like icons and counts are read afresh.
                                                        mAdapter.notifyDataSetChanged();

                                                    }

                                                    @Override
                                                    public void onCancelled(DatabaseError databaseError) {

                                                    }
                                                });
                                            }

                                            @Override
                                            public void onCancelled(DatabaseError databaseError) {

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

        // Runs after the loop; with no signed-in user it sets whatever mAdapter already held,
        // which is null the first time.
        mMyBlogList.setAdapter(mAdapter);

    }

    // The adapter listens to the database until it is cleaned up.
    @Override
    public void onDestroyView() {
        // The view and its list are gone after this point, so stopping the adapter here ends its
        // database listening.
        super.onDestroyView();
        if (mAdapter != null) {
            mAdapter.cleanup();
        }
    }


    /**
     * Reads the whole Favor node once and shows how many favourites the current user has.
     */
    private void chickPostNumper() {

        AtomicInteger mBlogPostCount = new AtomicInteger();
        FirebaseUser user = mAuth.getCurrentUser();


        if (user != null) {

            for (UserInfo profile : user.getProviderData()) {

                final String user_id = profile.getUid();


                mDatabaseFavirote.addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                        // One child per favourite, e.g. two entries under Favor/<uid> show "2"; a
                        // missing branch counts as 0.
                        long count = dataSnapshot.child(user_id).getChildrenCount();
                        String countSTR = String.valueOf(count);

                        if(count == 0){
                            myFavorNumber.setText("0");

                        }else{
                            myFavorNumber.setText(countSTR);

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
     * Public static with a public (View) constructor so the adapter can create it from the class
     * passed in; each instance holds its own database references.
     */
    public static class BlogViewHolder extends RecyclerView.ViewHolder {

        CardView card;
        ImageButton mLikebtn;
        View mView;
        RelativeLayout userAndDateLayout;
        /**
         * Assigned by the setters, not the constructor, so the share handler can read them only
         * after a row is bound.
         */
        TextView post_tittle;
        TextView post_desc;
        TextView post_username;
        TextView post_date;
        TextView see_post;
        CircularImageView imageProfile;

        DatabaseReference mDatabaseLike;
        DatabaseReference mDatabase;
        private FirebaseAuth mAuth;
        /**
         * The current user is captured once per holder at construction; setLikeBtn uses this value
         * for every later bind.
         */
        FirebaseUser user;
        DatabaseReference mDatabaseUsers;
        DatabaseReference ReplayDatabase;
        private DatabaseReference mySeenDatabase;

        private final Button mSeeReplay;
        private final Button mShareBTN;
        private final Button mDeleteBTN;


        /**
         * Resolves the buttons used by the fragment's click handlers and creates the Likes,
         * Replay, Blog, Users and Seen references.
         */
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


            mDatabase = FirebaseDatabase.getInstance().getReference().child("Blog");
            user = mAuth.getCurrentUser();
            mDatabaseUsers = FirebaseDatabase.getInstance().getReference().child("Users");
            mySeenDatabase = FirebaseDatabase.getInstance().getReference().child("Seen");


        }


        /**
         * Reads the whole Likes node once and shows the active icon if this user's uid is under
         * the post; without a captured user the icon is left unchanged.
         */
        public void setLikeBtn(String post_key) {

            if (user != null) {

                for (UserInfo profile : user.getProviderData()) {

                    final String user_id = profile.getUid();


                    mDatabaseLike.addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                            // Example: Likes/<post>/<uid> present gives ic_like_active, absent
                            // gives ic_like.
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
         * Looks up the view on every call and stores it in post_tittle for the share handler.
         */
        public void setTittle(String tittle){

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
         * The date's string form must be a whole number (milliseconds passed on to TimeAgo), e.g.
         * a Long from the database; anything else makes parseLong throw.
         */
        public void setdate(Object date) {

            long timestamp = Long.parseLong(date.toString());

            String formattedDate = TimeAgo.getTimeAgo(timestamp);

            post_date = (TextView) mView.findViewById(R.id.post_date);
            post_date.setText(formattedDate);

        }

        /**
         * Two chained reads: the author uid from Blog/<post>, then that author's image URL from
         * Users/<uid>.
         */
        @SuppressLint("SetTextI18n")
        public void setPimage(String post_key) {

            imageProfile = (CircularImageView) mView.findViewById(R.id.personImgBtn);

                        mDatabase.child(post_key).addListenerForSingleValueEvent(new ValueEventListener() {

                            @Override
                            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                                String post_user_id = (String) dataSnapshot.child("uid").getValue();

                                // With no uid, e.g. a post no longer in Blog, no image is loaded
                                // into this view.
                                if (post_user_id != null) {

                                    mDatabaseUsers.child(post_user_id).addListenerForSingleValueEvent(new ValueEventListener() {
                                        @Override
                                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                                            String url = (String) dataSnapshot.child("image").getValue();


                                            // The image is loaded with the view's own context
                                            // rather than the fragment's activity.
                                            Picasso.with(mView.getContext()).load(url).fit().into(imageProfile);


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

        /**
         * Shows the view count stored at Seen/<post>/see; String.valueOf turns a missing value
         * into the text "null".
         */
        void setSee(final String post_key) {

            mySeenDatabase.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                    String see = String.valueOf(dataSnapshot.child(post_key).child("see").getValue());

                    see_post = (TextView) mView.findViewById(R.id.numberofseen);

                    see_post.setText(see);


                }

                @Override
                public void onCancelled(@NonNull DatabaseError databaseError) {

                }

            });
        }

        /**
         * One child per reply under Replay/<post>, e.g. four replies show "4" and none shows "0".
         */
        void setCommentNum(final String post_key) {

            ReplayDatabase.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                    long count = dataSnapshot.child(post_key).getChildrenCount();

                    String countSTR = String.valueOf(count);


                    TextView number_of_comment = (TextView) mView.findViewById(R.id.numberofcomments);
                    number_of_comment.setText(countSTR);

                }

                @Override
                public void onCancelled(@NonNull DatabaseError databaseError) {

                }
            });

        }


        /**
         * One child per liking uid under Likes/<post>, so the child count is the number of likes.
         */
        void setLikeNum(final String post_key) {

            mDatabaseLike.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                    long count = dataSnapshot.child(post_key).getChildrenCount();

                    String countSTR = String.valueOf(count);


                    TextView number_of_likes = (TextView) mView.findViewById(R.id.numberofLikes);
                    number_of_likes.setText(countSTR);

                }

                @Override
                public void onCancelled(@NonNull DatabaseError databaseError) {

                }
            });

        }


    }



}
