/*
 * Stores each experience list a flow emits on the view model, so the latest emission replaces any
 * earlier one.
 */
package com.obsaza.user.ui.screens.candidate

import com.obsaza.user.data.model.experienceModel.ExperienceModel
import kotlinx.coroutines.flow.FlowCollector

class CandidateExperienceLocalCollector(private val viewModel: CandidateViewModel) :
    FlowCollector<List<ExperienceModel>> {
    override suspend fun emit(value: List<ExperienceModel>) {
        viewModel.candidateExperienceLocalResponse = value
    }
}
