/*
 * Runs when a trade row is picked. It replaces educationModel with a copy whose trade and tradeId
 * come from the chosen Master, then passes false to the trade dialog setter and clears the search
 * query.
 */
package com.obsaza.user.ui.screens.profile

import androidx.compose.runtime.MutableState
import com.obsaza.user.data.model.educationModel.EducationModel
import com.obsaza.user.data.model.master.Master

internal class MasterSelectedAction(
    private val educationModel: MutableState<EducationModel>,
    private val label: Master,
    private val showDialogForTrade: MutableState<Boolean>,
    private val searchQuery: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        educationModel.value =
            educationModel.value.copy(
                trade = Master(label.id, label.masterName.toString()),
                tradeId = label.id
            )
        setShowDialogForTrade(showDialogForTrade, false)
        setSearchQuery(searchQuery, "")
    }
}
