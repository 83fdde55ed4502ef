/*
 * Presents the one-time-code entry step: a code field, a Submit button and a sixty-second resend
 * countdown. A remembered CountDownTimer is started once by a DisposableEffect and cancelled on
 * dispose. Each second it updates the countdown and polls viewModel.otp(). When a new non-blank
 * code appears while online, it records the code in om and raises ifOtpReceive. That flag causes a
 * recomposition in which the runBlocking block clears it and launches collectOtpAutoVerify. Submit
 * and Resend pass the screen's state holders, context and view models to OtpSignInLauncher and
 * OtpResendLauncher, and invoke the results in main-dispatcher coroutines.
 */
package com.obsaza.user.ui.screens.auth

import android.content.Context
import android.net.ConnectivityManager
import android.os.CountDownTimer
import android.widget.Toast
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.obsaza.user.R
import com.obsaza.user.ui.screens.OtpView
import com.obsaza.user.ui.screens.candidate.CandidateViewModel
import com.obsaza.user.ui.screens.datastore.DataStoreViewModel
import com.obsaza.user.utils.showMsg
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlin.jvm.internal.Ref

/**
 * Parameters flow through unchanged. whatsappconsent, navController, candidateViewModel and
 * dataStoreViewModel go only to the sign-in and auto-verify calls. mymobile is displayed and
 * passed to resend, and viewModel is polled through otp() and passed to each launcher.
 * dataStoreViewModel defaults to a Hilt-provided instance when the caller omits it.
 */
@Composable
fun OtpScreen(
    navController: NavController,
    whatsappconsent: Boolean?,
    mymobile: String ?,
    viewModel: AuthViewModel,
    candidateViewModel: CandidateViewModel,
    dataStoreViewModel: DataStoreViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    var myOtpValue by remember { mutableStateOf("") }
    val otpState = remember { mutableStateOf("") }
    // otp is delegated from otpState, so the text field and Submit read one value. The holder
    // itself, not a copied string, goes to OtpSignInLauncher and OtpResetAction.
    var otp by otpState

    // Holds the last code taken from the view model. Comparing against it stops the timer from
    // raising ifOtpReceive again on every tick for the same code.
    var om by remember { mutableStateOf("") }
    // Scope tied to this composable; coroutines launched in it are cancelled when the screen
    // leaves composition.
    val coroutineScope = rememberCoroutineScope()
    // The same holder is handed to the sign-in, resend and auto-verify calls.
    val isDialog = remember { mutableStateOf(false) }
    var aotpreadable by remember { mutableStateOf(false) }
    // Kept as a MutableState so that a write from the timer callback triggers recomposition, which
    // is what lets the runBlocking block react. The holder is also passed to collectOtpAutoVerify
    // and OtpResetAction.
    val ifOtpReceiveState = remember { mutableStateOf(false) }
    var ifOtpReceive by ifOtpReceiveState
    // Seconds left before resend is offered, starting at 60. The label shows while it is above
    // zero, and the resend button shows once it reaches zero.
    val countdown = remember {
        mutableStateOf(60)
    }

    val sixDigitnumber = remember {
        mutableStateOf(0)
    }
    // Mutable box holding a code read from viewModel.otp(). The timer rewrites its element on each
    // tick, and OtpResetAction receives it when the resend label is tapped.
    val getOtp = Ref.ObjectRef<String>().apply { element = viewModel.otp() }
    val showDialog = remember { mutableStateOf(false) }
    // Queried for activeNetworkInfo by the timer, the runBlocking block and the Submit handler, so
    // each check sees connectivity at that moment.
    val connectivityManager =
        LocalContext.current.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val scope = rememberCoroutineScope()
    // A plain local rather than state: the timer reassigns it each tick, and nothing re-renders
    // from its value.
    var isConnected = true

    // Ticks the resend countdown and picks up an OTP delivered to the view model
    val countDownTimer = remember {
    // Runs for 60000 ms with a tick every 1000 ms, about sixty ticks before onFinish.
    object : CountDownTimer(60000L, 1000L) {
        override fun onTick(millisUntilFinished: Long) {
            // Integer division truncates, so 42750 ms remaining shows as 42.
            countdown.value = (millisUntilFinished / 1000).toInt()
            // Re-reads the view model each second, so a code that arrives later is still noticed
            // before the timer finishes.
            getOtp.element = viewModel.otp()
            isConnected = connectivityManager.activeNetworkInfo?.isConnected == true
            // All three must hold: online, a non-blank code, and a code different from om.
            // Example: if otp() returns "123456" on two ticks, only the first tick sets om and
            // raises the flag.
            if (isConnected && getOtp.element.isNotBlank() && om != getOtp.element) {
                om = getOtp.element
                ifOtpReceive = true
            }
        }

        override fun onFinish() {
            // Pinning the value to zero makes the resend button appear. No further ticks poll for
            // a code until the timer is started again.
            countdown.value = 0
        }
    }
    }

    // The constant key means the timer starts once when the screen enters composition and is not
    // restarted by recompositions. Cancelling on dispose stops ticks from writing to state after
    // the screen leaves.
    DisposableEffect("key") {
        countDownTimer.start()
        onDispose {
            countDownTimer.cancel()
        }
    }

    // Raised by Submit when no code is entered. There is no confirm button, so the dialog closes
    // only through the dismiss request.
    if (showDialog.value) {
        AlertDialog(
            onDismissRequest = {
                showDialog.value = false
            },
            confirmButton = {},
            title = {
                Text(text = "Please enter the OTP")
            }
        )
    }

    // Runs on every composition. If the timer raised the flag, it is cleared first so the next
    // recomposition does not launch a second auto-verify. collectOtpAutoVerify is then launched in
    // the composition-bound scope on the main dispatcher.
    runBlocking {
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        val isNetworkConnected = activeNetworkInfo?.isConnected == true
        if (ifOtpReceive) {
            ifOtpReceive = false
            coroutineScope.launch(Dispatchers.Main) {
                collectOtpAutoVerify(
                    viewModel,
                    ifOtpReceiveState,
                    candidateViewModel,
                    whatsappconsent,
                    navController,
                    dataStoreViewModel,
                    context,
                    isDialog
                )
            }
        }
        // Clears the flag on every pass, whether or not a launch happened.
        ifOtpReceive = false
    }

    // Children of a Box overlap. The column and the two rows are placed vertically by their top
    // paddings of 50, 230 and 300 dp, and the spacers beside them do not push their siblings down.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 20.dp),
        contentAlignment = Alignment.TopStart
    ) {

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 50.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            Spacer(modifier =Modifier.height(20.dp) )
            Text(text = stringResource(R.string.otpmsg), fontSize = 22.sp)


            Spacer(modifier = Modifier.padding(4.dp))

            Text(text = mymobile.toString(), fontSize = 20.sp)



            Spacer(modifier = Modifier.height(20.dp))

            if (om.isNotBlank()) {
                // Each edit is written back into otpState, so Submit sees every keystroke.
                OtpView(value = otp, onValueChange = { inputOtp ->
                    otp = inputOtp
                })
            } else {
                OtpView(value = otp, onValueChange = { inputOtp ->

                    otp = inputOtp
                })
            }


        }

        Spacer(modifier = Modifier.height(20.dp))
        Row(
            modifier = Modifier
                .padding(top = 230.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top
        ) {

            // Connectivity is read fresh on each tap. An empty code opens the dialog, and no
            // network shows a long toast. Otherwise OtpSignInLauncher is built with the shared
            // state holders, and its result is invoked inside a main-dispatcher coroutine.
            Button(
                onClick = {

                    val activeNetworkInfo = connectivityManager.activeNetworkInfo
                    val isConnected = activeNetworkInfo?.isConnected == true

                    if (otp != null && otp != "") {
                        if (!isConnected) {
                            showMsg(context, "No internet connection ", Toast.LENGTH_LONG)
                        } else {
                            coroutineScope.launch(Dispatchers.Main) {
                                OtpSignInLauncher(
                                    viewModel,
                                    otpState,
                                    candidateViewModel,
                                    whatsappconsent,
                                    navController,
                                    dataStoreViewModel,
                                    context,
                                    isDialog
                                )()
                            }
                        }

                    } else {
                        showDialog.value = true
                    }


                },
                modifier = Modifier
                    .weight(1f)
                    .height(45.dp)
                    .padding(
                        start = 0.dp,
                        top = 0.dp,
                        end = 0.dp,
                        bottom = 0.dp,
                    ),
                shape = RoundedCornerShape(20),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = Color(android.graphics.Color.parseColor("#2970FF")),
                    contentColor = Color.White
                ),

                ) {

                Text(
                    text = stringResource(id = R.string.Submit),
                    style = MaterialTheme.typography.caption
                )
            }

        }

        Spacer(modifier = Modifier.height(20.dp))
        Row(
            modifier = Modifier
                .padding(top = 300.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top
        ) {

            Spacer(modifier = Modifier.height(20.dp))
            // The conditions here and on the resend button never overlap, so the countdown label
            // and the button are never shown together.
            if (countdown.value > 0) {
                Text(
                    text = "${stringResource(R.string.ResendOtpSec)} ${countdown.value} ${
                        stringResource(
                            R.string.ResendOtpSecIn
                        )
                    }", fontSize = 22.sp, textAlign = TextAlign.Center
                )

            }
            if (countdown.value == 0) {
                // countdown and countDownTimer are passed as holders, not values, so the launcher
                // gets the live objects that the label and the ticks use.
                Button(
                    onClick = {
                        coroutineScope.launch(Dispatchers.Main) {
                            OtpResendLauncher(
                                countdown,
                                mymobile,
                                viewModel,
                                context,
                                countDownTimer,
                                isDialog
                            )()
                        }

                    },
                    modifier = Modifier
                        .weight(1f)
                        .height(45.dp)
                        .padding(
                            start = 0.dp,
                            top = 0.dp,
                            end = 0.dp,
                            bottom = 0.dp,
                        )
                        .border(1.dp, Color.Black, shape = RoundedCornerShape(8.dp)),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = Color.White,
                        contentColor = Color.Black
                    ),

                    ) {
                    // The label has its own clickable. A tap on the text is consumed there,
                    // clears the entered OTP and resends it, while a tap elsewhere on the button
                    // only resends.
                    Text(text = stringResource(R.string.resendOTP),
                        modifier = Modifier.clickable {
                            // Runs synchronously on the tap, so the reset completes before the
                            // resend coroutine is launched.
                            OtpResetAction(getOtp, otpState, ifOtpReceiveState)()
                            coroutineScope.launch(Dispatchers.Main) {
                                OtpResendLauncher(
                                    countdown,
                                    mymobile,
                                    viewModel,
                                    context,
                                    countDownTimer,
                                    isDialog
                                )()
                            }
                        },
                        fontSize = 17.sp,
                        fontWeight = FontWeight.SemiBold,
                        style = MaterialTheme.typography.caption)

                }
            }


        }
    }

}
