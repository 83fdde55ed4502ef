// Stand-in for the Firebase App Check SDK (firebase-appcheck), written for this project; not vendor code.
package com.google.firebase.appcheck;

// Accepts the factory and does nothing else; needs no FirebaseApp.
public class FirebaseAppCheck {
  private static final FirebaseAppCheck INSTANCE = new FirebaseAppCheck();

  private FirebaseAppCheck() {}

  public static FirebaseAppCheck getInstance() { return INSTANCE; }

  public void installAppCheckProviderFactory(AppCheckProviderFactory factory) {}
}
