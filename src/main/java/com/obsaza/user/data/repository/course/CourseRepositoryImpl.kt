/*
 * Implements CourseRepository by passing each call straight to CourseService. The exception is
 * lookup by id, which turns failures into a null result plus a stored message. Two pieces of
 * mutable state live here. errorMessage is Compose snapshot state, so UI that reads it recomposes
 * when it changes. courseStatusCode is a plain field: the suspend getCourseResponseStatusCode
 * overload writes it and the non-suspend one reads it. CourseSource writes it on every page load,
 * so a reader sees the message from the most recent response.
 */
package com.obsaza.user.data.repository.course

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.obsaza.user.data.model.master.Master
import com.obsaza.user.data.model.training.Course
import com.obsaza.user.data.model.training.CourseApplication
import com.obsaza.user.data.model.training.CourseApplicationResponse
import com.obsaza.user.data.model.training.CourseAppliedStatus
import com.obsaza.user.data.model.training.CourseListResponse
import com.obsaza.user.data.network.training.CourseService
import retrofit2.HttpException
import retrofit2.Response
import java.io.IOException
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.CancellationException

class CourseRepositoryImpl @Inject constructor(private val courseService: CourseService) :
    CourseRepository {
    /**
     * Starts empty and only getCourseByCourseId writes it. It is not cleared after a later
     * success, so it keeps the last failure's message.
     */
    var errorMessage: String by mutableStateOf("")
    /**
     * Null until the first write, after which the last write wins.
     */
    var courseStatusCode: String? = null
    override suspend fun getCourses(
        pageNumber: Int,
        size: Int,
        tradeId: Int?
    ): Response<CourseListResponse> {
        return courseService.getCourses(pageNumber, size, tradeId)
    }

    override suspend fun createCourseApplication(courseApplication: CourseApplication?): CourseApplicationResponse {
        // Unlike getCourseByCourseId, any exception from the service reaches the caller here.
        return courseService.createCourseApplication(courseApplication)
    }

    override suspend fun getSuggestion(text: String?): List<String> {
        return courseService.getSuggestion(text)
    }

    /**
     * Lookup failures never reach the caller. Any exception but cancellation is caught, its
     * message is kept in errorMessage, and null is returned.
     */
    override suspend fun getCourseByCourseId(courseId: UUID?): Course? {
        var course: Course? = null

        try {

            course = courseService.getCourseByCourseId(courseId)

        } catch (e: CancellationException) {
            // Rethrown so that coroutine cancellation stops the caller instead of being turned
            // into a null course.
            throw e
        } catch (e: IOException) {

            // A null exception message is stored as the text "null", because toString on a null
            // String? yields that.
            errorMessage = e.message.toString()

        } catch (e: HttpException) {

            errorMessage = e.message.toString()
        } catch (e: Exception) {

            errorMessage = e.message.toString()
        }

        return course
    }

    override suspend fun getCourseTradeList(): List<Master> {
        return courseService.getCourseTradeList()
    }

    override suspend fun getCourseAppliedStatus(
        id: UUID?,
        candidateId: UUID?
    ): CourseAppliedStatus {
        return courseService.getCourseAppliedStatus(id, candidateId)
    }

    override suspend fun getCourseResponseStatusCode(statusCode: String?) {

        // Despite its name, this overload only records the value for the getter below.
        courseStatusCode = statusCode

    }

    override fun getCourseResponseStatusCode(): String? {

        // Returns whatever value was last passed to the overload above, or null if nothing has
        // been passed yet.
        return courseStatusCode
    }

    override suspend fun getAutoSearchOfCourseByCompanyNameCourseTradeCourseTitleEducationJobLocationJobState(
        candidateId: UUID?,
        searchText: String?,
        pageNumber: Int?,
        size: Int?
    ): Response<CourseListResponse> {
        return courseService.getAutoSearchOfCourseByCompanyNameCourseTradeCourseTitleEducationJobLocationJobState(
            candidateId,
            searchText,
            pageNumber,
            size
        )
    }
}
