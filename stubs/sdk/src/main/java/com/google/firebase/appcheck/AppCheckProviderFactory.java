// Stand-in for the Firebase App Check SDK (firebase-appcheck), written for this project; not vendor code.
package com.google.firebase.appcheck;

public interface AppCheckProviderFactory {}
