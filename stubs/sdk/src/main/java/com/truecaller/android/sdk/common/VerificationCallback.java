// Stand-in for the Truecaller Android SDK (truecaller-sdk), written for this project; not vendor code.
package com.truecaller.android.sdk.common;

public interface VerificationCallback {
  void onRequestSuccess(int requestCode, VerificationDataBundle bundle);

  void onRequestFailure(int requestCode, TrueException e);
}
