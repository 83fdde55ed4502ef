/*
 * Click handler that writes the chosen experience option into the candidate state, then hides the
 * experience dialog.
 */
package com.obsaza.user.ui.screens.profile

import androidx.compose.runtime.MutableState
import com.obsaza.user.data.model.candiate.Candidate
import com.obsaza.user.data.model.master.Master

internal class ExperienceSelectedAction(
    private val candidate: MutableState<Candidate>,
    private val label: Master,
    private val showDialogForExperience: MutableState<Boolean>
) : Function0<Unit> {
    /**
     * A null masterName is stored as the text "null", because toString on a null value returns
     * that text.
     */
    override fun invoke() {
        // experienceId and experience take the same label.id, keeping the two fields consistent.
        candidate.value = candidate.value.copy(
            experienceId = label.id,
            experience = Master(label.id, label.masterName.toString())
        )
        showDialogForExperience.value = false
    }
}
