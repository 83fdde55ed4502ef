/*
 * Declares the course data operations: paged course listing by trade, paged free-text search for a
 * candidate, text suggestions, lookup by id, the trade list, and application creation and
 * applied-status checks. Two members share the name getCourseResponseStatusCode: a suspend
 * overload that takes a String, and a non-suspend one that returns a String.
 */
package com.obsaza.user.data.repository.course

import com.obsaza.user.data.model.master.Master
import com.obsaza.user.data.model.training.Course
import com.obsaza.user.data.model.training.CourseApplication
import com.obsaza.user.data.model.training.CourseApplicationResponse
import com.obsaza.user.data.model.training.CourseAppliedStatus
import com.obsaza.user.data.model.training.CourseListResponse
import retrofit2.Response
import java.util.UUID

interface CourseRepository {

    /**
     * pageNumber and size are passed through as given, and the raw Response comes back so callers
     * can check the HTTP status themselves.
     */
    suspend fun getCourses(
        pageNumber: Int,
        size: Int,
        tradeId: Int?
    ): Response<CourseListResponse>

    suspend fun createCourseApplication(courseApplication: CourseApplication?): CourseApplicationResponse

    suspend fun getSuggestion(text: String?): List<String>

    suspend fun getCourseByCourseId(courseId: UUID?): Course?

    suspend fun getCourseTradeList(): List<Master>
    suspend fun getCourseAppliedStatus(id: UUID?, candidateId: UUID?): CourseAppliedStatus
    suspend fun getCourseResponseStatusCode(statusCode: String?)
    fun getCourseResponseStatusCode(): String?
    suspend fun getAutoSearchOfCourseByCompanyNameCourseTradeCourseTitleEducationJobLocationJobState(
        candidateId: UUID?,
        searchText: String?,
        pageNumber: Int?,
        size: Int?

    ): Response<CourseListResponse>
}
