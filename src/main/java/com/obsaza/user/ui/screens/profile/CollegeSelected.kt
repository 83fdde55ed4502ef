/*
 * Handles the choice of one college entry. It hands false to both dialog flags and stores the
 * entry's id and name in their states. It then writes a matching Master plus collegeInstituteId
 * into the education model.
 */
package com.obsaza.user.ui.screens.profile

import androidx.compose.runtime.MutableState
import com.obsaza.user.data.model.educationModel.EducationModel
import com.obsaza.user.data.model.master.Master
import com.obsaza.user.data.model.profile.ActiveTradeList

class CollegeSelected(
    private val label: ActiveTradeList?,
    private val educationModel: MutableState<EducationModel>,
    private val showDialogForCollegeList: MutableState<Boolean>,
    private val collegeValueId: MutableState<Int?>,
    private val collegeValueMasterName: MutableState<String?>,
    private val showDialogForCollege: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        setShowDialogForCollegeList(
            showDialogForCollegeList = showDialogForCollegeList,
            newShowDialogForCollegeList = false
        )
        // Throws NullPointerException if label or its id is null, after the list flag was already
        // set to false. Past this line both are non-null.
        setCollegeValueId(
            collegeValueId = collegeValueId,
            newCollegeValueId = label?.id!!
        )
        // A null masterName turns into the text "null" through toString, not into an empty string.
        setCollegeValueMasterName(
            collegeMasterName = collegeValueMasterName,
            newCollegeMasterName = label?.masterName.toString()
        )
        // Writes a new model object into the state rather than changing the old one.
        // collegeInstitute and collegeInstituteId both come from the same id.
        educationModel.value =
            educationModel.value.copy(
                collegeInstitute = label?.id?.let { college ->
                    Master(
                        id = college,
                        masterName = label.masterName.toString()
                    )
                }, collegeInstituteId = label?.id
            )
        setShowDialogForCollege(
            showDialogForCollege = showDialogForCollege,
            newShowDialogForCollege = false
        )
    }
}
