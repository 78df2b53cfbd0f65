// Stand-in for Firebase Auth (com.google.firebase.auth), a sign-in service that no registry serves
// here: always signed in as a local user whose uid and email come from the system properties
// science10.uid and science10.email (default "local-user" and "local-user@localhost").
package com.google.firebase.auth;

public class FirebaseAuth {

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        return new FirebaseUser(System.getProperty("science10.uid", "local-user"),
                System.getProperty("science10.email", "local-user@localhost"));
    }
}
