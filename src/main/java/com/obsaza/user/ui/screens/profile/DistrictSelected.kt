/*
 * Handles the choice of one district entry. It hands false to setShowDialogForDistrict and stores
 * the entry's id and name, then asks ProfileViewModel for the colleges of that district.
 */
package com.obsaza.user.ui.screens.profile

import androidx.compose.runtime.MutableState
import com.obsaza.user.data.model.profile.ActiveTradeList

class DistrictSelected(
    private val label: ActiveTradeList?,
    private val showDialogForDistrict: MutableState<Boolean>,
    private val districtValueId: MutableState<Int?>,
    private val districtValueMasterName: MutableState<String?>,
    private val profileViewModel: ProfileViewModel
) : () -> Unit {

    override fun invoke() {
        setShowDialogForDistrict(
            showDialogForDistrict = showDialogForDistrict,
            newShowDialogForDistrict = false
        )
        // Throws if label or its id is null, so getCollegeList below only runs with a real
        // district id.
        setDistrictValueId(
            districtValueId = districtValueId,
            newDistrictValueId = label?.id!!
        )
        // Here a null name becomes an empty string.
        setDistrictValueMasterName(
            districtValueMasterName = districtValueMasterName,
            newDistrictValueMasterName = label?.masterName ?: ""
        )
        label?.id?.let { districtId ->
            profileViewModel.getCollegeList(
                districtId = districtId
            )
        }
    }
}
