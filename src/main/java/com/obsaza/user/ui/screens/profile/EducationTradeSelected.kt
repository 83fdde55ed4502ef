/*
 * Returns the handler for picking a trade: it copies the education model with trade and tradeId
 * taken from the chosen Master, then closes the trade dialog and resets searchQuery to empty.
 */
package com.obsaza.user.ui.screens.profile

import androidx.compose.runtime.MutableState
import com.obsaza.user.data.model.educationModel.EducationModel
import com.obsaza.user.data.model.master.Master

@Suppress("NOTHING_TO_INLINE")
private inline fun EducationTradeSelected(
    educationModel: MutableState<EducationModel>,
    label: Master,
    showDialogForTrade: MutableState<Boolean>,
    searchQuery: MutableState<String>
): () -> Unit =
    {
        educationModel.value = educationModel.value.copy(
            trade = Master(label.id, label.masterName.toString()),
            tradeId = label.id,
        )
        showDialogForTrade.value = false
        searchQuery.value = ""
    }
