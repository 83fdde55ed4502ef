/*
 * Builds a click handler for a location choice that writes it into experienceModel and then closes
 * the location dialog with its search text cleared.
 */
package com.obsaza.user.ui.screens.profile

import androidx.compose.runtime.MutableState
import com.obsaza.user.data.model.experienceModel.ExperienceModel
import com.obsaza.user.data.model.master.Master

@Suppress("FunctionName")
internal fun SelectLocationAndClear(
    experienceModel: MutableState<ExperienceModel>,
    label: Master,
    showDialogForLocation: MutableState<Boolean>,
    searchLocation: MutableState<String>
): () -> Unit = {
    experienceModel.value =
        experienceModel.value.copy(
            location = Master(
                id = label.id,
                masterName = label.masterName.toString()
            ),
            locationId = label.id
        )
    setShowDialogForLocation(showDialogForLocation, false)
    setSearchLocation(searchLocation, "")
}
