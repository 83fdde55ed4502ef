/*
 * Two callbacks handle the choice of a trade, one for the education model and one for the
 * experience model. Each builds a Master from the label and writes it into its model's state,
 * together with the same id as tradeId. Each then hands false to a dialog flag and resets the
 * search text to empty.
 */
package com.obsaza.user.ui.screens.profile

import androidx.compose.runtime.MutableState
import com.obsaza.user.data.model.educationModel.EducationModel
import com.obsaza.user.data.model.master.Master
import com.obsaza.user.data.model.experienceModel.ExperienceModel

class TradeSelected(
    private val educationModel: MutableState<EducationModel>,
    private val label: Master,
    private val showDialogForTrade: MutableState<Boolean>,
    private val searchQuery: MutableState<String>
) : () -> Unit {

    override fun invoke() {
        // tradeId is taken from the same label id, so it always matches trade.id.
        educationModel.value = educationModel.value.copy(
            trade = Master(
                id = label.id,
                masterName = label.masterName.toString()
            ), tradeId = label.id
        )
        setShowDialogForTrade(
            showDialogForTrade = showDialogForTrade,
            newShowDialogForTrade = false
        )
        // Resetting the search to an empty string happens only after the model and dialog flag are
        // updated.
        setSearchQuery(
            searchQuery = searchQuery,
            newSearchQuery = ""
        )
    }
}

/**
 * Follows the same steps as TradeSelected, but works on an ExperienceModel state and calls
 * setShowCustomDialogForTrade. Its arguments are passed by position.
 */
internal class ExperienceTradeSelected(
    private val `$experienceModel`: MutableState<ExperienceModel>,
    private val `$label`: Master,
    private val `$showCustomDialogForTrade`: MutableState<Boolean>,
    private val `$searchQuery`: MutableState<String>,
) : Function0<Unit> {
    override fun invoke() {
        // In both classes a null masterName becomes the text "null" through toString.
        `$experienceModel`.value = `$experienceModel`.value.copy(
            trade = Master(
                id = `$label`.id,
                masterName = `$label`.masterName.toString(),
            ),
            tradeId = `$label`.id,
        )
        setShowCustomDialogForTrade(`$showCustomDialogForTrade`, false)
        setSearchQuery(`$searchQuery`, "")
    }
}
