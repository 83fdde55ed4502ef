/*
 * Records the error of a failed experience flow in the view model's error text.
 */
package com.obsaza.user.ui.screens.candidate

import com.obsaza.user.data.model.experienceModel.ExperienceModel
import kotlinx.coroutines.flow.FlowCollector

class CandidateExperienceLocalErrorHandler(private val viewModel: CandidateViewModel) {
    suspend operator fun invoke(collector: FlowCollector<List<ExperienceModel>>, e: Throwable) {
        // A missing message is stored as the text "null".
        viewModel.errorMessage = e.message.toString()
    }
}
