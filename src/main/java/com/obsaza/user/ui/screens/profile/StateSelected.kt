/*
 * Handles the choice of one state entry. It hands false to setShowDialogForState and stores the
 * entry's id and name, then asks ProfileViewModel for that state's districts.
 */
package com.obsaza.user.ui.screens.profile

import androidx.compose.runtime.MutableState
import com.obsaza.user.data.model.profile.ActiveTradeList

class StateSelected(
    private val label: ActiveTradeList?,
    private val showDialogForState: MutableState<Boolean>,
    private val stateValueId: MutableState<Int?>,
    private val stateValueMasterName: MutableState<String?>,
    private val profileViewModel: ProfileViewModel
) : () -> Unit {

    override fun invoke() {
        setShowDialogForState(
            showDialogForState = showDialogForState,
            newShowDialogForState = false
        )
        // Throws if label or its id is null, so the null-safe let below always runs once this line
        // is passed.
        setStateValueId(
            stateValueId = stateValueId,
            newStateValueId = label?.id!!
        )
        // A null masterName becomes the text "null" here through toString.
        setStateValueMasterName(
            stateValueMasterName = stateValueMasterName,
            newStateValueMasterName = label?.masterName.toString()
        )
        label?.id?.let { stateId ->
            profileViewModel.getDistrictList(
                stateId = stateId
            )
        }
    }
}
