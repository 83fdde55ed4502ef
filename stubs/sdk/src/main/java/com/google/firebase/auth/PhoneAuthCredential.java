// Stand-in for the Firebase Auth SDK (firebase-auth), written for this project; not vendor code.
package com.google.firebase.auth;

public class PhoneAuthCredential extends AuthCredential {
  final String verificationId;
  private final String smsCode;

  PhoneAuthCredential(String verificationId, String smsCode) {
    super(null);
    this.verificationId = verificationId;
    this.smsCode = smsCode;
  }

  public String getSmsCode() { return smsCode; }
}
