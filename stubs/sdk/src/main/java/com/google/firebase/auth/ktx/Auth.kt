// Stand-in for the Firebase Auth KTX SDK (firebase-auth-ktx), written for this project; not vendor code.
package com.google.firebase.auth.ktx

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.ktx.Firebase

val Firebase.auth: FirebaseAuth
    get() = FirebaseAuth.getInstance()
