/*
 * Holds the Compose-observable state for the walk-in job screens. Three sources feed this state: a
 * paged stream of walk-in jobs built from the repository through WalkInJobSource, a single job
 * fetched by id, and a selected job. The selected job can be set directly from a WalkinJob, or
 * copied field by field from a Job or an AllinJob. A failed fetch leaves the job state as it was
 * and stores only the exception text in errorMessage for the UI to show.
 */
package com.obsaza.user.ui.screens.walkIn

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn

import com.obsaza.user.MainActivity
import com.obsaza.user.data.model.allTypeJob.AllinJob
import com.obsaza.user.data.model.job.Job
import com.obsaza.user.data.model.walkIn.WalkinJob
import com.obsaza.user.data.repository.walkIn.WalkInJobRepository
import com.obsaza.user.data.repository.walkIn.paging.WalkInJobSource

import java.io.IOException
import java.util.UUID

import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import retrofit2.HttpException

@HiltViewModel
class WalkInJobViewModel @Inject constructor(private val walkInJobRepository: WalkInJobRepository,
                                             context: MainActivity): ViewModel() {


    /**
     * Starts as an empty list; changes to it recompose any reader.
     */
    var walk_inJObResponse by mutableStateOf(listOf<WalkinJob>())

    /**
     * Empty until a fetch fails; a later successful fetch does not reset it.
     */
    var errorMessage by mutableStateOf("")

    /**
     * Stays null until getWalkInJobById succeeds; a failed call keeps whatever value was there
     * before.
     */
    var walkInJobResponse by mutableStateOf<WalkinJob?>(null)

    // The walk-in job whose Apply button was last tapped.
    var anyPreviousJob by mutableStateOf<WalkinJob?>(null)


    /**
     * Selected job, writable from outside only through the three setter methods below.
     */
    var walkInJobs by mutableStateOf<WalkinJob?>(null)
        private set

    /**
     * Both converters copy the same fields in the same order into a new WalkinJob, so a field
     * added to one mapping must be added to the other.
     */
    private fun convertJobToWalkinJob(job: Job): WalkinJob {
        // Map the fields from Job to WalkinJob
        return WalkinJob(
            id = job.id,
            companyName = job.companyName,
            jobTitle = job.jobTitle,
            deepLink = job.deepLink,
            trade = job.trade,
            location = job .location,
            experience = job .experience,
            education = job .education,
            salary = job.salary,
            logoVirtualPath = job.logoVirtualPath,
            jobDescription = job.jobDescription,
            bikeAndDl = job.bikeAndDl,
            typeOfWork = job .typeOfWork,
            createdAt = job.createdAt,
            numberOfOpenings = job.numberOfOpenings,
            jobThirdpartyApplyLink = job.jobThirdpartyApplyLink,
            jobPostingTypeId = job.jobPostingTypeId,
            walkInInterviewDescription = job.walkInInterviewDescription,
            employer = job.employer,
            currentSalary = job  .currentSalary,
            jobTiming = job  .jobTiming,
            jobShift = job  .jobShift,
            perksbenefits = job  .perksbenefits,
            employerPhoneNo = job.employerPhoneNo,
            phoneNoOption = job.phoneNoOption,
            videoVirtualPath = job.videoVirtualPath
        )
    }
    private fun convertAllTypeJobToWalkinJob(job: AllinJob): WalkinJob {
        // Map the fields from AllinJob to WalkinJob
        return WalkinJob(
            id = job.id,
            companyName = job.companyName,
            jobTitle = job.jobTitle,
            deepLink = job.deepLink,
            trade = job.trade,
            location = job .location,
            experience = job .experience,
            education = job .education,
            salary = job.salary,
            logoVirtualPath = job.logoVirtualPath,
            jobDescription = job.jobDescription,
            bikeAndDl = job.bikeAndDl,
            typeOfWork = job .typeOfWork,
            createdAt = job.createdAt,
            numberOfOpenings = job.numberOfOpenings,
            jobThirdpartyApplyLink = job.jobThirdpartyApplyLink,
            jobPostingTypeId = job.jobPostingTypeId,
            walkInInterviewDescription = job.walkInInterviewDescription,
            employer = job.employer,
            currentSalary = job  .currentSalary,
            jobTiming = job  .jobTiming,
            jobShift = job  .jobShift,
            perksbenefits = job  .perksbenefits,
            employerPhoneNo = job.employerPhoneNo,
            phoneNoOption = job.phoneNoOption,
            videoVirtualPath = job.videoVirtualPath
        )
    }
    /**
     * Stores the given instance itself, with no copy.
     */
    fun allWalkInJobs(walkInJob: WalkinJob) {
        walkInJobs = walkInJob
    }

    fun allWalkInJobsJob(job: Job?) {
        // A null job clears the selection rather than keeping the previous one.
        walkInJobs = job?.let { convertJobToWalkinJob(it) }
    }

    fun allTypeWalkInJobsJob(job: AllinJob?) {
        walkInJobs = job?.let { convertAllTypeJobToWalkinJob(it) }
    }


    /**
     * Each page asks for 20 items, with no placeholder slots for unloaded rows. The factory builds
     * a fresh WalkInJobSource every time paging invalidates. cachedIn keeps loaded pages in
     * viewModelScope, so new collectors reuse them for as long as this ViewModel lives.
     */
    val walkInJobPagingList = Pager(
        config = PagingConfig(pageSize = 20, enablePlaceholders = false),
        pagingSourceFactory = {
            WalkInJobSource(
                walkInJobRepository
            )
        }
    ).flow.cachedIn(viewModelScope)

    /**
     * Returns at once; the result arrives later in walkInJobResponse, or as text in errorMessage.
     */
    fun getWalkInJobById(jobId: UUID) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // If the call throws, this assignment never happens, so the old response stays
                // visible.
                walkInJobResponse = walkInJobRepository.getWalkInJobByJobId(jobId)
            } catch (e: IOException) {
                // A null exception message becomes the text "null" through toString.
                errorMessage = e.message.toString()
            } catch (e: HttpException) {
                errorMessage = e.message.toString()
            } catch (e: Exception) {
                // Catches any remaining exception type with the same handling as the two cases
                // above.
                errorMessage = e.message.toString()
            }
        }
    }

}
