package com.obsaza.user.ui.screens.profile

import androidx.compose.runtime.MutableState
import com.obsaza.user.data.model.experienceModel.ExperienceModel
import com.obsaza.user.data.model.master.Master

internal class TradeSelected(
    private val `$experienceModel`: MutableState<ExperienceModel>,
    private val `$label`: Master,
    private val `$showCustomDialogForTrade`: MutableState<Boolean>,
    private val `$searchQuery`: MutableState<String>,
) : Function0<Unit> {
    override fun invoke() {
        // Takes the id and name from one label, so trade and tradeId always match.
        `$experienceModel`.value = `$experienceModel`.value.copy(
            trade = Master(
                id = `$label`.id,
                masterName = `$label`.masterName.toString(),
            ),
            tradeId = `$label`.id,
        )
        setShowCustomDialogForTrade(`$showCustomDialogForTrade`, false)
        // Clears the search text so it does not carry over to the next open.
        setSearchQuery(`$searchQuery`, "")
    }
}
