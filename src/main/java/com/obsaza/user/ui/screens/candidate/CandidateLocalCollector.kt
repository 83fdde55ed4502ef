/*
 * Keeps the view model's local candidate equal to the most recent candidate the flow emits.
 */
package com.obsaza.user.ui.screens.candidate

import com.obsaza.user.data.model.candiate.Candidate
import kotlinx.coroutines.flow.FlowCollector

class CandidateLocalCollector(private val viewModel: CandidateViewModel) : FlowCollector<Candidate> {
    override suspend fun emit(value: Candidate) {
        viewModel.candidateLocalResponse = value
    }
}
