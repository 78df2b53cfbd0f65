// Stand-in for Firebase Auth's FirebaseUser (com.google.firebase.auth): the local user, whose one
// provider entry is the user itself.
package com.google.firebase.auth;

import java.util.Collections;
import java.util.List;

public class FirebaseUser implements UserInfo {

    private final String uid;
    private final String email;

    FirebaseUser(String uid, String email) {
        this.uid = uid;
        this.email = email;
    }

    @Override
    public String getUid() {
        return uid;
    }

    @Override
    public String getEmail() {
        return email;
    }

    public List<? extends UserInfo> getProviderData() {
        return Collections.singletonList(this);
    }
}
