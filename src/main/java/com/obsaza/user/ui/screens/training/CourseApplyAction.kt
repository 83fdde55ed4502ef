/*
 * Click handler for applying to a course, in the form of a plain () -> Unit callback. It first
 * checks the profile. If the check passes, it logs an analytics event and starts the application
 * submission in the given coroutine scope. It then either opens the course's third-party link or
 * sets showDialog. Its only results show up through the shared MutableState flags that the dialog
 * actions also reset.
 */
package com.obsaza.user.ui.screens.training

import android.content.Context
import android.os.Bundle

import androidx.compose.runtime.MutableState

import com.google.firebase.analytics.FirebaseAnalytics
import com.obsaza.user.data.model.candiate.Candidate
import com.obsaza.user.ui.screens.datastore.DataStoreViewModel

import java.util.UUID

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

internal class CourseApplyAction(
    private val profileScore: Int?,
    private val candidateLocal: Candidate?,
    private val id: UUID,
    private val context: Context,
    private val composableScope: CoroutineScope,
    private val courseThirdPartyApplyLink: String?,
    private val showDialog: MutableState<Boolean>,
    private val showIncompleteProfileDialog: MutableState<Boolean>,
    private val courseViewModel: CourseViewModel,
    private val dataStoreViewModel: DataStoreViewModel,
) : () -> Unit {
    override fun invoke() {
        // Applying needs a profile score of at least 20 and a candidate name.
        val shouldApply =
            profileScore != null && profileScore >= 20 && candidateLocal?.name != null

        if (!shouldApply) {
            // A null score, a score of 19, or a missing candidate or name all land here, and
            // nothing is logged or submitted.
            showIncompleteProfileDialog.value = true
        } else {
            val bundle = Bundle().apply {
                putString("button_name", "course_apply_button")
                putString("course_id", id.toString())
            }
            FirebaseAnalytics.getInstance(context).logEvent("button_clicked", bundle)
            FirebaseAnalytics.getInstance(context).setUserId(candidateLocal?.id.toString())

            // The submission runs in the background, and the link or dialog below is handled right
            // away without waiting for it to finish.
            composableScope.launch {
                coroutineScope {
                    submitCourseApplication(
                        courseViewModel = courseViewModel,
                        dataStoreViewModel = dataStoreViewModel,
                        id = id,
                    )
                }
            }

            // When a third-party link exists, the user leaves the app and showDialog stays
            // unchanged.
            if (courseThirdPartyApplyLink != null) {
                openExternalWeb(context, courseThirdPartyApplyLink)
            } else {
                showDialog.value = true
            }
        }
    }
}
