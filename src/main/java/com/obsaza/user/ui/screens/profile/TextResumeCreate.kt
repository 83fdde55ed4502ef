package com.obsaza.user.ui.screens.profile

import android.net.Uri
import com.obsaza.user.ui.screens.candidate.CandidateViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * A closure to create a text resume for a candidate.
 *
 * @param candidateViewModel The candidate view model used to create the text resume.
 * @param uri The URI to use for the text resume.
 */
class TextResumeCreate(
    private val candidateViewModel: CandidateViewModel,
    private val uri: Uri?,
) : suspend CoroutineScope.() -> Unit {

    /**
     * The scope argument is unused, and a null uri is passed through unchanged to
     * createCandidateTextResume.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        candidateViewModel.createCandidateTextResume(uri)
    }
}
