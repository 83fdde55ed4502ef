// Stand-in for the Truecaller Android SDK (truecaller-sdk), written for this project; not vendor code.
package com.truecaller.android.sdk.oAuth;

import android.content.Context;

public final class TcSdkOptions {
  final TcOAuthCallback callback;

  private TcSdkOptions(TcOAuthCallback callback) { this.callback = callback; }

  public static final class Builder {
    private final TcOAuthCallback callback;

    public Builder(Context context, TcOAuthCallback callback) { this.callback = callback; }

    public Builder sdkOptions(int options) { return this; }

    public TcSdkOptions build() { return new TcSdkOptions(callback); }
  }
}
