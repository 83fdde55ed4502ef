/*
 * Click handler that writes the picked Master into the candidate's current salary and id, then
 * passes false to setShowDialogForCurrentSalary.
 */
package com.obsaza.user.ui.screens.profile

import androidx.compose.runtime.MutableState
import com.obsaza.user.data.model.candiate.Candidate
import com.obsaza.user.data.model.master.Master

internal class CurrentSalarySelected(private val candidate: MutableState<Candidate>, private val label: Master, private val showCustomDialogForCurrentSalary: MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() {

        // Both currentSalaryId and the new Master take label.id, so they match.
        candidate.value = candidate.value.copy(currentSalaryId = label.id, currentSalary =  Master(label.id, label.masterName.toString()))

        setShowDialogForCurrentSalary(showCustomDialogForCurrentSalary, false)
    }
}
