/*
 * Wraps Firebase phone OTP, custom-token and Google credential sign-in, plus ID and FCM token
 * lookups, turning Firebase's callback and Task APIs into Flows of Response or Resource values.
 * Phone sign-in is a two-step sequence: createUserWithPhone stores the verification id in
 * omVerificationCode when the code is sent, and signWithCredential or otpAutoVerify later combine
 * that id with an OTP. otpCode is filled only when Firebase retrieves the SMS code itself, which
 * otpAutoVerify and otp then read. Failures are also written to the Compose-observable
 * errorMessage.
 */
package com.obsaza.user.data.repository.auth

import android.widget.Toast
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.google.firebase.FirebaseException
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthOptions
import com.google.firebase.auth.PhoneAuthProvider
import com.google.firebase.messaging.FirebaseMessaging
import com.obsaza.user.MainActivity
import com.obsaza.user.utils.Resource
import com.obsaza.user.utils.Response
import java.io.IOException
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.tasks.await
import retrofit2.HttpException

class AuthRepositoryImpl @Inject constructor(private val auth: FirebaseAuth, private val context: MainActivity): AuthRepository {

    /**
     * Set only by onCodeSent; calling signWithCredential or otpAutoVerify before that throws
     * UninitializedPropertyAccessException, which their catch-all branch reports as Failure.
     */
    private  lateinit var omVerificationCode: String


    /**
     * Holds the last caught exception's message; a null message becomes the text "null" through
     * toString.
     */
    var errorMessage by mutableStateOf("")

    var otpCode by mutableStateOf("")



    /**
     * Emits Loading, then Success once the SMS is sent or Failure if verification fails; the flow
     * stays open until the collector cancels.
     */
    override fun createUserWithPhone(phone: String): Flow<Response<String>> = callbackFlow {

        val onVerificationCallback = object : PhoneAuthProvider.OnVerificationStateChangedCallbacks() {

            override fun onVerificationCompleted(credential: PhoneAuthCredential) {
                // Automatic completion emits nothing and only records a non-blank SMS code for
                // otpAutoVerify to use.
                credential.smsCode?.let {code ->
                    if(code.isNotBlank()) {
                        otpCode = code
                    }

                }

            }

            override fun onVerificationFailed(e: FirebaseException) {

                trySend(Response.Failure(e))

            }

            override fun onCodeSent(
                verificationCode: String,
                token: PhoneAuthProvider.ForceResendingToken
            ) {
                super.onCodeSent(verificationCode, token)
                trySend(Response.Success("OTP Sent Successfully"))
                // Kept for the getCredential calls in the later sign-in methods.
                omVerificationCode = verificationCode

            }
        }

        trySend(Response.Loading)

        // The number is sent with a +91 prefix, so "9876543210" goes out as "+919876543210";
        // Firebase waits up to 60 seconds for auto-retrieval.
        val options = PhoneAuthOptions.newBuilder(auth)
            .setPhoneNumber("+91$phone")
            .setTimeout(60L, TimeUnit.SECONDS)
            .setActivity(context)
            .setCallbacks(onVerificationCallback).build()


        PhoneAuthProvider.verifyPhoneNumber(options)

        // Suspends so that callbacks arriving after verifyPhoneNumber returns can still send;
        // callbackFlow requires this before its block ends.
        awaitClose { channel.close() }
    }



    override fun signWithCredential(otp: String): Flow<Response<String>> = callbackFlow {

        try {
            trySend(Response.Loading)
            val credential = PhoneAuthProvider.getCredential(omVerificationCode, otp)
            // Success is sent only for a successful task; failures reach the collector through the
            // separate failure listener below.
            val authResult = auth.signInWithCredential(credential).addOnCompleteListener {
                if (it.isSuccessful) {
                    trySend(Response.Success("Otp verified"))

                }
            }
            authResult.addOnFailureListener { e ->
                Toast.makeText(context, "Invalid OTP ${e.message}", Toast.LENGTH_SHORT).show()
                trySend(Response.Failure(e))
            }

            // Only reached when building the credential did not throw; each catch branch below
            // closes the flow itself instead.
            awaitClose { channel.close() }
        }catch (e: FirebaseAuthInvalidCredentialsException) {
            errorMessage =  e.message.toString()
            trySend(Response.Failure(e))
            close()

        }catch (e: IOException){
            errorMessage =  e.message.toString()
            trySend(Response.Failure(e))
            close()

        } catch (e: HttpException){
            errorMessage =  e.message.toString()
            trySend(Response.Failure(e))
            close()

        }catch (e: Exception) {
            errorMessage = e.message.toString()
            trySend(Response.Failure(e))
            close()
        }


    }

    override fun isUserAuthenticated(): Boolean {
        return auth.currentUser != null
    }

    override fun firebaseSignOut(): Unit {

        auth.signOut()
        // Runs against currentUser as it stands after signOut.
        auth.currentUser?.delete()


        // Removing before adding keeps this listener registered at most once across repeated
        // sign-outs.
        auth.removeAuthStateListener(authStateListener)
        auth.addAuthStateListener(authStateListener)

    }

    override suspend fun idToken(): String? {

       return try {
            // Returns null when nobody is signed in; false lets Firebase return its cached token
            // unless it has expired.
            auth.currentUser?.getIdToken(false)?.await()?.token
        }  catch (e: IOException){
           errorMessage =  e.message.toString()
           ""

       } catch (e: HttpException){
           errorMessage =  e.message.toString()
           ""

       } catch (e: CancellationException) {
           // Rethrown so coroutine cancellation is not reported as an empty token by the catch-all
           // below.
           throw e
       }catch (e: Exception) {
            errorMessage = e.message.toString()
           ""
        }
    }

    /**
     * Returns the device's messaging token, or "" after recording any exception's message.
     */
    override suspend fun fcmToken(): String? {
        return try {
            FirebaseMessaging.getInstance().token.await()
        } catch (e: IOException) {
            errorMessage = e.message.toString()
            ""

        } catch (e: HttpException){
            errorMessage =  e.message.toString()
            ""
        } catch (e: Exception) {
            errorMessage = e.message.toString()
            ""
        }
    }


    override fun otpAutoVerify(): Flow<Response<String>> = callbackFlow {

        try {

            trySend(Response.Loading)
            // With no auto-retrieved code the flow sends only Loading and then waits open until
            // cancelled.
            if (otpCode.isNotBlank()){
                val credential = PhoneAuthProvider.getCredential(omVerificationCode, otpCode)

                auth.signInWithCredential(credential).addOnCompleteListener {
                    if (it.isSuccessful) {
                        trySend(Response.Success("Otp verified"))

                    }
                }.addOnFailureListener { e ->
                    trySend(Response.Failure(e))
                }
            }

        } catch (e: FirebaseAuthInvalidCredentialsException) {
            errorMessage = e.message.toString()
            trySend(Response.Failure(e))

        }catch (e: IOException) {
            errorMessage = e.message.toString()
            trySend(Response.Failure(e))

        } catch (e: HttpException){
            errorMessage =  e.message.toString()
            trySend(Response.Failure(e))
        }catch (e: Exception){
            errorMessage =  e.message.toString()
            trySend(Response.Failure(e))
        }

        awaitClose { channel.close() }

    }


    override fun otp(): String {
        return otpCode
    }

    /**
     * Cold flow: Loading, then Success with the AuthResult; any exception thrown upstream is
     * turned into Resource.Error with its message text.
     */
    override fun googleSignIn(
        credential: AuthCredential,
    ): Flow<Resource<AuthResult>> = flow {

        emit(Resource.Loading())
        val data= auth.signInWithCredential(credential).await()
        emit(Resource.Success(data))

    }.catch { e ->
        emit(Resource.Error(e.message.toString()))
    }


    override fun signWithCustomToken(token: String?): Flow<Response<String>> = callbackFlow {


        try {
            trySend(Response.Loading)
            // A null token sends only Loading, and the flow stays open until the collector
            // cancels.
            if (token != null) {
                val tokenResult =
                    auth.signInWithCustomToken(token).addOnCompleteListener {
                    if (it.isSuccessful) {
                        trySend(Response.Success("Welcome to Acme Careers"))

                    }

                }
                tokenResult.addOnFailureListener { e ->
                    trySend(Response.Failure(e))
                }

            }



        } catch (e: FirebaseAuthInvalidCredentialsException) {
            errorMessage = e.message.toString()
            trySend(Response.Failure(e))

        }catch (e: IOException) {
            errorMessage = e.message.toString()
            trySend(Response.Failure(e))

        }catch (e: HttpException){
            errorMessage =  e.message.toString()
            trySend(Response.Failure(e))

        } catch (e: Exception) {
            errorMessage = e.message.toString()
            trySend(Response.Failure(e))
        }

        awaitClose { channel.close() }

    }

    // No-op listener, registered on sign-out
    var authStateListener =
        FirebaseAuth.AuthStateListener {
        }
}
