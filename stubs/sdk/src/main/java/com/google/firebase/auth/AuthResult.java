// Stand-in for the Firebase Auth SDK (firebase-auth), written for this project; not vendor code.
package com.google.firebase.auth;

public interface AuthResult {
  FirebaseUser getUser();
}
