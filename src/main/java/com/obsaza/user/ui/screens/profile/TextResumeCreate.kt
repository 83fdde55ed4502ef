package com.obsaza.user.ui.screens.profile

import android.net.Uri
import com.obsaza.user.ui.screens.candidate.CandidateViewModel

/**
 * A closure to create a text resume for a candidate.
 *
 * @param candidateViewModel The candidate view model used to create the text resume.
 * @param uri The URI to use for the text resume.
 */
suspend fun uploadTextResume(
    candidateViewModel: CandidateViewModel,
    uri: Uri?,
) {

    /*
     * A null uri is passed through unchanged to
     * createCandidateTextResume.
     */
        candidateViewModel.createCandidateTextResume(uri)
}
