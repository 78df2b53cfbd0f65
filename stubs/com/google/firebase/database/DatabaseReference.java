// Stand-in for Firebase Realtime Database's DatabaseReference (com.google.firebase.database): a
// path into the in-memory tree of FirebaseDatabase, read and written through it.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;

public class DatabaseReference {

    private final FirebaseDatabase db;
    private final String path;

    DatabaseReference(FirebaseDatabase db, String path) {
        this.db = db;
        this.path = String.join("/", keys(path));
    }

    static String[] keys(String path) {
        List<String> keys = new ArrayList<>();
        for (String key : path.split("/")) {
            if (!key.isEmpty()) {
                keys.add(key);
            }
        }
        return keys.toArray(new String[0]);
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(db, path + "/" + pathString);
    }

    /** A new child whose key sorts after every key pushed before it. */
    public DatabaseReference push() {
        return child(db.pushKey());
    }

    /** The last part of the path; null at the root. */
    public String getKey() {
        return path.isEmpty() ? null : path.substring(path.lastIndexOf('/') + 1);
    }

    /** Writes String, Long, Double, Boolean, Map or a bean; null removes. */
    public void setValue(Object value) {
        db.write(path, value);
    }

    public void removeValue() {
        db.write(path, null);
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        db.listen(path, listener, false);
    }

    /** The listener is told the value now and again after each change at, above or below it. */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        db.listen(path, listener, true);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        db.unlisten(listener);
    }
}
