/*
 * Builds a click handler for a trade choice that stores it in experienceModel and then closes the
 * trade dialog with the search query emptied.
 */
package com.obsaza.user.ui.screens.profile

import androidx.compose.runtime.MutableState
import com.obsaza.user.data.model.experienceModel.ExperienceModel
import com.obsaza.user.data.model.master.Master

@Suppress("FunctionName")
internal fun SelectTradeAndClear(
    experienceModel: MutableState<ExperienceModel>,
    label: Master,
    showCustomDialogForTrade: MutableState<Boolean>,
    searchQuery: MutableState<String>
): () -> Unit = {
    experienceModel.value =
        experienceModel.value.copy(
            trade = Master(
                id = label.id,
                masterName = label.masterName.toString()
            ),
            tradeId = label.id
        )
    setShowCustomDialogForTrade(showCustomDialogForTrade, false)
    setSearchQuery(searchQuery, "")
}
