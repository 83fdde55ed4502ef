/*
 * Holds the Compose state that the training course screens read, and fills it by running course
 * repository calls in coroutines on the IO dispatcher. Each call writes its result into a state
 * field on success, or its exception message into errorMessage on failure. There are two paging
 * flows of courses. One is built once, with no filters, and cached in viewModelScope. The other is
 * built fresh on each call and reads tradeId, searchText and candidateId, so getTradeId and
 * getSearchTextForCourseFilter should run before it is requested.
 */
package com.obsaza.user.ui.screens.training

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData

import com.obsaza.user.data.model.master.Master
import com.obsaza.user.data.model.training.Course
import com.obsaza.user.data.model.training.CourseApplication
import com.obsaza.user.data.repository.course.CourseRepository
import com.obsaza.user.data.repository.course.paging.CourseSource

import java.io.IOException
import java.util.UUID

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

import retrofit2.HttpException

@HiltViewModel
class CourseViewModel @Inject constructor(
    private val courseRepository: CourseRepository
) : ViewModel() {

    /**
     * Shared by every request, so the message from the most recent failure overwrites earlier
     * ones; a null exception message becomes the text "null".
     */
    var errorMessage: String by mutableStateOf("")

    var courseResponse: Course? by mutableStateOf(null)

    var tradeId: Int? by mutableStateOf(null)

    var courseTradeListResponse: List<Master> by mutableStateOf(listOf())

    // The course asked for, with its status; Compose state, so a screen that read it recomposes
    // when the answer arrives.
    private var courseAppliedStatus: Pair<UUID?, Boolean?>? by mutableStateOf(null)

    var suggestionList: List<String> by mutableStateOf(listOf())

    @Volatile
    private var latestSuggestionText: String? = null

    var searchText: String by mutableStateOf("")

    var candidateId: UUID by mutableStateOf(UUID.fromString("00000000-0000-0000-0000-000000000000"))

    var courses: Course? by mutableStateOf(null)
        private set

    /**
     * Built with no trade, empty search and no candidate, so filter changes never reach this flow;
     * cachedIn keeps loaded pages for the ViewModel's lifetime.
     */
    private val coursePagingList = Pager(
        PagingConfig(
            pageSize = 20,
            prefetchDistance = 20
        )
    ) {
        CourseSource(courseRepository, null, "", null)
    }.flow.cachedIn(viewModelScope)


    fun allCourse(course: Course) {
        courses = course
    }

    /**
     * A null trade leaves the previous tradeId in place.
     */
    fun getTradeId(trade: Master?) {
        trade?.let {
            tradeId = trade.id
        }
    }

    fun getCourseTradeList() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                courseTradeListResponse = courseRepository.getCourseTradeList()
            } catch (e: IOException) {
                errorMessage = e.message.toString()
            } catch (e: HttpException) {
                errorMessage = e.message.toString()
            } catch (e: Exception) {
                errorMessage = e.message.toString()
            }
        }
    }

    fun getSuggestion(Text: String) {
        latestSuggestionText = Text
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val result = courseRepository.getSuggestion(Text)
                // Drops stale replies: if "ca" is sent and then "car", a late reply for "ca" no
                // longer matches the latest text and is ignored.
                if (Text == latestSuggestionText) {
                    suggestionList = result
                }
            } catch (e: IOException) {
                errorMessage = e.message.toString()
            } catch (e: HttpException) {
                errorMessage = e.message.toString()
            } catch (e: Exception) {
                errorMessage = e.message.toString()
            }
        }
    }

    fun createCourseApplication(courseApplication: CourseApplication) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // On success no state changes; the response is only printed.
                val response = courseRepository.createCourseApplication(courseApplication)
                println("createCourseApplication $response")
            } catch (e: IOException) {
                errorMessage = e.message.toString()
            } catch (e: HttpException) {
                errorMessage = e.message.toString()
            } catch (e: Exception) {
                errorMessage = e.message.toString()
            }
        }
    }

    fun getCourseByCourseId(courseId: UUID) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                courseResponse = courseRepository.getCourseByCourseId(courseId)
            } catch (e: IOException) {
                errorMessage = e.message.toString()
            } catch (e: HttpException) {
                errorMessage = e.message.toString()
            } catch (e: Exception) {
                errorMessage = e.message.toString()
            }
        }
    }

    /**
     * A null candidateId keeps the previously stored one, while searchText is always replaced.
     */
    fun getSearchTextForCourseFilter(candidateId: UUID?, searchText: String) {
        println("$candidateId hello1 $searchText")
        this.searchText = searchText
        if (candidateId != null) {
            this.candidateId = candidateId
        }
    }

    // Returns the last known status; the launched request updates it asynchronously.
    fun getCourseAppliedStatus(id: UUID?, candidateId: UUID?): Boolean? {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val courseAppliedStatus = courseRepository.getCourseAppliedStatus(id, candidateId)
                // The course id is stored with the status so that a read for a different course
                // gets null instead of this answer.
                this@CourseViewModel.courseAppliedStatus = id to courseAppliedStatus.appliedCourse
            } catch (e: IOException) {
                errorMessage = e.message.toString()
            } catch (e: HttpException) {
                errorMessage = e.message.toString()
            } catch (e: Exception) {
                errorMessage = e.message.toString()
            }
        }
        // Before this course's request completes, this returns null.
        return courseAppliedStatus?.takeIf { it.first == id }?.second
    }

    /**
     * Delegates to the repository, which decides which response's code this is.
     */
    fun getCourseResponseStatusCode(): String? {
        return courseRepository.getCourseResponseStatusCode()
    }

    fun getCoursePagingList(): Flow<PagingData<Course>> {
        return coursePagingList
    }

    /**
     * Not cached, so each returned flow loads from the first page. The lambda reads tradeId,
     * searchText and candidateId each time a CourseSource is created, not when this method is
     * called.
     */
    fun getCoursePagingListWithOutCached(): Flow<PagingData<Course>> {
        return Pager(PagingConfig(pageSize = 20, prefetchDistance = 20)) {
            CourseSource(courseRepository, tradeId, searchText, candidateId)
        }.flow
    }
}
