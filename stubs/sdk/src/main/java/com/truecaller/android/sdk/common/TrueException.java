// Stand-in for the Truecaller Android SDK (truecaller-sdk), written for this project; not vendor code.
package com.truecaller.android.sdk.common;

public class TrueException extends Exception {
  private final int type;

  public TrueException(int type, String message) {
    super(message);
    this.type = type;
  }

  @Override
  public String toString() { return "TrueException(" + type + ", " + getMessage() + ")"; }
}
