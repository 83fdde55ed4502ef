/*
 * Applies a picked college. It hides the college list dialog and records the college's id and name
 * in their own states. It then writes the college into the shared education model and finally
 * hides the college dialog.
 */
package com.obsaza.user.ui.screens.profile

import androidx.compose.runtime.MutableState
import com.obsaza.user.data.model.educationModel.EducationModel
import com.obsaza.user.data.model.master.Master
import com.obsaza.user.data.model.profile.ActiveTradeList

internal class CollegeSelectHandler(
  private val label: ActiveTradeList,
  private val educationModel: MutableState<EducationModel>,
  private val showDialogForCollegeList: MutableState<Boolean>,
  private val collegeValueId: MutableState<Int?>,
  private val collegeValueMasterName: MutableState<String>,
  private val showDialogForCollege: MutableState<Boolean>,
) : () -> Unit {
  override fun invoke() {
    setShowDialogForCollegeList(showDialogForCollegeList, false)
    // A label without an id throws NullPointerException here, after the list dialog is hidden but
    // before anything else changes.
    setCollegeValueId(collegeValueId, label.id!!)
    setCollegeValueMasterName(collegeValueMasterName, label.masterName.toString())
    // copy builds a new model holding both the college Master and its id while keeping the other
    // fields, so observers see a single update.
    educationModel.value = educationModel.value.copy(
        collegeInstitute = if (label.id != null) Master(
            label.id,
            label.masterName.toString()
        ) else null,
        collegeInstituteId = label.id
    )
    setShowDialogForCollege(showDialogForCollege, false)
  }
}
