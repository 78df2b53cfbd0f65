// Stand-in for Firebase Realtime Database's DatabaseError (com.google.firebase.database): the
// in-memory tree never fails, so none is ever made; it exists for the listeners' signature.
package com.google.firebase.database;

public class DatabaseError {
}
