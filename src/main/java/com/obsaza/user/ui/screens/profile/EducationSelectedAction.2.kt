package com.obsaza.user.ui.screens.profile

import androidx.compose.runtime.MutableState

import com.obsaza.user.data.model.candiate.Candidate
import com.obsaza.user.data.model.master.Master

private class EducationSelectedAction(
    private val candidate: MutableState<Candidate>,
    private val label: Master,
    private val showDialogForEducation: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // Both educationId and education come from the same label so they stay equal; copy keeps
        // every other candidate field.
        candidate.value = candidate.value.copy(
            educationId = label.id,
            education = Master(
                id = label.id,
                masterName = label.masterName.toString()
            )
        )
        // The dialog closes only after the choice is stored.
        showDialogForEducation.value = false
    }
}
