/*
 * Applies a picked state. It hides the state dialog and stores the state's id and name. It then
 * has ProfileViewModel load the districts for that id.
 */
package com.obsaza.user.ui.screens.profile

import androidx.compose.runtime.MutableState
import com.obsaza.user.data.model.profile.ActiveTradeList

internal class StateSelectHandler(
  private val label: ActiveTradeList,
  private val showDialogForState: MutableState<Boolean>,
  private val stateValue: MutableState<Int?>,
  private val value: MutableState<String>,
  private val profileViewModel: ProfileViewModel,
) : () -> Unit {
  override fun invoke() {
    setShowDialogForState(showDialogForState, false)
    // A label without an id throws NullPointerException here, after the dialog is hidden but
    // before the id or name is stored.
    setStateValueId(stateValue, label.id!!)
    setStateValueMasterName(value, label.masterName.toString())
    label.id?.let { profileViewModel.getDistrictList(it) }
  }
}
