/*
 * Click handler for a rating dialog's confirm action. With at least one star chosen, it builds an
 * AppRating from the shared star, comment and remarks states, submits it through JobViewModel in a
 * coroutine, closes the dialog, and may start the Play in-app review flow. With no stars chosen,
 * it only shows a toast.
 */
package com.obsaza.user.ui.screens.home

import android.app.Activity
import android.content.Context
import android.widget.Toast

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.obsaza.user.data.model.job.AppRating
import com.obsaza.user.ui.screens.job.JobViewModel

import java.util.UUID

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

internal class ConfirmRatingClick(private val composableScope: CoroutineScope, private val reviewInfo: Ref.ObjectRef<ReviewInfo?>, private val context: Context, private val selectedStars: MutableState<Int>, private val jobViewModel: JobViewModel, private val candidateId: UUID, private val comment: MutableState<TextFieldValue>, private val reportRemarks: MutableState<Boolean>, private val dialogOpen: MutableState<Boolean>, private val reviewManager: ReviewManager):()->Unit {
    override fun invoke() {
        // Zero stars means nothing was chosen, so the toast branch sends nothing and leaves the
        // dialog open.
        if (selectedStars.value > 0) {
            composableScope.launch {
                coroutineScope {
                    // The AppRating is built from state values read when the coroutine runs, and
                    // the star count is sent as a string, so 4 stars becomes "4".
                    val createAppRating = AppRating(
                        candidateId = candidateId,
                        rating = selectedStars.value.toString(),
                        feedback = comment.value.text,
                        notNow = reportRemarks.value
                    )
                    jobViewModel.createAppRating(createAppRating)
                }
            }
            dialogOpen.value = false // Close the dialog once the rating is submitted

            // Ask for an in-app Play review when the rating is above three stars
            if (selectedStars.value > 3 && reviewInfo.element != null) {
                // reviewInfo is a shared holder that may still be null, in which case the check
                // above skips the flow. The context must be an Activity for this cast.
                reviewManager.launchReviewFlow(context as Activity, reviewInfo.element!!)
            }
        } else {
            Toast.makeText(context, "Please provide your ratings and reviews", Toast.LENGTH_LONG)
                .show()
        }
    }
}
