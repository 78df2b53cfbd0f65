// Stand-in for Firebase Realtime Database's DataSnapshot (com.google.firebase.database): the value
// at a path of the in-memory tree as it was when read.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {

    private final DatabaseReference ref;
    private final Object value;

    DataSnapshot(DatabaseReference ref, Object value) {
        this.ref = ref;
        this.value = value;
    }

    public boolean exists() {
        return value != null;
    }

    public DataSnapshot child(String path) {
        Object node = value;
        for (String key : DatabaseReference.keys(path)) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        }
        return new DataSnapshot(ref.child(path), node);
    }

    public boolean hasChild(String path) {
        return child(path).exists();
    }

    /** String, Long, Double, Boolean or a Map of these; null when there is nothing here. */
    public Object getValue() {
        return Values.copy(value);
    }

    /** The value as the given type; a bean is filled through its setters, one per child key. */
    public <T> T getValue(Class<T> type) {
        return Values.toType(value, type);
    }

    public long getChildrenCount() {
        return value instanceof Map ? ((Map<?, ?>) value).size() : 0;
    }

    /** The children in key order. */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            for (Object key : ((Map<?, ?>) value).keySet()) {
                children.add(child((String) key));
            }
        }
        return children;
    }

    public String getKey() {
        return ref.getKey();
    }
}
