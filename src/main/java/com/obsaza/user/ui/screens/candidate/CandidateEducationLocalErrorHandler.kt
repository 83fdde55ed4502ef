/*
 * Records the error message of a failed education flow on the view model.
 */
package com.obsaza.user.ui.screens.candidate

import com.obsaza.user.data.model.educationModel.EducationModel
import kotlinx.coroutines.flow.FlowCollector

class CandidateEducationLocalErrorHandler(private val viewModel: CandidateViewModel) {
    suspend operator fun invoke(collector: FlowCollector<List<EducationModel>>, e: Throwable) {
        // A throwable with no message is stored as the text "null".
        viewModel.errorMessage = e.message.toString()
    }
}
