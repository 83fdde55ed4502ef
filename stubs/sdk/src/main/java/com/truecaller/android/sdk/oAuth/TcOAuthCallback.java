// Stand-in for the Truecaller Android SDK (truecaller-sdk), written for this project; not vendor code.
package com.truecaller.android.sdk.oAuth;

public interface TcOAuthCallback {
  void onSuccess(TcOAuthData data);

  void onFailure(TcOAuthError error);

  void onVerificationRequired(TcOAuthError error);
}
