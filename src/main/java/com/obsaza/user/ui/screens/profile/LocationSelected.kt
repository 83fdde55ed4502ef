/*
 * Two click handlers copy a picked Master into a location and its id. LocationSelected updates the
 * Candidate state and ExperienceLocationSelected updates the ExperienceModel state. Each builds a
 * new object with copy and assigns it to the state's value before it passes false to its dialog
 * setter.
 */
package com.obsaza.user.ui.screens.profile

import androidx.compose.runtime.MutableState
import com.obsaza.user.data.model.candiate.Candidate
import com.obsaza.user.data.model.master.Master
import com.obsaza.user.data.model.experienceModel.ExperienceModel

internal class LocationSelected(private val candidate: MutableState<Candidate>, private val label: Master, private val showCustomDialogForLocation: MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() {

        // location and locationId both come from label, so they stay consistent.
        candidate.value = candidate.value.copy(location = Master(label.id, label.masterName ?: ""),locationId = label.id)
        setShowCustomDialogForLocation(showCustomDialogForLocation, false)
    }
}

internal class ExperienceLocationSelected(
    private val `$experienceModel`: MutableState<ExperienceModel>,
    private val `$label`: Master,
    private val `$showDialogForLocation`: MutableState<Boolean>,
    private val `$searchLocation`: MutableState<String>,
) : Function0<Unit> {
    override fun invoke() {
        // Both location and locationId take the id of $label, so they match.
        `$experienceModel`.value = `$experienceModel`.value.copy(
            location = Master(
                id = `$label`.id,
                masterName = `$label`.masterName.toString(),
            ),
            locationId = `$label`.id,
        )
        setShowDialogForLocation(`$showDialogForLocation`, false)
        // Resets the location search text to an empty string once the pick is stored.
        setSearchLocation(`$searchLocation`, "")
    }
}
