/*
 * Runs when a district row is picked. It passes false to the district dialog setter and stores the
 * chosen id and name, then asks profileViewModel for the college list of that district.
 */
package com.obsaza.user.ui.screens.profile

import androidx.compose.runtime.MutableState
import com.obsaza.user.data.model.profile.ActiveTradeList

internal class DistrictSelectedAction(
    private val label: ActiveTradeList?,
    private val showDialogForDistrict: MutableState<Boolean>,
    private val districtValueId: MutableState<Int>,
    private val districtValueMasterName: MutableState<String>,
    private val profileViewModel: ProfileViewModel
) : () -> Unit {
    override fun invoke() {
        setShowDialogForDistrict(showDialogForDistrict, false)
        // Throws if label or its id is null, so no college list is requested then.
        setDistrictValueId(districtValueId, label?.id!!)
        setDistrictValueMasterName(districtValueMasterName, label?.masterName.toString())
        label!!.id?.let { districtId ->
            profileViewModel.getCollegeList(districtId)
        }
    }
}
