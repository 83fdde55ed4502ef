/*
 * Retrofit declarations for training courses: text search, paged listing by optional trade, course
 * detail, application, applied-status check, suggestions and the course trade list. The search and
 * listing calls return Response, so callers read the status and body themselves; the others return
 * the parsed model and throw on a non-success status.
 */
package com.obsaza.user.data.network.training

import com.obsaza.user.data.model.master.Master
import com.obsaza.user.data.model.training.Course
import com.obsaza.user.data.model.training.CourseApplication
import com.obsaza.user.data.model.training.CourseApplicationResponse
import com.obsaza.user.data.model.training.CourseAppliedStatus
import com.obsaza.user.data.model.training.CourseListResponse

import java.util.UUID

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface
CourseService {

    // Every parameter is nullable and any null one is left out of the query; this search uses the
    // v2 path, unlike the listing below.
    @GET("v2/courses/search")
    suspend fun getAutoSearchOfCourseByCompanyNameCourseTradeCourseTitleEducationJobLocationJobState(
        @Query("candidateId") candidateId: UUID?,
        @Query("searchText") searchText: String?,
        @Query("page") pageNumber: Int?,
        @Query("size") size: Int?,
    ): Response<CourseListResponse>

    @GET("courses")
    suspend fun getCourses(
        @Query("page") pageNumber: Int,
        @Query("size") size: Int,
        @Query("tradeId") tradeId: Int?,
    ): Response<CourseListResponse>

    @GET("courses/{courseId}")
    suspend fun getCourseByCourseId(@Path("courseId")courseId: UUID?): Course

    @POST("courses-applications")
    suspend fun createCourseApplication(@Body courseApplication: CourseApplication?): CourseApplicationResponse

    @GET("courses/applied-course")
    suspend fun getCourseAppliedStatus(@Query("courseId") courseId: UUID?, @Query("candidateId") candidateId: UUID?): CourseAppliedStatus

    // Suggestions come from a public path, while JobService fetches its suggestions from a path
    // without that prefix.
    @GET("public/courses/search/suggestion")
    suspend fun getSuggestion(
        @Query("searchText") searchText: String?,
    ): List<String>

    @GET("master/trade?type=course")
    suspend fun getCourseTradeList(): List<Master>
}
