/*
 * Handles picking a master in the education dialog by storing it in the shared education state and
 * then hiding the dialog.
 */
package com.obsaza.user.ui.screens.profile

import androidx.compose.runtime.MutableState
import com.obsaza.user.data.model.educationModel.EducationModel
import com.obsaza.user.data.model.master.Master

internal class AddEducationMasterSelectAction(
                private val educationModel: MutableState<EducationModel>,
                private val label: Master,
                private val showDialogForEducation: MutableState<Boolean>
                ): () -> Unit {
                    override fun invoke() {
                        // copy keeps the other fields, and education and educationId both take
                        // label.id, so they match; a null name becomes empty.
                        educationModel.value = educationModel.value.copy(education = Master(label.id, label.masterName?.toString().orEmpty()), educationId = label.id)
                        // Hides the dialog after the selection is stored.
                        showDialogForEducation.value = false
                    }
                }
