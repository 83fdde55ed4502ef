// Stand-in for the Firebase Auth SDK (firebase-auth), written for this project; not vendor code.
package com.google.firebase.auth;

import android.util.Base64;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.nio.charset.StandardCharsets;
import org.json.JSONException;
import org.json.JSONObject;

public class FirebaseUser {
  private final FirebaseAuth auth;
  private final String uid, phoneNumber, email;

  FirebaseUser(FirebaseAuth auth, String uid, String phoneNumber, String email) {
    this.auth = auth;
    this.uid = uid;
    this.phoneNumber = phoneNumber;
    this.email = email;
  }

  public Task<Void> delete() {
    // Only drops this user if it is current and succeeds at once, whereas the real SDK deletes the
    // account on the server and can fail.
    auth.deleted(this);
    return Tasks.forResult(null);
  }

  // Unsigned JWT: base64url({"alg":"none","typ":"JWT"}).base64url(payload). with payload
  // {"user_id", "sub", "phone_number" (if known), "email" (if known)}.
  public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
    try {
      JSONObject p = new JSONObject().put("user_id", uid).put("sub", uid);
      if (phoneNumber != null) p.put("phone_number", phoneNumber);
      if (email != null) p.put("email", email);
      return Tasks.forResult(new GetTokenResult(b64("{\"alg\":\"none\",\"typ\":\"JWT\"}") + "." + b64(p.toString()) + "."));
    } catch (JSONException e) {
      return Tasks.forException(e);
    }
  }

  private static String b64(String s) {
    return Base64.encodeToString(s.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
  }
}
