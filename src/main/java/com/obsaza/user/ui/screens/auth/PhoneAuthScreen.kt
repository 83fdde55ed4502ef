/*
 * Renders a sign-in screen with two routes: a Google account chooser whose result becomes a
 * Firebase credential for AuthViewModel.googleSignIn, and a mobile number form whose button starts
 * collectPhoneUserCreation. Local UI state lives in remembered MutableState holders. The same
 * holders for the number, the consent checkbox and the loading dialog flag are passed into the
 * suspend helpers, so the helpers can read or change them. The Google route runs in two steps. The
 * activity-result callback starts sign-in on the view model, then a LaunchedEffect keyed on the
 * Google state's success flag calls handleSignInSuccess.
 */
package com.obsaza.user.ui.screens.auth

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Phone
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.firebase.auth.GoogleAuthProvider
import com.obsaza.user.R
import com.obsaza.user.ui.screens.CommonDialog
import com.obsaza.user.ui.screens.candidate.CandidateViewModel
import com.obsaza.user.ui.screens.datastore.DataStoreViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Takes the auth and candidate view models from the caller but gets DataStoreViewModel from Hilt
 * by default. navController goes to both helpers and model only to handleSignInSuccess; neither is
 * used directly here.
 */
@Composable
fun PhoneAuthScree(
    navController: NavController,
    viewModel: AuthViewModel,
    candidateViewModel: CandidateViewModel,
    model:DataStoreViewModel = hiltViewModel<DataStoreViewModel>(),

    ) {

    // Read once per composition into a plain var. The spinner, the LaunchedEffect key and the
    // value given to handleSignInSuccess all come from this snapshot.
    var googleSignInState = viewModel.googleState.value

    // Registered during composition, as the Activity Result API requires, so it exists before the
    // Google button's onClick calls launch.
    val startForResult =
        rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Extracts the signed-in account Task from the returned Intent; a failed or cancelled
            // chooser shows up when getResult is called below.
            val task =
                GoogleSignIn.getSignedInAccountFromIntent(it.data)
            try {
                // getResult throws ApiException when the account request failed. Otherwise the
                // account's ID token becomes a Google credential with no access token.
                val authCredential =
                    GoogleAuthProvider.getCredential(
                        task.getResult(
                            ApiException::class.java
                        ).idToken, null
                    )
                // Only reached when a credential was built, so a failed or cancelled chooser never
                // calls googleSignIn.
                viewModel.googleSignIn(authCredential)


            } catch (e: Exception) {
                // Any failure, including ApiException, only goes to standard output; no dialog or
                // state change follows.
                print(e)
            }

        }
    val context = LocalContext.current
    // Holds the typed number as digits only; the field's onValueChange keeps it at ten characters
    // or fewer.
    val mobileState = remember { mutableStateOf("") }
    // Consent checkbox state, starting ticked. The alias below is the same MutableState object,
    // and that object is handed to both helpers, so they see the user's current choice.
    val _isChecked = remember { mutableStateOf(true) }
    val isChecked = _isChecked
    // Drives the invalid-number AlertDialog. The Generate OTP button sets it, and the dialog's Ok
    // button or a tap outside clears it.
    val _shoeDialog = remember { mutableStateOf(false) }
    val showDialog = _shoeDialog
    val _badResponseMessage = remember { mutableStateOf("") }
    val badResponseMessage = _badResponseMessage
    val _showBadResponseDialog = remember { mutableStateOf("") }
    val showBadResponseDialog = _showBadResponseDialog
    // Scope tied to this composable; coroutines started in it are cancelled when the screen leaves
    // composition.
    val coroutineScope = rememberCoroutineScope()
    // Passed to collectPhoneUserCreation, which can toggle it; while it is true, CommonDialog is
    // composed over the screen.
    val isDialog = remember { mutableStateOf(false) }
    if (isDialog.value) {
        CommonDialog()
    }


    if (showDialog.value) {
        AlertDialog(
            onDismissRequest = {
                // Close the dialog when the user taps outside the dialog boundaries
                showDialog.value = false
            },
            confirmButton = {
                TextButton(onClick = { showDialog.value = false }) {
                    Text(text = "Ok", color = Color.Black)
                }
            },
            title = {
                Text(
                    text = stringResource(R.string.pleaseenteravalidmobilenumber),
                    style = MaterialTheme.typography.subtitle1
                )
            }
        )
    }



    // Children of a Box stack from the top-start corner. The logo, Google button, spinner row and
    // phone form all start at the top and are separated only by their own top padding, 60dp for
    // the logo and 260dp for the form.
    Box(Modifier.fillMaxSize().padding(horizontal = 20.dp)) {

        Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
            Image(
                painter = painterResource(id = R.drawable.shraminlogonewversion),
                contentDescription = "Login",
                modifier = Modifier
                    .height(200.dp)
                    .width(200.dp)
                    .padding(
                        start = 0.dp,
                        top = 60.dp,
                        end = 0.dp,
                        bottom = 0.dp
                    )
            )
        }

        // Builds sign-in options that ask for the email and an ID token for the given web client
        // ID, then starts the account chooser. The result arrives in startForResult's callback,
        // which turns that ID token into the credential.
        Button(
            onClick = {
                val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestEmail()
                    .requestIdToken(
                        "YOUR_WEB_CLIENT_ID.apps.googleusercontent.com"
                    ).build()
                val googleSignInClient = GoogleSignIn.getClient(context, gso)
                startForResult.launch(googleSignInClient.signInIntent)
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 16.dp,
                    end = 16.dp
                ),
            shape = RoundedCornerShape(6.dp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = Color.Black,
                contentColor = Color.White
            )
        )
        {
            Text(
                text = "CONTINUE WITH GOOGLE",
                textDecoration = TextDecoration.None,
                style = MaterialTheme.typography.button,
                fontSize = 11.sp,
            )
        }

        // Runs on first composition and again whenever success changes, so handleSignInSuccess is
        // also called once, with the initial state, before any sign-in. It receives the state
        // snapshot and the live checkbox state.
        LaunchedEffect(googleSignInState.success) {
            // The handler is launched in the screen scope rather than the effect's own scope. A
            // later change of the success key therefore does not cancel a handler that is already
            // running.
            coroutineScope.launch {
                handleSignInSuccess(
                    googleSignInState,
                    context,
                    candidateViewModel,
                    isChecked,
                    viewModel,
                    navController,
                    model
                )
            }
        }

        // Show LoadingBar
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Center
        ) {

            // The spinner appears only while the Google state reports loading; the phone route
            // uses CommonDialog instead.
            if (googleSignInState.loading) {
                CircularProgressIndicator()
            }
        }


        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 0.dp,
                    top = 260.dp,
                    end = 0.dp,
                    bottom = 0.dp
                ),
            horizontalAlignment = Alignment.Start
        ) {

            Text(
                text = "${stringResource(R.string.PhoneNumberEnter)}",
                modifier = Modifier
                    .padding(
                        start = 0.dp,
                        top = 0.dp,
                        end = 0.dp,
                        bottom = 0.dp
                    ),
                fontSize = 18.sp
            )
            // Each edit is checked on its raw length before filtering. An edit of 11 or more
            // characters is dropped and the old value kept. A 10-character paste such as
            // 98765-4321 is accepted and stored as the 9 digits 987654321.
            OutlinedTextField(
                value = mobileState.value,
                onValueChange = { newValue ->
                    if (newValue.length <= 10) {
                        // Keep only the digits
                        mobileState.value = newValue.filter { it.isDigit() }
                    }

                },

                modifier = Modifier
                    .fillMaxWidth()
                    .height(58.dp),
                label = {
                    Text(
                        text = "+91",
                        fontSize = 16.sp,
                        style = MaterialTheme.typography.subtitle1
                    )
                },
                leadingIcon = {
                    Icon(
                        imageVector = Icons.Default.Phone,
                        contentDescription = "",
                        modifier = Modifier.size(20.dp)
                    )
                },
                keyboardOptions = KeyboardOptions.Default.copy(
                    keyboardType = KeyboardType.Number
                )
            )
            // SPacer
            Spacer(modifier = Modifier.height(20.dp))
            Row(
                modifier = Modifier
                    .padding(top = 0.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly
            ) {
                // The text field caps the number at ten digits, so the length check passes only
                // for exactly ten. Anything shorter opens the invalid-number dialog instead of
                // calling collectPhoneUserCreation.
                Button(
                    onClick = {
                        if (mobileState.value != null && mobileState.value != "" && mobileState.value.length >= 10) {
                            // Runs on the main dispatcher. The helper gets the state holders
                            // rather than their values, so it reads the number and consent as they
                            // are when it runs.
                            coroutineScope.launch(Dispatchers.Main) {
                                collectPhoneUserCreation(viewModel, mobileState,context, navController, isChecked, isDialog)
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
                            bottom = 0.dp
                        ),
                    shape = RoundedCornerShape(20),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = Color(android.graphics.Color.parseColor("#2970FF")),
                        contentColor = Color.White
                    ),

                    ) {
                    Text(
                        text = stringResource(R.string.GenerateOTP),
                        style = MaterialTheme.typography.button
                    )
                }
            }
            // SPacer
            Spacer(modifier = Modifier.height(0.dp))

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 0.dp,
                        top = 40.dp,
                        end = 0.dp,
                        bottom = 0.dp
                    ),
                horizontalAlignment = Alignment.Start
            ) {


                // The 200dp top padding comes on top of the enclosing 40dp and places the consent
                // row well below the OTP button.
                Row(
                    modifier = Modifier
                        .padding(
                            start = 0.dp,
                            top = 200.dp,
                            end = 0.dp,
                            bottom = 0.dp
                        ),
                    horizontalArrangement = Arrangement.Start,
                ) {
                    // Toggling updates the shared isChecked state that both sign-in helpers
                    // receive.
                    Checkbox(
                        checked = isChecked.value,
                        onCheckedChange = {
                            isChecked.value = it
                        },
                        enabled = true,
                        colors = CheckboxDefaults.colors(
                            checkedColor = Color(
                                android.graphics.Color.parseColor("#2aa63d")
                            )
                        )
                    )
                    // Label for the consent checkbox. Tapping the text does not toggle it; only
                    // the Checkbox does.
                    Text(
                        text = stringResource(R.string.AgreeWhatsapp),
                        modifier = Modifier
                            .padding(
                                start = 0.dp,
                                top = 15.dp,
                                end = 0.dp,
                                bottom = 0.dp
                            ),
                        fontSize = 13.sp,
                        fontWeight = FontWeight.W400,
                        style = MaterialTheme.typography.subtitle2
                    )

                }

            }

        }

    }


}
