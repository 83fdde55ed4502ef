/*
 * Applies a chosen trade: it passes the master to getTradeId, clears the trade-search flag and
 * stores the master as the selection.
 */
package com.obsaza.user.ui.screens.training

import androidx.compose.runtime.MutableState
import com.obsaza.user.data.model.master.Master

internal fun CourseViewModel.selectTrade(
    master: Master,
    jobSearchByTrade: MutableState<Boolean>,
    selectedTrade: MutableState<Master?>
) {
    getTradeId(master)
    jobSearchByTrade.value = false
    selectedTrade.value = master
}
