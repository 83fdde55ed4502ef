package com.obsaza.user.ui.screens.profile

import androidx.compose.runtime.MutableState
import com.obsaza.user.data.model.candiate.Candidate
import com.obsaza.user.data.model.master.Master

internal class SelectTradeAction(
    private val candidate: MutableState<Candidate>,
    private val label: Master,
    private val showCustomDialogForTrade: MutableState<Boolean>,
    private val searchQuery: MutableState<String>
) : Function0<Unit> {
    override fun invoke() {
        // copy() builds a new Candidate, so observers of this state see the change.
        candidate.value = candidate.value.copy(
            tradeId = label.id,
            trade = Master(label.id, label.masterName.toString())
        )
        showCustomDialogForTrade.value = false
        // The query is cleared after a pick, so it does not carry over.
        searchQuery.value = ""
    }
}
