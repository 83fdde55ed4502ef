/*
 * Implements walk-in job lookups over WalkInJobService. The paged list passes straight through, so
 * its failures reach the caller. The single-job lookup turns failures into null and records their
 * message in errorMessage, a Compose state that composables reading it observe.
 */
package com.obsaza.user.data.repository.walkIn

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import com.obsaza.user.data.model.walkIn.WalkinJob
import com.obsaza.user.data.model.walkIn.WalkinJobListResponse
import com.obsaza.user.data.network.walkIn.WalkInJobService

import java.io.IOException
import java.util.UUID
import kotlin.coroutines.cancellation.CancellationException

import javax.inject.Inject

import retrofit2.HttpException

class WalkInJobRepositoryImpl @Inject constructor(private val walkInJobService: WalkInJobService) : WalkInJobRepository {

        /**
         * Starts empty and keeps the last failure text; a later success does not clear it.
         */
        var errorMessage: String by mutableStateOf("")
    override suspend fun getwalkinJobList(pageNumber: Int, size: Int): WalkinJobListResponse =
        walkInJobService.getwalkinJobList(pageNumber, size)


    /**
     * Network, HTTP and other exceptions, except cancellation, become null, with the message kept in errorMessage.
     */
    override suspend fun getWalkInJobByJobId(jobId: UUID?): WalkinJob? {

        var walkInJobDetails : WalkinJob?

        try {
            walkInJobDetails = walkInJobService.getWalkInJobByJobId(jobId)
        } catch (e: IOException) {

            // A missing message is stored as the text "null".
            errorMessage = e.message.toString()
            walkInJobDetails = null
        } catch (e: HttpException) {

            errorMessage = e.message.toString()
            walkInJobDetails = null
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation still propagates instead of being caught by the
            // general Exception handler below.
            throw e
        } catch (e: Exception) {

            errorMessage = e.message.toString()
            walkInJobDetails = null
        }
        return walkInJobDetails
    }

}
