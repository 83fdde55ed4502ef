/*
 * Click handler that dismisses the rating dialog, runs the caller's resetState, marks remarks as
 * set, and then submits an AppRating through JobViewModel in a coroutine.
 */
package com.obsaza.user.ui.screens.home

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

import com.obsaza.user.data.model.job.AppRating
import com.obsaza.user.ui.screens.job.JobViewModel

import java.util.UUID

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

internal class SubmitRatingClick (private val resetState:()-> Unit, private val composableScope: CoroutineScope, private val dialogOpen: MutableState<Boolean>, private val reportRemarks: MutableState<Boolean>, private val jobViewModel: JobViewModel, private val candidateId: UUID, private val selectedStars: MutableState<Int>, private val comment: MutableState<TextFieldValue>):()->Unit {
    override fun invoke() {
        dialogOpen.value = false
        // resetState runs before the coroutine reads selectedStars and comment, so any values it
        // changes are what the submission sends.
        resetState()
        // The coroutine reads reportRemarks after this line, so this submission always sends
        // notNow = true.
        reportRemarks.value = true
        composableScope.launch {
            coroutineScope {
                // No star check happens on this path, so a zero star count is sent as "0".
                val createAppRating = AppRating(
                    candidateId = candidateId,
                    rating = selectedStars.value.toString(),
                    feedback = comment.value.text,
                    notNow = reportRemarks.value
                )
                jobViewModel.createAppRating(createAppRating)
            }
        }
    }
}
