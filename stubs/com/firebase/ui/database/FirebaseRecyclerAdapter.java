// Stand-in for FirebaseUI's FirebaseRecyclerAdapter (com.firebase.ui.database, the old API with
// populateViewHolder), which no registry serves here: a RecyclerView adapter that listens to its
// reference, keeps the children in key order and binds each through populateViewHolder.
package com.firebase.ui.database;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;

public abstract class FirebaseRecyclerAdapter<T, VH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<VH> {

    private final Class<T> modelClass;
    private final int modelLayout;
    private final Class<VH> viewHolderClass;
    private final DatabaseReference ref;
    private final List<DataSnapshot> snapshots = new ArrayList<>();
    private final ValueEventListener listener;

    public FirebaseRecyclerAdapter(Class<T> modelClass, int modelLayout, Class<VH> viewHolderClass,
                                   DatabaseReference ref) {
        this.modelClass = modelClass;
        this.modelLayout = modelLayout;
        this.viewHolderClass = viewHolderClass;
        this.ref = ref;
        listener = ref.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                snapshots.clear();
                for (DataSnapshot child : dataSnapshot.getChildren()) {
                    snapshots.add(child);
                }
                // In this stub, each change reloads every child and redraws the whole list.
                // FirebaseUI's adapter instead tracks child events and notifies only the items
                // that were added, changed or moved.
                notifyDataSetChanged();
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
    }

    /** Stops listening to the reference. */
    public void cleanup() {
        ref.removeEventListener(listener);
    }

    protected abstract void populateViewHolder(VH viewHolder, T model, int position);

    public DatabaseReference getRef(int position) {
        return ref.child(snapshots.get(position).getKey());
    }

    @Override
    public int getItemCount() {
        return snapshots.size();
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(modelLayout, parent, false);
        try {
            return viewHolderClass.getConstructor(View.class).newInstance(view);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot build " + viewHolderClass.getName(), e);
        }
    }

    @Override
    public void onBindViewHolder(VH viewHolder, int position) {
        populateViewHolder(viewHolder, snapshots.get(position).getValue(modelClass), position);
    }
}
