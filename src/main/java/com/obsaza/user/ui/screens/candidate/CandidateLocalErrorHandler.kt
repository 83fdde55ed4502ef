/*
 * Writes the message of a failed local candidate flow to the same error field the other handlers
 * use.
 */
package com.obsaza.user.ui.screens.candidate

import com.obsaza.user.data.model.candiate.Candidate
import kotlinx.coroutines.flow.FlowCollector

class CandidateLocalErrorHandler(private val viewModel: CandidateViewModel) {
    suspend operator fun invoke(collector: FlowCollector<Candidate>, e: Throwable) {
        viewModel.errorMessage = e.message.toString()
    }
}
