/*
 * Lets the user pick a file as a text resume and hands its URI to CandidateViewModel. A button
 * opens the system GetContent picker. The result callback stores the chosen URI in remembered
 * state, and an effect keyed on that URI sends each new non-null pick to
 * createCandidateTextResume.
 */
package com.obsaza.user.ui.screens.profile

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.obsaza.user.ui.screens.candidate.CandidateViewModel


@Composable
fun ResumePicker(
    modifier: Modifier = Modifier,
    model: CandidateViewModel = hiltViewModel(),
) {

    var hasTextResume by remember {
        mutableStateOf(false)
    }
    // Starts as null so nothing is sent before the first pick; cancelling the picker sets it back
    // to null.
    var textResumeUri: Uri? by remember {
        mutableStateOf(null)
    }

    // The launcher is registered during composition, and its callback receives null when the user
    // backs out without choosing.
    val textResumePicker =
        rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            hasTextResume = uri != null
            textResumeUri = uri
        }

    val context = LocalContext.current

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {

        // Aligning this Column to BottomCenter overrides the Box's TopStart default for this child
        // only.
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = 32.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            Button(
                onClick = {
                    textResumePicker.launch("*/*")
                },
            ) {

            }
        }

        // This runs once each time a new uri is picked, in a coroutine tied to the composition,
        // and skips the model call while textResumeUri is still null.
        LaunchedEffect(textResumeUri) {

            textResumeUri?.let { model.createCandidateTextResume(it) }
        }
    }
}
