// Stand-in for the Truecaller Android SDK (truecaller-sdk), written for this project; not vendor code.
// No device account here: getAuthorizationCode succeeds (after 1 s) with code "tc-<10-digit phone>" when system property
// truecaller.stub.phone holds a number (last 10 digits used), else calls onFailure. Callbacks run on the main thread.
package com.truecaller.android.sdk.oAuth;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import androidx.fragment.app.FragmentActivity;
import com.truecaller.android.sdk.common.TrueException;
import com.truecaller.android.sdk.common.VerificationCallback;
import java.util.Locale;

public final class TcSdk {
  private static TcSdk instance;
  private final TcOAuthCallback callback;
  private final Handler main = new Handler(Looper.getMainLooper());

  private TcSdk(TcSdkOptions options) { callback = options.callback; }

  public static synchronized void init(TcSdkOptions options) { instance = new TcSdk(options); }

  public static synchronized void clear() { instance = null; }

  public static synchronized TcSdk getInstance() {
    if (instance == null) throw new IllegalStateException("TcSdk.init(TcSdkOptions) has not been called");
    return instance;
  }

  public boolean isOAuthFlowUsable() { return true; }

  public void setCodeChallenge(String codeChallenge) {}

  public void setLocale(Locale locale) {}

  public void setOAuthState(String state) {}

  public void setOAuthScopes(String[] scopes) {}

  public void getAuthorizationCode(FragmentActivity activity) {
    String digits = System.getProperty("truecaller.stub.phone", "").replaceAll("\\D", "");
    if (digits.length() >= 10) {
      TcOAuthData data = new TcOAuthData("tc-" + digits.substring(digits.length() - 10));
      // Answers after a second, as the real consent sheet does once the user taps Continue (the app stores its code
      // verifier in the meantime).
      main.postDelayed(() -> callback.onSuccess(data), 1000);
    } else {
      main.post(() -> callback.onFailure(new TcOAuthError(0, "No Truecaller account on this device")));
    }
  }

  public void requestVerification(String countryIso, String phoneNumber, VerificationCallback callback, FragmentActivity activity) {
    main.post(() -> callback.onRequestFailure(0, new TrueException(0, "Truecaller verification is not available")));
  }

  public void onActivityResultObtained(FragmentActivity activity, int requestCode, int resultCode, Intent data) {}
}
