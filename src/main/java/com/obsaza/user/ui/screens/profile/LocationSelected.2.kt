package com.obsaza.user.ui.screens.profile

import androidx.compose.runtime.MutableState
import com.obsaza.user.data.model.experienceModel.ExperienceModel
import com.obsaza.user.data.model.master.Master

internal class LocationSelected(
    private val `$experienceModel`: MutableState<ExperienceModel>,
    private val `$label`: Master,
    private val `$showDialogForLocation`: MutableState<Boolean>,
    private val `$searchLocation`: MutableState<String>,
) : Function0<Unit> {
    override fun invoke() {
        // Takes the id and name from one label, so location and locationId always match.
        `$experienceModel`.value = `$experienceModel`.value.copy(
            location = Master(
                id = `$label`.id,
                masterName = `$label`.masterName.toString(),
            ),
            locationId = `$label`.id,
        )
        setShowDialogForLocation(`$showDialogForLocation`, false)
        // Clears the search text so it does not carry over to the next open.
        setSearchLocation(`$searchLocation`, "")
    }
}
