// Stand-in for the Firebase Auth SDK (firebase-auth), written for this project; not vendor code.
// Test code: no SMS is sent; every valid E.164 number's code is "123456" (TEST_CODE).
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;
import com.google.firebase.FirebaseException;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class PhoneAuthProvider {
  static final String TEST_CODE = "123456";
  private static final Map<String, String> SENT = new ConcurrentHashMap<>(); // verificationId -> phone number

  private PhoneAuthProvider() {}

  public static class ForceResendingToken {
    ForceResendingToken() {}
  }

  public abstract static class OnVerificationStateChangedCallbacks {
    public abstract void onVerificationCompleted(PhoneAuthCredential credential);

    public abstract void onVerificationFailed(FirebaseException e);

    public void onCodeSent(String verificationId, ForceResendingToken token) {}
  }

  // Calls onCodeSent (or onVerificationFailed for a non-E.164 number) on the main thread.
  public static void verifyPhoneNumber(PhoneAuthOptions options) {
    String phone = options.phoneNumber;
    OnVerificationStateChangedCallbacks cb = options.callbacks;
    Handler main = new Handler(Looper.getMainLooper());
    if (phone == null || !phone.matches("\\+[1-9]\\d{6,14}")) {
      main.post(() -> cb.onVerificationFailed(new FirebaseAuthInvalidCredentialsException("Invalid phone number: " + phone)));
      return;
    }
    String verificationId = UUID.randomUUID().toString();
    SENT.put(verificationId, phone);
    main.post(() -> cb.onCodeSent(verificationId, new ForceResendingToken()));
  }

  public static PhoneAuthCredential getCredential(String verificationId, String code) {
    return new PhoneAuthCredential(verificationId, code);
  }

  static String phoneFor(String verificationId, String code) {
    return verificationId != null && TEST_CODE.equals(code) ? SENT.get(verificationId) : null;
  }
}
