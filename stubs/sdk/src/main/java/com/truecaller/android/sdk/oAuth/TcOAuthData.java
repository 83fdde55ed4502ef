// Stand-in for the Truecaller Android SDK (truecaller-sdk), written for this project; not vendor code.
package com.truecaller.android.sdk.oAuth;

public final class TcOAuthData {
  private final String authorizationCode;

  TcOAuthData(String authorizationCode) { this.authorizationCode = authorizationCode; }

  public String getAuthorizationCode() { return authorizationCode; }
}
