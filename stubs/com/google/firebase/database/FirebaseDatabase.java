// Stand-in for Firebase Realtime Database (com.google.firebase.database), a server that no registry
// serves here: one in-memory tree, empty at start. Inner nodes are sorted maps (children in key
// order), leaves String, Long, Double or Boolean. Writes apply at once; each value listener at,
// above or below a written path is told the new value on the main thread when it has changed.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TreeMap;

public class FirebaseDatabase {

    private static FirebaseDatabase instance;

    private final TreeMap<String, Object> root = new TreeMap<>();
    private final List<Registration> listeners = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private long lastPushTime;

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    /** Not in the real SDK: drops the tree and its listeners, so each test starts empty. */
    public static synchronized void reset() {
        instance = null;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    /** Push keys sort in creation order: the time in ms, zero-padded, raised past the last one. */
    synchronized String pushKey() {
        lastPushTime = Math.max(System.currentTimeMillis(), lastPushTime + 1);
        return String.format(Locale.ROOT, "-%015d", lastPushTime);
    }

    synchronized Object read(String path) {
        Object node = root;
        for (String key : DatabaseReference.keys(path)) {
            if (!(node instanceof TreeMap)) {
                return null;
            }
            node = ((TreeMap<?, ?>) node).get(key);
        }
        return Values.copy(node);
    }

    @SuppressWarnings("unchecked")
    synchronized void write(String path, Object value) {
        String[] keys = DatabaseReference.keys(path);
        Object tree = Values.toTree(value);
        if (keys.length == 0) {
            root.clear();
            if (tree instanceof TreeMap) {
                root.putAll((TreeMap<String, Object>) tree);
            }
        } else {
            // chain.get(i) is the node that holds keys[i].
            List<TreeMap<String, Object>> chain = new ArrayList<>();
            TreeMap<String, Object> node = root;
            chain.add(node);
            for (int i = 0; i < keys.length - 1; i++) {
                Object next = node.get(keys[i]);
                if (!(next instanceof TreeMap)) {
                    if (tree == null) {
                        return;
                    }
                    next = new TreeMap<String, Object>();
                    node.put(keys[i], next);
                }
                node = (TreeMap<String, Object>) next;
                chain.add(node);
            }
            if (tree == null) {
                node.remove(keys[keys.length - 1]);
            } else {
                node.put(keys[keys.length - 1], tree);
            }
            // A node left without children no longer exists.
            for (int i = keys.length - 1; i > 0 && chain.get(i).isEmpty(); i--) {
                chain.get(i - 1).remove(keys[i - 1]);
            }
        }
        for (Registration r : listeners) {
            if (related(r.path, path)) {
                deliver(r);
            }
        }
    }

    synchronized void listen(String path, ValueEventListener listener, boolean keep) {
        Registration r = new Registration(path, listener);
        if (keep) {
            listeners.add(r);
        }
        deliver(r);
    }

    synchronized void unlisten(ValueEventListener listener) {
        listeners.removeIf(r -> r.listener == listener);
    }

    private static boolean related(String a, String b) {
        return a.isEmpty() || b.isEmpty() || a.equals(b)
                || a.startsWith(b + "/") || b.startsWith(a + "/");
    }

    private void deliver(final Registration r) {
        if (r.pending) {
            return;
        }
        r.pending = true;
        main.post(new Runnable() {
            @Override
            public void run() {
                r.pending = false;
                Object value = read(r.path);
                if (r.told && (value == null ? r.last == null : value.equals(r.last))) {
                    return;
                }
                r.told = true;
                r.last = value;
                r.listener.onDataChange(new DataSnapshot(new DatabaseReference(FirebaseDatabase.this, r.path), value));
            }
        });
    }

    private static class Registration {
        final String path;
        final ValueEventListener listener;
        boolean pending;
        boolean told;
        Object last;

        Registration(String path, ValueEventListener listener) {
            this.path = path;
            this.listener = listener;
        }
    }
}
