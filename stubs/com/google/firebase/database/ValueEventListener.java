// Stand-in for Firebase Realtime Database's ValueEventListener (com.google.firebase.database),
// which no registry serves here: told the value at a path, on the main thread.
package com.google.firebase.database;

public interface ValueEventListener {

    void onDataChange(DataSnapshot dataSnapshot);

    void onCancelled(DatabaseError databaseError);
}
