/*
 * Applies a picked district. It hides the district dialog and stores the district's id and name in
 * their states. It then asks ProfileViewModel for the colleges of that district.
 */
package com.obsaza.user.ui.screens.profile

import androidx.compose.runtime.MutableState
import com.obsaza.user.data.model.profile.ActiveTradeList

internal class DistrictSelectHandler(
  private val label: ActiveTradeList,
  private val showDialogForDistrict: MutableState<Boolean>,
  private val districtValueId: MutableState<Int?>,
  private val districtValueMasterName: MutableState<String>,
  private val profileViewModel: ProfileViewModel,
) : () -> Unit {
  override fun invoke() {
    setShowDialogForDistrict(showDialogForDistrict, false)
    // A label without an id throws NullPointerException here, after the dialog is hidden.
    setDistrictValueId(districtValueId, label.id!!)
    setDistrictValueMasterName(districtValueMasterName, label.masterName.toString())
    // The college list is requested with the district id that was just stored.
    label.id?.let { profileViewModel.getCollegeList(it) }
  }
}
