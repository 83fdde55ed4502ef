// Stand-in for the Truecaller Android SDK (truecaller-sdk), written for this project; not vendor code.
package com.truecaller.android.sdk.common.callVerification;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import java.util.HashSet;
import java.util.Set;

// Does not prompt: reports to onComplete which call-verification permissions ContextCompat says are granted/denied.
public final class RequestPermissionHandler {
  public interface Listener {
    boolean onShowPermissionRationale(Set<String> deniedPermissions);

    boolean onShowSettingRationale(Set<String> permissions);

    void onComplete(Set<String> grantedPermissions, Set<String> deniedPermissions);
  }

  private final FragmentActivity activity;
  private final Listener listener;

  public RequestPermissionHandler(FragmentActivity activity, Listener listener) {
    this.activity = activity;
    this.listener = listener;
  }

  public void requestPermission() {
    String[] needed = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CALL_LOG,
        Build.VERSION.SDK_INT >= 26 ? Manifest.permission.ANSWER_PHONE_CALLS : Manifest.permission.CALL_PHONE};
    Set<String> granted = new HashSet<>(), denied = new HashSet<>();
    for (String p : needed) {
      (ContextCompat.checkSelfPermission(activity, p) == PackageManager.PERMISSION_GRANTED ? granted : denied).add(p);
    }
    listener.onComplete(granted, denied);
  }

  public void retryRequestDeniedPermission() { requestPermission(); }

  public void cancel() {}
}
