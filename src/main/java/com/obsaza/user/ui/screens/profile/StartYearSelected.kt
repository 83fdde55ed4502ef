/*
 * Click handler for a start-year option: copies the chosen year into fromYear of the shared
 * experience state, then passes false to the start-year dialog flag.
 */
package com.obsaza.user.ui.screens.profile

import androidx.compose.runtime.MutableState
import com.obsaza.user.data.model.experienceModel.ExperienceModel

internal class StartYearSelected(
    private val `$experienceModel`: MutableState<ExperienceModel>,
    private val `$label`: Int,
    private val `$showDialogForStartYear`: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        `$experienceModel`.value = `$experienceModel`.value.copy(fromYear = `$label`)
        setShowDialogForStartYear(`$showDialogForStartYear`, false)
    }
}
