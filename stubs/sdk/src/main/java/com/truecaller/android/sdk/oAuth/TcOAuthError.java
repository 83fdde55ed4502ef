// Stand-in for the Truecaller Android SDK (truecaller-sdk), written for this project; not vendor code.
package com.truecaller.android.sdk.oAuth;

public final class TcOAuthError {
  private final int code;
  private final String message;

  TcOAuthError(int code, String message) {
    this.code = code;
    this.message = message;
  }

  @Override
  public String toString() { return "TcOAuthError(" + code + ", " + message + ")"; }
}
