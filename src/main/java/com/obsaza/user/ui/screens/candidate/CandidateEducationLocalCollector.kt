/*
 * Receives each education list a flow emits and stores it on the view model, replacing the
 * previous list.
 */
package com.obsaza.user.ui.screens.candidate

import com.obsaza.user.data.model.educationModel.EducationModel
import kotlinx.coroutines.flow.FlowCollector

class CandidateEducationLocalCollector(private val viewModel: CandidateViewModel) :
    FlowCollector<List<EducationModel>> {
    override suspend fun emit(value: List<EducationModel>) {
        viewModel.candidateEducationLocalResponse = value
    }
}
