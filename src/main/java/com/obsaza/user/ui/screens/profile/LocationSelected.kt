package com.obsaza.user.ui.screens.profile

import androidx.compose.runtime.MutableState
import com.obsaza.user.data.model.candiate.Candidate
import com.obsaza.user.data.model.master.Master

/**
 * Click handler for one location option: stores it on the candidate, then closes the dialog.
 */
internal class LocationSelected(private val candidate: MutableState<Candidate>, private val label: Master, private val showCustomDialogForLocation: MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() {

        // preferredLocationId and locationId both come from label, so they stay consistent.
        candidate.value = candidate.value.copy(preferredLocationId = Master(label.id, label.masterName.toString()),locationId = label.id)
        setShowCustomDialogForLocation(showCustomDialogForLocation, false)
    }
}
