/*
 * Holds Compose state for government job screens: a selected job (set directly or mapped from Job
 * or AllinJob), a job detail fetched by id, the trade list and the chosen trade id. Each network
 * call runs in viewModelScope on Dispatchers.IO. Failures are caught, and their message is written
 * to errorMessage instead of being rethrown. The unfiltered paged list is built once and cached,
 * while the trade-filtered list is rebuilt on each call and reads tradeId, so getTradeId should
 * run before that list is requested.
 */
package com.obsaza.user.ui.screens.governmentjob

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.obsaza.user.data.model.allTypeJob.AllinJob
import com.obsaza.user.data.model.government.GovernmentJob
import com.obsaza.user.data.model.job.Job
import com.obsaza.user.data.model.job.JobApplication
import com.obsaza.user.data.model.master.Master
import com.obsaza.user.data.repository.government.GovernmentJobRepository
import com.obsaza.user.data.repository.government.paging.GovernmentJobSource
import com.obsaza.user.data.repository.job.JobRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.IOException
import java.util.UUID
import javax.inject.Inject
import androidx.navigation.NavController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import retrofit2.HttpException

@HiltViewModel
class GovernmentJobViewModel @Inject constructor(
    private val jobRepository: JobRepository,
    private val governmentJobRepository: GovernmentJobRepository
) : ViewModel() {
    /**
     * Holds the last failure from any call here, as e.message.toString(), which gives "null" when
     * the exception has no message.
     */
    var errorMessage: String by mutableStateOf("")
    /**
     * Set only when createGovernmentJobApplication succeeds, and read back by that method after
     * its join.
     */
    private var message: String? =null
    /**
     * The job currently selected for display, written by the three allGovernmentJob-style setters
     * below.
     */
    var governmentJobs: GovernmentJob? by mutableStateOf(null)
        private set

    /**
     * Copies the same seventeen fields one for one, so a field added to GovernmentJob must be
     * mapped here and in the AllinJob converter.
     */
    private fun convertJobToGovernmentJob(job: Job): GovernmentJob {
        return GovernmentJob(
            id = job.id,
            companyName = job.companyName,
            jobTitle = job.jobTitle,
            deepLink = job.deepLink,
            trade = job.trade,
            location = job.location,
            experience = job.experience,
            education = job.education,
            salary = job.salary,
            logoVirtualPath = job.logoVirtualPath,
            jobDescription = job.jobDescription,
            bikeAndDl = job.bikeAndDl,
            typeOfWork = job.typeOfWork,
            createdAt = job.createdAt,
            numberOfOpenings = job.numberOfOpenings,
            jobThirdpartyApplyLink = job.jobThirdpartyApplyLink,
            jobPostingTypeId = job.jobPostingTypeId

        )
    }
    private fun convertAllTypeJobToGovernmentJob(job: AllinJob): GovernmentJob {
        return GovernmentJob(
            id = job.id,
            companyName = job.companyName,
            jobTitle = job.jobTitle,
            deepLink = job.deepLink,
            trade = job.trade,
            location = job.location,
            experience = job.experience,
            education = job.education,
            salary = job.salary,
            logoVirtualPath = job.logoVirtualPath,
            jobDescription = job.jobDescription,
            bikeAndDl = job.bikeAndDl,
            typeOfWork = job.typeOfWork,
            createdAt = job.createdAt,
            numberOfOpenings = job.numberOfOpenings,
            jobThirdpartyApplyLink = job.jobThirdpartyApplyLink,
            jobPostingTypeId = job.jobPostingTypeId

        )
    }
    fun allGovernmentJob(governmentJob: GovernmentJob) {
        governmentJobs = governmentJob
    }

    /**
     * A null job clears the selection rather than keeping the previous one.
     */
    fun allGovernmentJobByJob(job: Job?) {
        governmentJobs = job?.let { convertJobToGovernmentJob(it) }
    }

    fun allTypeToGovernmentJobByJob(job: AllinJob?) {
        governmentJobs = job?.let { convertAllTypeJobToGovernmentJob(it) }
    }

    /**
     * Filled by getGovernmentJobById; it stays null until that fetch succeeds.
     */
    var govtJobResponse: GovernmentJob? by mutableStateOf(null)

    // Set by a government job card's button; disabledNavigation blocks repeat taps while it opens.
    var jobId = ""
    var navController: NavController? = null
    var disabledNavigation = false

    /**
     * Null means no trade filter when passed to GovernmentJobSource.
     */
    var tradeId by mutableStateOf<Int?>(null)

    /**
     * A null trade is ignored, so the previous tradeId stays in place.
     */
    fun getTradeId(trade: Master?) {
        if (trade != null) {
            tradeId = trade.id
        }
    }

    var govtJobTradeListResponse: List<Master> by mutableStateOf(emptyList())

    /**
     * Replaces the whole trade list on success; on failure the old list is kept.
     */
    fun getGovtJobTradeList() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                govtJobTradeListResponse = jobRepository.getGovtJobTradeList()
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
     * Suspends until the repository call has finished. It returns the server's message on success;
     * on failure the error goes to errorMessage instead.
     */
    suspend fun createGovernmentJobApplication(jobApplication: JobApplication): String? {
        val job = viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = jobRepository.createJobApplication(jobApplication)
                message = response.message
            } catch (e: IOException) {
                errorMessage = e.message.toString()
            } catch (e: HttpException) {
                errorMessage = e.message.toString()
            } catch (e: Exception) {
                errorMessage = e.message.toString()
            }
        }
        // Wait for the request so the server's message can be returned
        job.join()
        return message
    }

    /**
     * Results arrive asynchronously, so callers should observe govtJobResponse instead of reading
     * it right after this call.
     */
    fun getGovernmentJobById(jobId: UUID) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                govtJobResponse = governmentJobRepository.getGovtJobByJobId(jobId)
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
     * Created once per ViewModel with a null trade, and cachedIn keeps loaded pages across
     * recomposition and configuration changes. Each page holds 20 items, and the next page is
     * fetched when the user is within 20 items of the loaded end.
     */
    val governmentJobPagingList: Flow<PagingData<GovernmentJob>> = Pager(
        config = PagingConfig(
            pageSize = 20,
            prefetchDistance = 20
        ),
        pagingSourceFactory = {GovernmentJobSource(governmentJobRepository,null)}
    ).flow.cachedIn(viewModelScope)

    /**
     * Builds a new Pager and flow on every call, with no cache. The factory lambda reads tradeId
     * each time it creates a source, so a refresh picks up the current trade filter.
     */
    fun getGovernmentPagingListWithOutCached(): Flow<PagingData<GovernmentJob>> = Pager(
        config = PagingConfig(
            pageSize = 20,
            prefetchDistance = 20
        ),
        pagingSourceFactory = {GovernmentJobSource(governmentJobRepository,tradeId)}
    ).flow


}
