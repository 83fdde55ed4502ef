// Stand-in for the Truecaller Android SDK (truecaller-sdk), written for this project; not vendor code.
package com.truecaller.android.sdk.common;

public final class VerificationDataBundle {
  private VerificationDataBundle() {}
}
