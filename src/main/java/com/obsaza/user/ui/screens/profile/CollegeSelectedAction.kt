/*
 * Runs when a college row is picked. It passes false to the college-list dialog setter and hands
 * the chosen id and name to the college setters. It then replaces educationModel with a copy whose
 * college fields point at the choice, and finally passes false to the college dialog setter.
 */
package com.obsaza.user.ui.screens.profile

import androidx.compose.runtime.MutableState
import com.obsaza.user.data.model.educationModel.EducationModel
import com.obsaza.user.data.model.master.Master
import com.obsaza.user.data.model.profile.ActiveTradeList

internal class CollegeSelectedAction(
    private val label: ActiveTradeList?,
    private val educationModel: MutableState<EducationModel>,
    private val showDialogForCollegeList: MutableState<Boolean>,
    private val collegeValueId: MutableState<Int>,
    private val collegeValueMasterName: MutableState<String>,
    private val showDialogForCollege: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        setShowDialogForCollegeList(showDialogForCollegeList, false)
        // The !! throws a NullPointerException if label or its id is null, so none of the later
        // steps run in that case.
        setCollegeValueId(collegeValueId, label?.id!!)
        setCollegeValueMasterName(
            collegeValueMasterName,
            label?.masterName.toString()
        )
        // Assigning a new copy to value, rather than mutating the held object, lets Compose see
        // the change, and copy keeps every other education field as it was.
        educationModel.value = educationModel.value.copy(
            collegeInstitute = label!!.id?.let { Master(it, label.masterName.toString()) },
            collegeInstituteId = label.id
        )
        setShowDialogForCollege(showDialogForCollege, false)
    }
}
