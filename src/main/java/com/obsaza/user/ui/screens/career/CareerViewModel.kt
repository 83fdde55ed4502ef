/*
 * Holds the career screen's state: an error message, the selected career and a paged flow of
 * careers. Both state fields are Compose state, so any composable reading them recomposes when
 * they change. The flow loads pages of 20 from a CareerSource wrapped around the repository.
 * cachedIn keeps the loaded pages while the view model lives.
 */
package com.obsaza.user.ui.screens.career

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
import com.obsaza.user.data.model.career.Career
import com.obsaza.user.data.repository.career.CareerRepository
import com.obsaza.user.data.repository.career.paging.CareerSource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

@HiltViewModel
class CareerViewModel @Inject constructor(
    private val careerRepository: CareerRepository,
    context:MainActivity
)  : ViewModel() {


    // Error Message
    var  errorMessage by mutableStateOf("")

    // Selected career video
    var videos by mutableStateOf<Career?>(null)
        /**
         * Outside code can read the selection but can only change it through allVideo.
         */
        private set

    fun allVideo(career : Career){
        videos = career
    }

    // Paged career videos, cached in the view model scope
    val videoPagingList: Flow<PagingData<Career>> = Pager(
        PagingConfig(
            pageSize = 20,
            prefetchDistance = 20,
        ),
        pagingSourceFactory = { CareerSource(careerRepository) }
    ).flow.cachedIn(viewModelScope)

}
