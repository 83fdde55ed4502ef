/*
 * Click handler that stores the chosen education option on the candidate state, then hides the
 * education dialog.
 */
package com.obsaza.user.ui.screens.profile

import androidx.compose.runtime.MutableState
import com.obsaza.user.data.model.candiate.Candidate
import com.obsaza.user.data.model.master.Master

internal class EducationSelectedAction(
    private val candidate: MutableState<Candidate>,
    private val label: Master,
    private val showDialogForEducation: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        // A null masterName is stored as the text "null", because toString returns that for null.
        candidate.value = candidate.value.copy(
            educationId = label.id,
            education = Master(label.id, label.masterName.toString())
        )
        showDialogForEducation.value = false
    }
}
