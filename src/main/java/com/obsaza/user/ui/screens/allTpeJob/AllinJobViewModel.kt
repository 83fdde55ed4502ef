/*
 * Exposes a paged stream of AllinJob items from AllinJobSource, plus Compose state fields for the
 * screen, and reading those fields during composition causes recomposition when they change. The
 * selected job is stored through allTypeJobInJobs and can only be read from outside.
 */
package com.obsaza.user.ui.screens.allTpeJob

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.obsaza.user.MainActivity
import com.obsaza.user.data.model.allTypeJob.AllinJob
import com.obsaza.user.data.repository.allTypeJob.AllinJobRepository
import com.obsaza.user.data.repository.allTypeJob.paging.AllinJobSource
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class AllinJobViewModel @Inject constructor(private val allinJobRepository: AllinJobRepository,
    context: MainActivity
) : ViewModel() {

    var allTypeJobResponse: List<AllinJob> by mutableStateOf(listOf())
    var errorMessage: String by mutableStateOf("")
    var allinJobResponse: AllinJob? by mutableStateOf(null)
    var allinJobs: AllinJob? by mutableStateOf(null)
        private set

    /**
     * Loads pages of 20 items and fetches the next page once within 20 items of the end. cachedIn
     * keeps loaded pages for the ViewModel's lifetime, so collecting again after a configuration
     * change does not reload them.
     */
    val allinJobPagingList: Flow<PagingData<AllinJob>> = Pager(
        PagingConfig(20, 20),
        pagingSourceFactory = { AllinJobSource(allinJobRepository) }
    ).flow.cachedIn(viewModelScope)


    /**
     * Sole way to set allinJobs from outside, since its setter is private; Compose readers
     * recompose with the new job.
     */
    fun allTypeJobInJobs(job: AllinJob){
        println("jobinViewModal $job")
        allinJobs = job
    }
}
