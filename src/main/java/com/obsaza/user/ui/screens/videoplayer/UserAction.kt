/*
 * Draws one tappable white or red icon for a video's action bar and turns a tap into an
 * interaction record sent through the candidate view model. On each composition it reads the
 * stored candidate id and asks the view model for that candidate's interaction with the video, and
 * a one-time effect also sends an interaction record. A tap stores the caller's action string in
 * local state. The recomposition that follows reads it, updates the view model's like or share
 * counter, sends a new interaction and clears the string. For the share action it also opens the
 * system share sheet with a plain-text message.
 */
package com.obsaza.user.ui.screens.videoplayer

import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.obsaza.user.data.model.candiate.CandidateVideo
import com.obsaza.user.data.model.candiate.CandidateVideoInteraction
import com.obsaza.user.ui.screens.candidate.CandidateViewModel
import com.obsaza.user.ui.screens.datastore.DataStoreViewModel

/**
 * icon picks the drawn image and, through its name, whether the like state colors it; action1 is
 * the string a tap stores, and only "like" and "Send" lead to any work below.
 */
@Composable
fun UserAction(
        icon: ImageVector,
        action1: String,
        candidateViewModel: CandidateViewModel,
        video: CandidateVideo?,
        dataStoreViewModel: DataStoreViewModel
) {
    val context = LocalContext.current
    // Holds the action of a pending tap. remember keeps it across recompositions, and writing it
    // triggers the recomposition that handles it further down; an empty string means nothing is
    // pending.
    val checkAction = remember {
        mutableStateOf("")
    }
    val shareIntent = Intent().apply {
        action = Intent.ACTION_SEND
        putExtra(
                Intent.EXTRA_TEXT,
                "https://play.google.com/store/apps/details?id=com.obsaza.user&pli=1"
        )
        type = "text/plain"
    }
    val shareChooser: Intent = Intent.createChooser(shareIntent, null)
    // The lookup is called straight from the composable body, so it repeats on each recomposition.
    // It is skipped when the stored candidate id, the video or the video's id is null.
    val cand_id = dataStoreViewModel.getCandidateId()
    if (cand_id != null) {
        if (video != null) {
            video.id?.let {
                candidateViewModel.getCandidateVideoInteractionByCandidateIdAndCandidateVideoId(
                        cand_id,
                        it
                )
            }
        }
    }

    // This request is sent once when the function enters composition or the candidate or video
    // changes, not on every recomposition. The third field is true and the others are null.
    LaunchedEffect(cand_id, video?.id) {
        candidateViewModel.createCandidateVideoInteraction(
                CandidateVideoInteraction(
                        dataStoreViewModel.getCandidateId(),
                        video?.id,
                        true,
                        null,
                        null,
                        null,
                )
        )
    }

    // Every branch below reads liked through a safe call, so a null response counts the same as an
    // unset liked value.
    val response = candidateViewModel.candidateVideoInteractionResponse

    // CHECK WHETHER IT IS A FAVORITE OR NOT

    if (icon.name == "Outlined.Favorite") {
        if (response?.liked == null) {
            Icon(
                    imageVector = icon,
                    tint = Color.White,
                    contentDescription = null,
                    modifier =
                            Modifier
                                    .clip(CircleShape)
                                    .background(Color.Transparent)
                                    .padding(0.dp)
                                    .size(32.dp)
                                    .clickable(onClick = { checkAction.value = action1 })
            )
        } else if (response?.liked == true) {
            Icon(
                    imageVector = icon,
                    tint = Color.Red,
                    contentDescription = null,
                    modifier =
                            Modifier
                                    .clip(CircleShape)
                                    .background(Color.Transparent)
                                    .padding(0.dp)
                                    .size(32.dp)
                                    .clickable(onClick = { checkAction.value = action1 })
            )
        } else if (response?.liked == false) {
            Icon(
                    imageVector = icon,
                    tint = Color.White,
                    contentDescription = null,
                    modifier =
                            Modifier
                                    .clip(CircleShape)
                                    .background(Color.Transparent)
                                    .padding(0.dp)
                                    .size(32.dp)
                                    .clickable(onClick = { checkAction.value = action1 })
            )
        }
    } else {
        // Icons other than the favorite one are always white, whatever the response holds.
        Icon(
                imageVector = icon,
                tint = Color.White,
                contentDescription = null,
                modifier =
                        Modifier
                                .clip(CircleShape)
                                .background(Color.Transparent)
                                .padding(0.dp)
                                .size(32.dp)
                                .clickable(onClick = { checkAction.value = action1 })
        )
    }

    // A like tap flips the state given by the last response. For example, with likeCounter 10 and
    // liked true, the counter becomes 9 and the record carries false in its fourth field. With
    // liked false or unset, the counter becomes 11 and the record carries true. The match is
    // case-sensitive.
    if (checkAction.value == "like") {
        if (response?.liked == true) {
            candidateViewModel.likeCounter = candidateViewModel.likeCounter - 1
            candidateViewModel.createCandidateVideoInteraction(
                    CandidateVideoInteraction(
                            dataStoreViewModel.getCandidateId(),
                            video?.id,
                            true,
                            false,
                            null,
                            null,
                    )
            )
        } else if (response?.liked == false) {
            candidateViewModel.likeCounter = candidateViewModel.likeCounter + 1
            candidateViewModel.createCandidateVideoInteraction(
                    CandidateVideoInteraction(
                            dataStoreViewModel.getCandidateId(),
                            video?.id,
                            true,
                            true,
                            null,
                            null,
                    )
            )
        } else if (response?.liked == null) {
            candidateViewModel.likeCounter = candidateViewModel.likeCounter + 1
            candidateViewModel.createCandidateVideoInteraction(
                    CandidateVideoInteraction(
                            dataStoreViewModel.getCandidateId(),
                            video?.id,
                            true,
                            true,
                            null,
                            null,
                    )
            )
        }
        // Clearing the action ends the handling; without it, every later recomposition would
        // adjust the counter and send the record again.
        checkAction.value = ""
    } else if (checkAction.value == "Send") {
        // The share path adds one to shareCounter and sends a record whose last field is 1 and
        // whose fourth field is null, so the like state is left as it was.
        candidateViewModel.shareCounter = candidateViewModel.shareCounter + 1
        candidateViewModel.createCandidateVideoInteraction(
                CandidateVideoInteraction(
                        dataStoreViewModel.getCandidateId(),
                        video?.id,
                        true,
                        null,
                        null,
                        1,
                )
        )
        // The action is cleared before the share sheet opens, so the count and the record happen
        // once per tap even if composition runs again.
        checkAction.value = ""
        // Builds a plain-text message with a fixed subject and a body that ends with the store
        // listing address.
        val emailIntent =
                Intent(Intent.ACTION_SEND).apply {
                    type = "text/plain"
                    putExtra(Intent.EXTRA_SUBJECT, "Subject")
                    putExtra(
                            Intent.EXTRA_TEXT,
                            "SharmIN Jobs App\r\n" +
                                    "India's best job search app for skilled technicians.\n" +
                                    " Download ObsaZa Jobs App Now \n" +
                                    " Click on the link below to download \n" +
                                    " https://play.google.com/store/apps/details?id=com.obsaza.user"
                    )
                }
        // The message is wrapped in a chooser, so the user picks the target app each time. The
        // context comes from LocalContext, and no options bundle is passed.
        ContextCompat.startActivity(context, Intent.createChooser(emailIntent, "SharmIN Jobs App"), null)
    }
}
