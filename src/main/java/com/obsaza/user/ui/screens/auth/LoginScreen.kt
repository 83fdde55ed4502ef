/*
 * Renders the sign-in screen and runs three sign-in routes: a Google account chooser whose ID
 * token becomes a Firebase credential, a TcSdk OAuth flow started once when the screen enters
 * composition, and a typed ten-digit number sent to TcSdk verification with a fallback to Firebase
 * phone sign-in and the OTP screen. Screen state lives in remembered MutableState holders for the
 * number, the consent checkbox, the progress dialog and the form toggle. These holders are passed
 * by reference into top-level helpers and SDK callbacks, so those can show or hide the dialog and
 * read the number long after the composition pass that created them. Below the controls, a pager
 * plays one video for each item held by the job view model.
 */
package com.obsaza.user.ui.screens.auth

import android.content.Context
import android.os.CountDownTimer
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.AlertDialog
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material.Card
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import androidx.navigation.NavController
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.rememberPagerState
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.GoogleAuthProvider
import com.obsaza.user.R
import com.obsaza.user.navigation.NavigationItems
import com.obsaza.user.ui.screens.CommonDialog
import com.obsaza.user.ui.screens.candidate.CandidateViewModel
import com.obsaza.user.ui.screens.datastore.DataStoreViewModel
import com.obsaza.user.ui.screens.job.JobViewModel
import com.obsaza.user.utils.Response
import com.obsaza.user.utils.showMsg
import com.truecaller.android.sdk.common.TrueException
import com.truecaller.android.sdk.common.VerificationCallback
import com.truecaller.android.sdk.common.VerificationDataBundle
import com.truecaller.android.sdk.common.callVerification.RequestPermissionHandler
import com.truecaller.android.sdk.oAuth.CodeVerifierUtil
import com.truecaller.android.sdk.oAuth.TcOAuthCallback
import com.truecaller.android.sdk.oAuth.TcOAuthData
import com.truecaller.android.sdk.oAuth.TcSdk
import com.truecaller.android.sdk.oAuth.TcSdkOptions
import androidx.fragment.app.FragmentActivity
import java.util.ArrayList
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

/**
 * Builds the OAuth scope list that initVerification hands to TcSdk.setOAuthScopes. The array holds
 * four entries in the order they are added.
 */
private fun getRequestedScopes(): Array<String> {
    val scopes = ArrayList<String>()
    scopes.add("phone")
    scopes.add("profile")
    scopes.add("openid")
    scopes.add("offline")
    return scopes.toTypedArray()
}

/**
 * Composes the whole screen. viewModel.googleState drives the spinner and the post-Google
 * navigation. The remembered holders created here are shared with callbacks and coroutines that
 * keep running across recompositions.
 */
@Composable
fun PhoneAuthScreen(
    navController: NavController,
    viewModel: AuthViewModel,
    candidateViewModel: CandidateViewModel,
    jobViewModel: JobViewModel,
    model: DataStoreViewModel = hiltViewModel(),
) {


    // Snapshot of the Google sign-in state: its loading flag shows the spinner below, and its
    // success field keys the effect that runs handleSignInSuccess.
    val state = viewModel.googleState.value
    val context = LocalContext.current

    // Receives the result of the Google chooser started by the outlined button. That button builds
    // sign-in options that request the email and an ID token for a web client ID, then launches
    // the client's sign-in intent here.
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult()
    ) {
        // When sign-in failed or was cancelled, getResult throws ApiException. The catch below
        // prints it and shows a message; googleState does not change and no spinner or navigation follows.
        val task: Task<GoogleSignInAccount> = GoogleSignIn.getSignedInAccountFromIntent(it.data)
        try {
            val acc = task.getResult(ApiException::class.java)
            // Only the account's ID token is used; the access-token argument is null.
            val credential = GoogleAuthProvider.getCredential(acc.idToken, null)
            viewModel.googleSignIn(credential)


        } catch (e: Exception) {
            print(e)
            context.showMsg("Please try again...")
        }


    }
    // Remembered so the current video page survives recomposition; passed to VideoSliderView.
    val pagerState =
        rememberPagerState()
    // Holds the phone number as typed, digits only and at most ten characters. Callbacks read
    // text.value when they fire, not when they are created, so they always see the latest number.
    val text = remember {
        mutableStateOf("")

    }
    // Consent checkbox value, starting checked. Its value at navigation time is written into the
    // OTP route and passed to every sign-in collector.
    val isChecked = remember { mutableStateOf(true) }
    val signDialog = remember {
        mutableStateOf(false)
    }

    // Flipped by initVerification when the OAuth flow is not usable, and handed to
    // PhoneAuthSdkCallback.
    val showLoginWithPhone = remember { mutableStateOf(false) }
    // Starts true, so the number form is hidden and the "sign in with phone" link is shown.
    // Tapping the link flips it to false, which shows the form and hides the link.
    val showSignWithPhone = remember { mutableStateOf(true) }

    val spare1 = remember { mutableStateOf("") }
    val spare2 = remember { mutableStateOf("") }
    val coroutineScope = rememberCoroutineScope()

    // Shared progress flag: while true, CommonDialog is shown. It is set by every apiCallback
    // success and by Response.Loading. Success, failure and error paths clear it.
    val dialog = remember { mutableStateOf(false) }
    if (dialog.value) {
        CommonDialog()
    }


    if (signDialog.value) {
        AlertDialog(
            onDismissRequest = {
                signDialog.value = false
            },
            confirmButton = {

            },
            title = {

            }
        )
    }


    // These plain locals are recreated on every recomposition, and the callback objects below
    // capture the copies from the pass that built them. verificationCallbackType remembers that
    // request code 3 arrived, so a later code 5 can hide the missed-call timer view.
    var verificationCallbackType = 0
    var timer: CountDownTimer? = null
    // Holder for the random OAuth state string. Using a Ref lets initVerification assign it from
    // inside a function.
    val trueState = Ref.ObjectRef<String>()
    val customScope = CoroutineScope(Dispatchers.Main)
    // Receives OAuth results from TcSdk. It gets the same state holders, so it can toggle the
    // dialog, navigate and flip showLoginWithPhone. It is registered through TcSdkOptions in the
    // one-shot effect below.
    val callback: TcOAuthCallback = PhoneAuthSdkCallback(
        viewModel = viewModel,
        candidateViewModel = candidateViewModel,
        isChecked = isChecked,
        navController = navController,
        dataStoreViewModel = model,
        isDialog = dialog,
        context = context,
        showLoginWithPhone = showLoginWithPhone
    )
    val handler = Handler()
    val timerTextViewMissedCall: AppCompatTextView? = null
    // Receives results of requestVerification. Every success first shows the progress dialog and
    // then branches on the request code. A code not listed leaves the dialog showing with no
    // further action.
    val apiCallback = object : VerificationCallback {


        override fun onRequestSuccess(requestCode: Int, data: VerificationDataBundle?) {
            dialog.value = true
            when (requestCode) {

                // Only records the code, so that a later code 5 knows to hide the timer view.
                3 -> {
                    verificationCallbackType = 3

                }

                // Drops any pending handler messages, then exchanges the number for a custom token
                // and signs in through createUserWithPhone.
                4 -> {
                    // Removing call back from handler
                    handler.removeCallbacksAndMessages(null)

                    createUserWithPhone(
                        viewModel, candidateViewModel, isChecked,
                        navController, model, dialog, context, text.value
                    )


                }

                // Runs the same custom-token sign-in, then cancels and clears the countdown timer.
                5 -> {

                    createUserWithPhone(
                        viewModel, candidateViewModel, isChecked,
                        navController, model, dialog, context, text.value
                    )



                    timer?.cancel()
                    timer = null
                    if (verificationCallbackType == 3) {
                        timerTextViewMissedCall?.visibility = View.GONE
                    }
                }

                // Switches to Firebase phone sign-in. That path suspends while collecting, so it
                // runs on customScope rather than blocking the callback.
                6 -> {
                    customScope.launch {
                        createUserWithPhoneInFirebase(
                            viewModel,
                            text,
                            context,
                            navController,
                            isChecked, dialog
                        )
                    }
                }


            }
        }

        // Any verification failure, whatever its code, falls back to Firebase phone sign-in with
        // the current number. The user can still reach the OTP screen this way.
        override fun onRequestFailure(requestCode: Int, e: TrueException) {
            customScope.launch {
                createUserWithPhoneInFirebase(viewModel, text, context, navController, isChecked, dialog)
            }

        }
    }


    // Keyed on Unit, so it runs once when the screen enters composition, not on recomposition. It
    // clears any earlier TcSdk instance, builds options around the OAuth callback, initialises on
    // the IO dispatcher, waits 400 ms, and then starts initVerification on Main. An exception
    // anywhere in this chain, including a non-FragmentActivity context, is only logged. Google
    // sign-in and number entry stay usable.
    LaunchedEffect(key1 = Unit) {
        try {
            TcSdk.clear()
            val sdkOptions = TcSdkOptions.Builder(context, callback)
                .sdkOptions(64)
                .build()
            withContext(Dispatchers.IO) {
                initTruecallerSdk(trueScope = sdkOptions)
            }

            delay(400)
            withContext(Dispatchers.Main) {
                initVerification(viewModel, trueState, context, showLoginWithPhone)
            }
        } catch (e: Exception) {
            Log.e("Exception", "Exception during SDK initialization", e)
        }
    }

    //first box
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 20.dp),
        contentAlignment = Alignment.TopStart
    ) {
        //Logo set
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The logo is 150dp tall, including 30dp of top padding. The main column below is
            // padded 160dp from the top, which leaves a 10dp gap under the logo.
            Image(
                painter = painterResource(id = R.drawable.shraminlogonewversion),
                contentDescription = "Login",
                modifier = Modifier
                    .height(150.dp)
                    .width(150.dp)
                    .padding(top = 30.dp)
            )
        }

        //Main content
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 160.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {


            // Signin Google
            OutlinedButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 16.dp),
                onClick = {
                    val gso = GoogleSignInOptions
                        .Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                        .requestEmail()
                        .requestIdToken("YOUR_GOOGLE_WEB_CLIENT_ID.apps.googleusercontent.com")
                        .build()
                    val googleSignInClient = GoogleSignIn.getClient(context, gso)
                    launcher.launch(googleSignInClient.signInIntent)
                },
                shape = RoundedCornerShape(6.dp),
                colors = ButtonDefaults.outlinedButtonColors(
                    backgroundColor = Color.Transparent,
                    contentColor = Color.Black
                )

            ) {
                // The button's content. The click handler above builds GoogleSignInOptions and
                // sends the chooser intent to the launcher.
                PhoneAuthScreenGoogleButtonLabel()
            }


            // Runs on first composition and again each time state.success changes. The work is
            // launched in the remembered screen scope, so it is not cancelled when this effect
            // restarts on the next key change.
            LaunchedEffect(state.success) {
                coroutineScope.launch {
                    handleSignInSuccess(
                        state,
                        context,
                        candidateViewModel,
                        isChecked,
                        viewModel,
                        navController,
                        model
                    )
                }

            }
            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top,
                modifier = Modifier
                    .fillMaxWidth()
            ) {
                // The spinner appears only while the Google sign-in state reports loading.
                if (state.loading) {
                    // check if loading is true
                    CircularProgressIndicator()
                }
            }


            Spacer(
                modifier = Modifier
                    .height(20.dp)
            )
            //Sign Phone Number
            if (!showSignWithPhone.value) {
                // Shown only after the link below has flipped showSignWithPhone to false.
                Column(
                    modifier = Modifier.fillMaxWidth().padding(top = 0.dp),
                    verticalArrangement
                    = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = stringResource(R.string.PhoneNumberEnter),
                        modifier = Modifier
                            .padding(start = 16.dp, end = 16.dp),
                        fontSize = 16.sp
                    )

                    OutlinedTextField(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(58.dp)
                            .padding(start = 16.dp, end = 16.dp),
                        value = text.value,
                        onValueChange = { text1 ->
                            if (text1.length <= 10) { // Limit input to 10 digits
                                // Input longer than ten characters is rejected whole and the field
                                // keeps its old value. Shorter input has its non-digits stripped.
                                // For example, "98765abc" (8 chars) is stored as "98765", while
                                // pasting 11 digits changes nothing.
                                text.value = text1.filter { char -> char.isDigit() }
                            }
                        },
                        label = {

                        },
                        leadingIcon = {
                            LoginScreenPhoneIcon()
                        },


                        keyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Number)
                    )


                    Spacer(modifier = Modifier.height(20.dp))

                    Row(
                        horizontalArrangement =
                        Arrangement.SpaceEvenly,
                        verticalAlignment = Alignment.Top,
                        modifier = Modifier
                            .padding(top = 0.dp)
                            .fillMaxWidth()
                    ) {

                        // Because the field caps length and keeps only digits, the length check
                        // below lets exactly ten digits through. For example, "98765" shows the
                        // toast and "9876543210" proceeds.
                        Button(
                            onClick = {

                                if (text.value == null || text.value == "" || text.value.length < 10) {
                                    val message = "Please enter 10 digit phone number"
                                    Toast.makeText(context, message, Toast.LENGTH_LONG).show()
                                } else {

                                    // Starts verification with apiCallback on the main dispatcher,
                                    // so the SDK's results come back to onRequestSuccess or
                                    // onRequestFailure.
                                    coroutineScope.launch(Dispatchers.Main)
                                    {
                                        verifyAndCollectUser(
                                            viewModel, apiCallback,
                                            context, text, navController, isChecked, dialog
                                        )


                                    }


                                }


                            },
                            modifier = Modifier
                                .weight(1f)
                                .height(45.dp)
                                .padding(start = 16.dp, end = 16.dp),
                            shape = RoundedCornerShape(6),
                            colors = ButtonDefaults.buttonColors(
                                backgroundColor =
                                Color(android.graphics.Color.parseColor("#2970FF")),
                                contentColor = Color.White
                            ),

                            ) {
                            LoginScreenNextLabel()
                        }
                    }
                }

            }

            Spacer(
                modifier = Modifier
                    .height(0.dp)
            )
            // The link toggles showSignWithPhone. One tap hides this row and reveals the number
            // form above.
            if (showSignWithPhone.value) {
                Row(
                    horizontalArrangement =
                    Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.Top,
                    modifier = Modifier
                        .padding(start = 15.dp, end = 15.dp)
                        .fillMaxWidth()
                ) {
                    //Sign In with Phone Number
                    Text(
                        modifier = Modifier.clickable {
                            showSignWithPhone.value = !showSignWithPhone.value
                        },
                        fontSize = 14.sp,
                        text = stringResource(R.string.signInWithPhone),
                        style = MaterialTheme.typography.caption,
                        fontWeight = FontWeight.SemiBold,
                        color = Color.DarkGray
                    )
                }
            }
            Spacer(
                modifier = Modifier
                    .height(15.dp)
            )

            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The pager fills up to 80% of the height left in this column.
                VideoSliderView(
                    pagerState,
                    jobViewModel
                )
            }

            Spacer(
                modifier = Modifier
                    .height(0.dp)
            )

            //CheckBox
            Column(
                modifier = Modifier.fillMaxWidth().padding(top = 0.dp), verticalArrangement
                = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    horizontalArrangement =
                    Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                    modifier = Modifier
                        .padding(start = 0.dp, end = 0.dp, top = 10.dp, bottom = 0.dp)

                ) {
                    // Reads the holder during composition, so a tap written back through
                    // onCheckedChange recomposes the box. The value also flows into the OTP route
                    // and the sign-in collectors.
                    val checked: Boolean = isChecked.value
                    Checkbox(
                        checked = checked,
                        onCheckedChange = { isChecked.value = it },
                        enabled = true,
                        colors = CheckboxDefaults.colors(
                            checkedColor = Color(
                                android.graphics.Color.parseColor(
                                    "#2aa63d"
                                )
                            )
                        )

                    )
                    //AgreeWhatsapp
                    Text(
                        text = stringResource(R.string.AgreeWhatsapp),
                        modifier = Modifier
                            .padding(start = 0.dp, end = 0.dp, top = 15.dp, bottom = 0.dp),
                        fontWeight = FontWeight.W400,
                        fontSize = 13.sp,
                        style = MaterialTheme.typography.subtitle2


                    )
                }
            }

            Spacer(
                modifier = Modifier
                    .height(0.dp)
            )
            Column(
                modifier = Modifier.fillMaxWidth().padding(top = 0.dp), verticalArrangement
                = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    horizontalArrangement =
                    Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                    modifier = Modifier
                        .padding(start = 10.dp, end = 10.dp)

                ) {


                }
            }


        }
    }
}


/**
 * Collects the phone sign-in flow to completion, so the calling coroutine stays busy until the
 * flow ends. Loading shows the dialog. Success hides it, shows the returned message and opens the
 * OTP screen. Failure hides it and asks the user to retry.
 */
internal suspend fun createUserWithPhoneInFirebase(
    model: AuthViewModel,
    text: MutableState<String>,
    context: Context,
    navController: NavController,
    isChecked: MutableState<Boolean>,
    isDialog: MutableState<Boolean>
) {


    model.createUserWithPhone(text.value).collect { res ->
        when (res) {
            is Response.Success -> {
                isDialog.value = false
                context.showMsg(res.data)
                // The route carries the consent flag and the number. For example, with the box
                // checked and 9876543210 entered, it is Otp.route + "/true/9876543210".
                navController.navigate(route = NavigationItems.Otp.route + "/${isChecked.value}/${text.value}")

            }

            is Response.Failure -> {
                // The failure is only printed to stdout; the user sees a generic retry message.
                val msg = "$res  checking-done"
                println(msg)
                isDialog.value = false

                context.showMsg("Please try again...")


            }

            Response.Loading -> {
                isDialog.value = true

            }
        }


    }
}

/**
 * Runs on a new main-thread scope that is not tied to composition, so it continues after the
 * screen leaves. First it registers the number through createCandidatePhone. Then it signs in with
 * that response's custom token, passing null when the response is null. Each emitted result goes
 * to a new CreateUserWithPhoneCollector built from the same state holders.
 */
internal fun createUserWithPhone(
    viewModel: AuthViewModel,
    candidateViewModel: CandidateViewModel,
    isChecked: MutableState<Boolean>,
    navController: NavController,
    dataStoreViewModel: DataStoreViewModel,
    isDialog: MutableState<Boolean>,
    context: Context,
    phoneNo: String
) {
    CoroutineScope(Dispatchers.Main).launch {
        val response = viewModel.createCandidatePhone(phoneNo)
        viewModel.signInWithCustomToken(response?.customToken).collect { res ->
            CreateUserWithPhoneCollector(
                candidateViewModel,
                isChecked,
                viewModel,
                navController,
                dataStoreViewModel,
                isDialog,
                context
            ).emit(res)
        }
    }
}

/**
 * Chains two callbacks. It exchanges the OAuth data and code verifier for an access token, then
 * fetches the profile, which ProfileFetchCallback turns into sign-in and navigation. Under PKCE
 * the verifier must be the one whose challenge initVerification registered.
 */
internal fun signInUsingCustomToken(
    viewModel: AuthViewModel,
    candidateViewModel: CandidateViewModel,
    isChecked: MutableState<Boolean>,
    navController: NavController,
    dataStoreViewModel: DataStoreViewModel,
    isDialog: MutableState<Boolean>,
    context: Context,
    data: TcOAuthData,
    codeVerifier: String
) {
    viewModel.fetchAccessToken(data, codeVerifier, object : AccessTokenCallback {
        override fun onAccessTokenFetched(accessToken: String?) {
            // With a null token no profile is fetched and isDialog is left as it is.
            if (accessToken != null) {
                viewModel.fetchProfile(
                    accessToken,
                    ProfileFetchCallback(
                        viewModel,
                        candidateViewModel,
                        isChecked,
                        navController,
                        dataStoreViewModel,
                        isDialog,
                        context
                    )
                )
            }
        }

        // Moves to the main dispatcher before clearing the dialog flag and showing the retry
        // toast.
        override fun onError(errorMessage: String) {
            CoroutineScope(Dispatchers.Main).launch {
                isDialog.value = false
                context.showMsg("Please try again...")
            }
        }
    })
}

/**
 * When the OAuth flow is usable, it generates a PKCE verifier and stores it in the view model for
 * the later token exchange. It then registers the derived challenge, an optional locale, a fresh
 * state, and the scopes before requesting an authorization code, whose result reaches
 * PhoneAuthSdkCallback. Otherwise it only flips showLoginWithPhone. Starting from false, one call
 * leaves it true.
 */
internal fun initVerification(
    viewModel: AuthViewModel,
    trueState: Ref.ObjectRef<String>,
    context: Context,
    showLoginWithPhone: MutableState<Boolean>
) {
    if (TcSdk.getInstance().isOAuthFlowUsable()) {
        val codeVerifier = CodeVerifierUtil.generateRandomCodeVerifier()
        viewModel.storeCodeVerifier(codeVerifier)
        val codeChallenge = CodeVerifierUtil.getCodeChallenge(codeVerifier!!)
        // If no challenge can be derived, neither challenge nor locale is set, but the state,
        // scopes and code request below still run.
        if (codeChallenge != null) {
            TcSdk.getInstance().setCodeChallenge(codeChallenge)
            val languageCode = viewModel.getCandidateLanguageCode()
            // The locale is applied only when the candidate has a stored language code.
            val locale = if (languageCode != null) Locale(languageCode) else null
            if (locale != null) {
                TcSdk.getInstance().setLocale(locale)
            }
        }
        // A new random UUID on every call, kept in trueState and passed to the SDK as the OAuth
        // state.
        trueState.element = UUID.randomUUID().toString()
        TcSdk.getInstance().setOAuthState(trueState.element!!)
        TcSdk.getInstance().setOAuthScopes(getRequestedScopes())
        // Requires the hosting activity to be a FragmentActivity. Otherwise the cast throws, and
        // the exception is caught and logged by the effect that called this.
        TcSdk.getInstance().getAuthorizationCode(context as FragmentActivity)
    } else {
        showLoginWithPhone.value = !showLoginWithPhone.value
    }
}

/**
 * Asks for the call and phone permissions through RequestPermissionHandler. If every permission is
 * granted, TcSdk verification starts. If any is denied, it falls back to Firebase phone sign-in.
 */
private fun checkAndRequestPermissions(
    context: Context, apiCallback: VerificationCallback, text: MutableState<String>,
    viewModel: AuthViewModel, navController: NavController,
    isChecked: MutableState<Boolean>, isDialog: MutableState<Boolean>

) {
    // Declared before construction so the dialog button lambdas can refer to the handler. Those
    // lambdas only run after the assignment below.
    var requestPermissionHandler: RequestPermissionHandler? = null
    requestPermissionHandler = RequestPermissionHandler(context as FragmentActivity,
        object : RequestPermissionHandler.Listener {

            // Shows a dialog that cannot be dismissed by tapping outside. OK retries the denied
            // permissions, and Cancel abandons the request and closes the dialog.
            override fun onShowPermissionRationale(deniedPermissions: Set<String>): Boolean {
                // called when at least one permission is denied in set of permissions
                android.app.AlertDialog.Builder(context)
                    .setMessage("For verifying your number, we need Calls and Phone permission")
                    .setCancelable(false)
                    .setPositiveButton(
                        "OK"
                    ) { dialog, which -> requestPermissionHandler!!.retryRequestDeniedPermission() }
                    .setNegativeButton(
                        "Cancel"
                    ) { dialog, which ->
                        requestPermissionHandler!!.cancel()
                        dialog.dismiss()
                    }
                    .show()

                return true
            }

            override fun onShowSettingRationale(permissions: Set<String>): Boolean {

                return false
            }

            override fun onComplete(grantedPermissions: Set<String>, deniedPermissions: Set<String>) {
                if (deniedPermissions.isEmpty()) {
                    // all permissions are granted: request Truecaller verification
                    requestVerification(apiCallback, context, text)
                } else {
                    // some permissions are denied: fall back to Firebase phone sign-in
                    CoroutineScope(Dispatchers.Main).launch {
                        createUserWithPhoneInFirebase(
                            viewModel,
                            text,
                            context,
                            navController, isChecked, isDialog
                        )

                    }
                }
            }
        }
    )
    requestPermissionHandler!!.requestPermission()
}

/**
 * The country code is fixed to "IN" and paired with the ten-digit number; results arrive at
 * apiCallback. A RuntimeException while starting is caught and dropped, so neither apiCallback
 * method runs for it and no dialog or message appears.
 */
internal fun requestVerification(
    apiCallback: VerificationCallback,
    context: Context,
    text: MutableState<String>
) {
    try {
        TcSdk.getInstance().requestVerification(
            "IN", text.value, apiCallback,
            context as FragmentActivity
        )
    } catch (ex: RuntimeException) {

    }
}


/**
 * Shows one page per entry in videoSliderResponse. Pages whose path is non-blank hold their own
 * ExoPlayer inside a card. An empty list gives zero pages.
 */
@Composable
fun VideoSliderView(
    state: PagerState,
    jobViewModel: JobViewModel
) {

    val context = LocalContext.current
    HorizontalPager(
        count = jobViewModel.videoSliderResponse.size,
        state = state,
        modifier = Modifier
            .fillMaxHeight(0.8f)
            .fillMaxWidth()

    ) { page ->
        val videoAssetUrl =
            jobViewModel.videoSliderResponse[page].videoVirtualPath.toString()
        Column(
            modifier = Modifier.fillMaxWidth().padding(0.dp), verticalArrangement
            = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A blank path leaves the page as an empty column, with no player created.
            if (videoAssetUrl.isNotBlank()) {

                // Remembered within the page, so each page composition builds and prepares one
                // player. prepare() loads the media, but ExoPlayer does not start playing until
                // playWhenReady is set, here by the user through the controls.
                val exoPlayer = remember {
                    ExoPlayer.Builder(context)
                        .build()
                        .apply {
                            val mediaItem =
                                MediaItem.fromUri(videoAssetUrl)
                            setMediaItem(mediaItem)
                            prepare()
                        }
                }

                // onDispose runs when the pager drops this page from composition, and ends by
                // releasing the player. A later visit to the page builds a new one.
                DisposableEffect(Unit) {
                    onDispose {
                        exoPlayer.addListener(
                            object : Player.Listener {
                                override fun onPlayerStateChanged(
                                    playWhenReady: Boolean,
                                    playbackState: Int
                                ) {
                                    when (playbackState) {
                                        Player.STATE_READY -> {
                                        }

                                        Player.STATE_BUFFERING -> {
                                            // Player is buffering, pause the player
                                            exoPlayer.playWhenReady = false
                                        }

                                        Player.STATE_ENDED -> {
                                            // Player has reached the end of the video
                                            exoPlayer.playWhenReady = false
                                        }

                                        else -> {}
                                    }
                                }
                            }
                        )
                        exoPlayer.release()
                    }
                }
                Card(
                    modifier = Modifier
                        .fillMaxSize(),
                    backgroundColor = Color.White,
                    elevation = 6.dp
                ) {
                    // The factory runs once per page composition and attaches the remembered
                    // player to a PlayerView with its on-screen controls enabled.
                    AndroidView(
                        { viewContext ->
                            PlayerView(viewContext).apply {
                                player = exoPlayer
                                useController = true
                            }
                        }
                    )

                }
            }
        }

    }

}
