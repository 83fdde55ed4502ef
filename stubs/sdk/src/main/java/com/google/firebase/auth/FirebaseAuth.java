// Stand-in for the Firebase Auth SDK (firebase-auth), written for this project; not vendor code.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.json.JSONObject;

// One current user per process. Phone uid = "p" + digits of the E.164 number; Google uid = "g" + idToken's
// JWT "sub" (else 27 hex chars of SHA-256(idToken)); custom token = unsigned JWT with "uid"/"phone_number"
// (a non-JWT token is itself the uid). ID tokens: see FirebaseUser.getIdToken.
public class FirebaseAuth {
  public interface AuthStateListener { void onAuthStateChanged(FirebaseAuth auth); }

  private static final FirebaseAuth INSTANCE = new FirebaseAuth();
  private final List<AuthStateListener> listeners = new CopyOnWriteArrayList<>();
  private FirebaseUser currentUser;

  private FirebaseAuth() {}

  /**
   * Needs no initialized FirebaseApp, unlike the real SDK, whose getInstance throws when the
   * default app is missing.
   */
  public static FirebaseAuth getInstance() { return INSTANCE; }

  public synchronized FirebaseUser getCurrentUser() { return currentUser; }

  public Task<AuthResult> signInWithCredential(AuthCredential credential) {
    if (credential instanceof PhoneAuthCredential) {
      PhoneAuthCredential c = (PhoneAuthCredential) credential;
      String phone = PhoneAuthProvider.phoneFor(c.verificationId, c.getSmsCode());
      if (phone == null) return fail("The SMS verification code is invalid or the verification ID is unknown.");
      return signIn(new FirebaseUser(this, "p" + phone.replaceAll("\\D", ""), phone, null));
    }
    String idToken = credential == null ? null : credential.idToken;
    if (idToken == null || idToken.isEmpty()) return fail("The supplied auth credential has no ID token.");
    // The token's signature is never checked here, whereas the real SDK has the Firebase server
    // verify it.
    JSONObject jwt = decodeJwt(idToken);
    String sub = jwt == null ? "" : jwt.optString("sub");
    String uid = "g" + (sub.isEmpty() ? sha256Hex(idToken).substring(0, 27) : sub);
    return signIn(new FirebaseUser(this, uid, null, jwt == null ? null : jwt.optString("email", null)));
  }

  public Task<AuthResult> signInWithCustomToken(String token) {
    if (token == null || token.isEmpty()) return fail("The custom token is empty.");
    JSONObject jwt = decodeJwt(token);
    if (jwt == null || jwt.optString("uid").isEmpty()) return signIn(new FirebaseUser(this, token, null, null));
    return signIn(new FirebaseUser(this, jwt.optString("uid"), jwt.optString("phone_number", null), jwt.optString("email", null)));
  }

  public void signOut() { setUser(null); }

  /**
   * Registering does not call the listener, unlike the real SDK, which calls it once right after
   * registration with the current state.
   */
  public void addAuthStateListener(AuthStateListener listener) { listeners.add(listener); }

  public void removeAuthStateListener(AuthStateListener listener) { listeners.remove(listener); }

  void deleted(FirebaseUser user) { synchronized (this) { if (currentUser != user) return; } setUser(null); }

  private Task<AuthResult> signIn(FirebaseUser user) {
    setUser(user);
    return Tasks.forResult(() -> user);
  }

  private void setUser(FirebaseUser user) {
    synchronized (this) {
      if (currentUser == user) return;
      currentUser = user;
    }
    if (listeners.isEmpty()) return;
    Handler main = new Handler(Looper.getMainLooper());
    for (AuthStateListener l : listeners) main.post(() -> l.onAuthStateChanged(this));
  }

  private static <T> Task<T> fail(String message) {
    return Tasks.forException(new FirebaseAuthInvalidCredentialsException(message));
  }

  static JSONObject decodeJwt(String token) {
    String[] parts = token.split("\\.");
    if (parts.length < 2) return null;
    try {
      return new JSONObject(new String(Base64.decode(parts[1], Base64.URL_SAFE), StandardCharsets.UTF_8));
    } catch (Exception e) {
      return null;
    }
  }

  private static String sha256Hex(String s) {
    try {
      StringBuilder sb = new StringBuilder();
      for (byte b : MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", b));
      return sb.toString();
    } catch (Exception e) {
      throw new IllegalStateException(e);
    }
  }
}
