// Stand-in for the Firebase Auth SDK (firebase-auth), written for this project; not vendor code.
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

public class FirebaseAuthInvalidCredentialsException extends FirebaseException {
  public FirebaseAuthInvalidCredentialsException(String message) { super(message); }
}
