/*
 * Click handler that writes the picked Master into the candidate's expected salary and id, then
 * passes false to setShowDialogForExpectedSalary.
 */
package com.obsaza.user.ui.screens.profile

import androidx.compose.runtime.MutableState
import com.obsaza.user.data.model.candiate.Candidate
import com.obsaza.user.data.model.master.Master

internal class ExpectedSalarySelected(private val candidate: MutableState<Candidate>, private val label: Master, private val showDialogForExpectedSalary: MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() {

        // A null masterName is stored as an empty string, and both fields take label.id.
        candidate.value = candidate.value.copy(expectedSalary = Master(label.id, label.masterName?.toString() ?: ""), expectedSalaryId = label.id)

        setShowDialogForExpectedSalary(showDialogForExpectedSalary, false)
    }
}
