package com.obsaza.user.ui.screens.profile

import androidx.compose.runtime.MutableState
import com.obsaza.user.data.model.educationModel.EducationModel
import com.obsaza.user.data.model.master.Master

/**
 * Applies a picked trade to the education model, then closes the trade dialog and clears the
 * search text.
 */
class TradeSelected(
    private val educationModel: MutableState<EducationModel>,
    private val label: Master,
    private val showDialogForTrade: MutableState<Boolean>,
    private val searchQuery: MutableState<String>
) : () -> Unit {

    override fun invoke() {
        // tradeId is taken from the same label id, so it always matches tradeMaster.id.
        educationModel.value = educationModel.value.copy(
            tradeMaster = Master(
                id = label.id,
                masterName = label.masterName.toString()
            ), tradeId = label.id
        )
        setShowDialogForTrade(
            showDialogForTrade = showDialogForTrade,
            newShowDialogForTrade = false
        )
        setSearchQuery(
            searchQuery = searchQuery,
            newSearchQuery = ""
        )
    }
}
