// Stand-in for Firebase Auth's UserInfo (com.google.firebase.auth), a sign-in service that no
// registry serves here: one provider entry of the signed-in user.
package com.google.firebase.auth;

public interface UserInfo {

    String getUid();

    String getEmail();
}
