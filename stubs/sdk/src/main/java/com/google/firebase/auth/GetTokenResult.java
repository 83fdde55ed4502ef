// Stand-in for the Firebase Auth SDK (firebase-auth), written for this project; not vendor code.
package com.google.firebase.auth;

public class GetTokenResult {
  private final String token;

  GetTokenResult(String token) { this.token = token; }

  public String getToken() { return token; }
}
