/*
 * Runs requestCustomToken as a job in the given scope and suspends until that job completes.
 */
package com.obsaza.user.data.repository.candidate

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun CandidateRepositoryImpl.launchCustomToken(scope:CoroutineScope, phoneNo:String?) {
        val job = scope.launch {
            requestCustomToken(phoneNo)
        }
        job.join()
}
