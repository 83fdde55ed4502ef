/*
 * Implements the all-type job repository by passing each page request straight to the injected
 * AllinJobService.
 */
package com.obsaza.user.data.repository.allTypeJob

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import com.obsaza.user.data.model.allTypeJob.AllinJobListResponse
import com.obsaza.user.data.network.allTypeJob.AllinJobService

import javax.inject.Inject

class AllinJobRepositoryImpl @Inject constructor(
    private val allinJobService: AllinJobService
) : AllinJobRepository {

    var errorMessage: String by mutableStateOf("")

    override suspend fun getAllTypeJobs(pageNumber: Int,size:Int): AllinJobListResponse {
        // There is no try/catch here, so any exception from the service reaches the caller;
        // AllinJobSource turns it into LoadResult.Error.
        return allinJobService.getAllTypeJobs(pageNumber =pageNumber, size =size)
    }
}
