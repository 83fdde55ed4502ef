/*
 * Updates a candidate through the repository and a local copy through the view model, each only
 * when it and its id are non-null.
 */
package com.obsaza.user.ui.screens.candidate

import com.obsaza.user.data.model.candiate.Candidate

class CandidateUpdateJob(private val candidate: Candidate?, private val viewModel: CandidateViewModel, private val localCandidate: Candidate?) {
    suspend fun run() {
        if (candidate != null && candidate.id != null) {
            viewModel.candidateRepository.updateCandidate(candidate)
        }
        // Local data still updates when the remote step was skipped.
        if (localCandidate != null && localCandidate.id != null) {
            viewModel.updateCandidateLocalData(localCandidate)
            println("updateCandidate 3 ${candidate?.name}   ok 3 ${localCandidate.name}")
        }
        println("candidate $candidate")
    }
}
