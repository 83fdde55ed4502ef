/*
 * Runs when a state row is picked. It passes false to the state dialog setter and stores the
 * chosen id and name, then asks profileViewModel for the district list of that state.
 */
package com.obsaza.user.ui.screens.profile

import androidx.compose.runtime.MutableState
import com.obsaza.user.data.model.profile.ActiveTradeList

internal class StateSelectedAction(
    private val label: ActiveTradeList?,
    private val showDialogForState: MutableState<Boolean>,
    private val stateValueId: MutableState<Int>,
    private val stateValueMasterName: MutableState<String>,
    private val profileViewModel: ProfileViewModel
) : () -> Unit {
    override fun invoke() {
        setShowDialogForState(showDialogForState, false)
        // Throws if label or its id is null, so no district list is requested then.
        setStateValueId(stateValueId, label?.id!!)
        setStateValueMasterName(stateValueMasterName, label?.masterName.toString())
        label!!.id?.let { stateId ->
            profileViewModel.getDistrictList(stateId)
        }
    }
}
