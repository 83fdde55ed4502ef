/*
 * Feeds pages of courses to the Paging library, keyed by a zero-based page index with 20 items per
 * page. An empty searchText selects the trade-filtered listing; any other value, null included,
 * selects the candidate search. Each load sends the body's message to the repository before
 * checking success. Thrown exceptions and non-success responses both become LoadResult.Error.
 */
package com.obsaza.user.data.repository.course.paging

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import com.obsaza.user.data.model.training.Course
import com.obsaza.user.data.repository.course.CourseRepository
import java.util.UUID

class CourseSource(
    private val courseRepository: CourseRepository,
    private val tradeId: Int?,
    private var searchText: String?,
    private val candidateId: UUID?
) : PagingSource<Int, Course>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Course> {

        return try {
            val pageIndex = params.key ?: 0

            // A null searchText is not equal to "", so null goes to the search branch.
            val courseListResponse = if (searchText == "") {
                courseRepository.getCourses(pageIndex, 20, tradeId)
            } else {
                courseRepository.getAutoSearchOfCourseByCompanyNameCourseTradeCourseTitleEducationJobLocationJobState(
                    candidateId,
                    searchText,
                    pageIndex,
                    20
                )
            }


            val body = courseListResponse.body()
            println("courseListResponse $candidateId ok $searchText  $body checkeddone ${courseListResponse.body()?.message}")

            // Called before the success check. On a non-success response body() is null, so null
            // is stored.
            courseRepository.getCourseResponseStatusCode(courseListResponse.body()?.message)

            if (!courseListResponse.isSuccessful) {
                return LoadResult.Error(Exception("HTTP ${courseListResponse.code()}"))
            }

            // A successful response with a null body gives an empty page whose nextKey still advances.
            LoadResult.Page(
                data = courseListResponse.body()?.content ?: emptyList(),

                prevKey = if (pageIndex == 0) null else pageIndex - 1,

                nextKey = if (courseListResponse.body()?.last == true) null else pageIndex + 1

            )
        } catch (e: Exception) {
            return LoadResult.Error(e)
        }
    }


    override fun getRefreshKey(state: PagingState<Int, Course>): Int? {

        // Recovers the anchor page's own index. prevKey 2 gives 3; on the first page prevKey is
        // null, so nextKey 1 gives 0. If both are null, null is returned and load starts again at
        // page 0.
        return state.anchorPosition?.let { anchorPosition ->

            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)

                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }

    }
}
