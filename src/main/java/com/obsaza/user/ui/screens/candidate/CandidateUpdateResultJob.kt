/*
 * Updates a candidate remotely and a local copy through the view model, each only when it and its
 * id are non-null, and keeps the repository's reply as text.
 */
package com.obsaza.user.ui.screens.candidate

import com.obsaza.user.data.model.candiate.Candidate

class CandidateUpdateResultJob(private val candidate: Candidate?, private val viewModel: CandidateViewModel, private val localCandidate: Candidate?) {
    suspend fun run() {
        if (candidate != null && candidate.id != null) {
            // When this step is skipped, candidateUpdate keeps its earlier value.
            viewModel.candidateUpdate = viewModel.candidateRepository.updateCandidate(candidate).toString()
            println("${viewModel.candidateUpdate}  upadating456 ")
        }
        if (localCandidate != null && localCandidate.id != null) {
            viewModel.updateCandidateLocalData(localCandidate)
            println("updateCandidate 3 ${candidate?.name}   ok 3 ${localCandidate.name}")
        }
    }
}
