/*
 * Builds a candidate from the edited form state, passes it to the view model's update, and stores
 * the returned string in a shared reference. Only the id comes from the locally held candidate;
 * every other field comes from the editable state.
 */
package com.obsaza.user.ui.screens.profile

import androidx.compose.runtime.MutableState

import com.obsaza.user.data.model.candiate.Candidate
import com.obsaza.user.ui.screens.candidate.CandidateViewModel

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.coroutineScope

private class UpdateCandidateAction(
    private val isUpdateSuccessful: Ref.ObjectRef<String?>,
    private val candidateViewModel: CandidateViewModel,
    private val candidateLocal: Ref.ObjectRef<Candidate?>,
    private val candidate: MutableState<Candidate>,
) {
    suspend fun invoke() = coroutineScope {
        // A null local candidate gives a null id, and the experience and education ids are null
        // when those objects are absent; the unchanged state value is passed as the second
        // argument.
        isUpdateSuccessful.element = candidateViewModel.updateResult(
            Candidate(
                id = candidateLocal.element?.id,
                name = candidate.value.name,
                gender = candidate.value.gender,
                mobileNo = candidate.value.mobileNo,
                experienceId = candidate.value.experience?.id,
                educationId = candidate.value.education?.id,
                education = candidate.value.education,
                experience = candidate.value.experience,
                age = candidate.value.age
            ),
            candidate.value
        )
    }
}
