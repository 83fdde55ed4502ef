/*
 * Holds the state of the job screens for Compose and fetches it through JobRepository, launching
 * each request on viewModelScope with the IO dispatcher. Most fetch methods assign their result to
 * a mutableStateOf property that the UI observes. On an IOException, HttpException or any other
 * exception they copy the exception's message into errorMessage instead. Search text goes from
 * getSearchTextForJobFilter into a MutableStateFlow, is debounced and deduplicated, and each new
 * value builds a fresh Pager whose JobSource reads tradeId and candidateId when it is created.
 * createJobApplication and createJobReport suspend until their request ends and return the shared
 * message field.
 */
package com.obsaza.user.ui.screens.job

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
import com.obsaza.user.data.model.job.AppRating
import com.obsaza.user.data.model.job.AppliedJob
import com.obsaza.user.data.model.job.ImageSlider
import com.obsaza.user.data.model.job.Job
import com.obsaza.user.data.model.job.JobApplication
import com.obsaza.user.data.model.job.JobReport
import com.obsaza.user.data.model.job.OnBoardingVideo
import com.obsaza.user.data.model.master.Master
import com.obsaza.user.data.model.walkIn.WalkinJob
import com.obsaza.user.data.repository.job.JobRepository
import com.obsaza.user.data.repository.job.paging.AppliedJobSource
import com.obsaza.user.data.repository.job.paging.JobSource
import com.obsaza.user.ui.screens.home.AppReviewStatusCallback
import java.io.IOException
import java.util.UUID
import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch
import retrofit2.HttpException

/**
 * jobRepository is internal, so code in the same module can reach the repository directly as well
 * as through these wrappers.
 */
@HiltViewModel
class JobViewModel @Inject constructor(
    internal val jobRepository: JobRepository,
    context: MainActivity
) : ViewModel() {

    // The job asked for, with its status, so one job never shows another's.
    private var jobAppliedStatus: Pair<UUID, Boolean?>? by mutableStateOf(null)
    /**
     * Starts false and is overwritten with the server's eligibility in getAppRatingReviewStatus.
     * It is read only there, to decide whether to call the callback.
     */
    private var appReviewStatus: Boolean? = false
    /**
     * Shared by createJobApplication, createJobReport and createAppRating. Each one overwrites it,
     * so it holds whatever the last of them wrote.
     */
    private var message: String? = null
    /**
     * Every catch block writes e.message.toString() here. A null exception message becomes the
     * text "null", because Kotlin's toString on a null receiver returns that string.
     */
    var errorMessage by mutableStateOf("")

    /**
     * Banner images from getImageSlider. The list stays empty until a call succeeds, and it keeps
     * its old value when a later call fails, since only the success path assigns it.
     */
    var imageSliderResponse by mutableStateOf<List<ImageSlider>>(emptyList())
    /**
     * Filled by getOnBoardingVideo and getHelpVideos. Like the other lists, each one is replaced
     * only when its request succeeds.
     */
    var videoSliderResponse by mutableStateOf<List<OnBoardingVideo>>(emptyList())
    var helpVideosResponse by mutableStateOf<List<OnBoardingVideo>>(emptyList())

    /**
     * Filled by getSimilarJobsRecommendation and getMoreJobsRecommendation for the jobId passed to
     * each call.
     */
    var similarJobsRecommendationResponse by mutableStateOf<List<Job>>(emptyList())
    var moreJobsRecommendationResponse by mutableStateOf<List<Job>>(emptyList())
    var appiledJobsResponse by mutableStateOf<List<AppliedJob>>(emptyList())
    /**
     * Only replaced by a response whose text still matches latestSuggestionText. See
     * getSuggestion.
     */
    var suggestionList by mutableStateOf<List<String>>(emptyList())

    /**
     * Volatile, so that the check on an IO thread in getSuggestion sees the text most recently
     * written by a caller on another thread.
     */
    @Volatile
    private var latestSuggestionText: String? = null

    /**
     * Trade masters from getTradeList.
     */
    var tradeListResponse by mutableStateOf<List<Master>>(emptyList())
    var walk_inJObResponse by mutableStateOf<List<WalkinJob>>(listOf())
    var allJobScreen by mutableStateOf<String>("")
    /**
     * The private setter means outside code changes this only through allJob or allTypeJobsJob.
     */
    var jobs by mutableStateOf<Job?>(null)
        private set
    /**
     * Set directly by getAllAppliedJob; no request is made for it.
     */
    var appliedJobInDetails by mutableStateOf<AppliedJob?>(null)

    /**
     * Report reasons from getJobReportMaster_2.
     */
    var jobReportMaster by mutableStateOf(emptyList<Master>())

    /**
     * Both values mirror what getSearchTextForJobFilter received. createPager reads candidateId
     * each time it creates a JobSource.
     */
    var searchText by mutableStateOf("")
    var candidateId by mutableStateOf(UUID.fromString("00000000-0000-0000-0000-000000000000"))

    /**
     * Kotlin runs init blocks and property initializers in declaration order. This block therefore
     * runs before jobPagingList, searchTextInput and debouncedSearchText below are set, and
     * getwalkinJobList reads none of them.
     */
    init {
        getwalkinJobList()
    }

    /**
     * Unfiltered feed: no trade, no candidate and empty search text. With pageSize 20 and
     * prefetchDistance 20, the next page is requested once the UI is within 20 items of the loaded
     * end. cachedIn keeps the loaded pages for every collector for as long as viewModelScope
     * lives.
     */
    val jobPagingList = Pager(
        PagingConfig(pageSize = 20, prefetchDistance = 20),
        pagingSourceFactory = { JobSource(jobRepository = jobRepository, tradeId = null, searchText = "", candidateId = null) }
    ).flow
        .cachedIn(viewModelScope)


    /**
     * lazy is required here: debouncedSearchText is declared further down, so an eager initializer
     * would read it before it is assigned. The lambda runs on first access, after construction has
     * finished.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val getJobPagingListWithDebounce by lazy {
        debouncedSearchText
            .distinctUntilChanged()
            .flatMapLatest { searchText ->
                createPager(searchText = searchText).flow
            }
            .cachedIn(viewModelScope)
    }

    fun getAllAppliedJob(allAppliedJob: AppliedJob?) {
        appliedJobInDetails = allAppliedJob
    }

    /**
     * Copies the listed AllinJob properties by name into a Job. This lets screens that read jobs
     * show an item from either list type.
     */
    private fun convertAllTypeJobToPrivateJob(job: AllinJob): Job {
        return Job(
            id = job.id,
            companyName = job.companyName,
            jobTitle = job.jobTitle,
            deepLink = job.deepLink,
            trade = job.trade,
            location = job.location,
            experience = job.experience,
            education = job.education,
            salary = job.salary,
            employer = job.employer,
            jobTiming = job.jobTiming,
            jobShift = job.jobShift,
            perksbenefits = job.perksbenefits,
            logoVirtualPath = job.logoVirtualPath,
            jobDescription = job.jobDescription,
            bikeAndDl = job.bikeAndDl,
            typeOfWork = job.typeOfWork,
            createdAt = job.createdAt,
            employerPhoneNo = job.employerPhoneNo,
            phoneNoOption = job.phoneNoOption,
            videoVirtualPath = job.videoVirtualPath,
            numberOfOpenings = job.numberOfOpenings,
            jobThirdpartyApplyLink = job.jobThirdpartyApplyLink,
            jobPostingTypeId = job.jobPostingTypeId
        )
    }

    fun allJob(job: Job?) {
        jobs = job
    }

    /**
     * A null argument clears jobs to null, because let is skipped.
     */
    fun allTypeJobsJob(job: AllinJob?) {
        jobs = job?.let { convertAllTypeJobToPrivateJob(it) }
    }

    /**
     * getTradeId ignores null, so a trade chosen earlier stays in effect. A new tradeId reaches
     * only JobSources created after the change, for example on the next refresh of a pager built
     * by createPager.
     */
    var tradeId by mutableStateOf<Int?>(null)
    fun getTradeId(trade: Master?) {
        if (trade != null) {
            tradeId = trade.id
        }
    }

    /**
     * Starts as "". A StateFlow already drops an assignment equal to its current value.
     */
    private val searchTextInput = MutableStateFlow("")

    /**
     * Writes the flow that drives debounced paging and the Compose state that the text field
     * shows. A null candidateId keeps the previously stored one.
     */
    fun getSearchTextForJobFilter(candidateId: UUID?, searchText: String) {
        searchTextInput.value = searchText
        this.searchText = searchText
        if (candidateId != null) {
            println("HelloInJobVewModel, $searchText")
            this.candidateId = candidateId
        }
    }


    /**
     * debounce(300) emits only after 300 ms without a new value. For example, "a", "ab" and "abc"
     * typed 100 ms apart produce a single "abc" 300 ms after the last keystroke.
     */
    @OptIn(ExperimentalCoroutinesApi::class, FlowPreview::class)
    private val debouncedSearchText =
        searchTextInput.debounce(300).distinctUntilChanged()

    /**
     * Same chain as getJobPagingListWithDebounce but without cachedIn. Each call returns a new
     * flow, so each collector drives its own pagers.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun getJobPagingListWithOutCached() = debouncedSearchText.flatMapLatest { searchText ->
        createPager(searchText).flow
    }

    /**
     * searchText is fixed for the life of this Pager. tradeId and candidateId are read again each
     * time the factory makes a PagingSource, so a refresh picks up their current values.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    internal fun createPager(searchText: String) =
        Pager(
            config = PagingConfig(pageSize = 20, prefetchDistance = 20),
            pagingSourceFactory = {
                JobSource(
                    jobRepository = jobRepository,
                    tradeId = tradeId,
                    searchText = searchText,
                    candidateId = candidateId
                )
            }
        )

    /**
     * join suspends the caller until the request finishes, so the returned message comes from this
     * request. On any failure, message is cleared to null and errorMessage is set instead.
     */
    suspend fun createJobApplication(jobApplication: JobApplication): String? {

        viewModelScope.launch(Dispatchers.IO) {
            message = null
            try {
                val response = jobRepository.createJobApplication(jobApplication = jobApplication)
                // A null response leaves message null, the same as a failure.
                message = response?.message
            } catch (e: IOException) {
                errorMessage = e.message.toString()
            } catch (e: HttpException) {
                errorMessage = e.message.toString()
            } catch (e: Exception) {
                errorMessage = e.message.toString()
            }
        }.join()
        return message
    }

    fun getImageSlider() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = jobRepository.getBannerImage()
                imageSliderResponse = response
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
     * Only the first fetch's result is stored. If the second fetch in the log line throws,
     * videoSliderResponse has already been assigned and stays, while errorMessage is still set.
     */
    fun getOnBoardingVideo() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                println("VideoSliderResponse1 ")
                val response = jobRepository.getOnBoardingVideo()
                videoSliderResponse = response
                // Logs the result of a second fetch
                println("VideoSliderResponse2 ${jobRepository.getOnBoardingVideo()}")
            } catch (e: IOException) {
                errorMessage = e.message.toString()
            } catch (e: HttpException) {
                errorMessage = e.message.toString()
            } catch (e: Exception) {
                errorMessage = e.message.toString()
            }
        }
    }


    fun getHelpVideos() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                println("helpVideosResponse2 ")
                val response = jobRepository.getHelpVideos()
                helpVideosResponse = response
                println("helpVideosResponse2 $helpVideosResponse")
            } catch (e: IOException) {
                errorMessage = e.message.toString()
            } catch (e: HttpException) {
                errorMessage = e.message.toString()
            } catch (e: Exception) {
                errorMessage = e.message.toString()
            }
        }
    }


    fun getTradeList() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = jobRepository.getTradeList()
                tradeListResponse = response
                println("${tradeListResponse}  TradeListResponse")
            } catch (e: IOException) {
                errorMessage = e.message.toString()
            } catch (e: HttpException) {
                errorMessage = e.message.toString()
            } catch (e: Exception) {
                errorMessage = e.message.toString()
            }
        }
    }

    fun getwalkinJobList() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                println("get walkin jobs method calling.")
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
     * Replaces the similar-jobs list with the result for this jobId.
     */
    fun getSimilarJobsRecommendation(jobId: UUID) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = jobRepository.getSimilarJobsRecommendation(jobId)
                similarJobsRecommendationResponse = response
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
     * latestSuggestionText is written on the caller's thread before the launch. Each reply is kept
     * only if its text is still the latest: if "ab" and then "abc" are requested and the "ab"
     * reply arrives last, that reply is dropped. A failure still sets errorMessage whether or not
     * the request is stale.
     */
    fun getSuggestion(Text: String) {
        latestSuggestionText = Text
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = jobRepository.getSuggestion(Text)
                if (Text == latestSuggestionText) {
                    suggestionList = response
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

    /**
     * Replaces the more-jobs list with the result for this jobId.
     */
    fun getMoreJobsRecommendation(jobId: UUID) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = jobRepository.getMoreJobsRecommendation(jobId)
                moreJobsRecommendationResponse = response
                println("getMoreJobsRecommendation ${similarJobsRecommendationResponse.map { it.companyName }}")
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
     * Loads the report reasons into jobReportMaster for the report UI.
     */
    fun getJobReportMaster_2() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val newData = jobRepository.getJobReportMaster()
                jobReportMaster = newData
                println("job report master ${jobReportMaster.map { it.masterName }}")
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
     * Suspends until the request ends, like createJobApplication. message is not cleared first, so
     * after a failure this returns whatever message held before the call.
     */
    suspend fun createJobReport(jobReport: JobReport): String? {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = jobRepository.createJobReport(jobReport = jobReport)
                // Stores the string form of the whole response object, not a field of it.
                message = response?.toString()
            } catch (e: IOException) {
                errorMessage = e.message.toString()
            } catch (e: HttpException) {
                errorMessage = e.message.toString()
            } catch (e: Exception) {
                errorMessage = e.message.toString()
            }
        }.join()
        return message
    }

    /**
     * The launched job is not joined, so this returns as soon as the coroutine starts and message
     * is written later.
     */
    suspend fun createAppRating(appRating: AppRating) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = jobRepository.createAppRating(appRating = appRating)
                message = response?.toString()

                println("$message  messagechecking")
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
     * Filled by getJobByJobId, and kept separate from jobs, which callers set directly.
     */
    var jobResponse by mutableStateOf<Job?>(null)

    fun getJobByJobId(jobId: UUID) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = jobRepository.getJobByJobId(jobId = jobId)
                jobResponse = response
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
     * The value is returned right after launching, usually before the new request has stored
     * anything. The result is therefore the status saved by an earlier call for the same jobId, or
     * null. For example, the first call for job A returns null; once (A, true) is stored, a later
     * call for A returns true.
     */
    fun getAppliedJobStatus(jobId: UUID, candidateId: UUID?): Boolean? {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = jobRepository.getAppliedJobStatus(jobId, candidateId)
                jobAppliedStatus = jobId to response.appliedJob
            } catch (e: IOException) {
                errorMessage = e.message.toString()
            } catch (e: HttpException) {
                errorMessage = e.message.toString()
            } catch (e: Exception) {
                errorMessage = e.message.toString()
            }
        }
        // takeIf drops a stored status that belongs to a different job, so the caller gets null
        // rather than that job's value.
        return jobAppliedStatus?.takeIf { it.first == jobId }?.second
    }

    /**
     * Passes straight through to the repository; nothing is cached in this class.
     */
    fun getJobResponseStatusCode(): Int? {
        return jobRepository.getJobResponseStatusCode()
    }

    fun getSearchResponse(): String {
        return jobRepository.getSearchResponse()
    }

    /**
     * The callback runs on the IO dispatcher thread, and only when the eligibility is non-null. A
     * failure sets errorMessage and never calls the callback.
     */
    fun getAppRatingReviewStatus(candidateId: UUID?, callBack: AppReviewStatusCallback) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = jobRepository.getAppReviewStatus(candidateId)
                appReviewStatus = response.appReviewEligibility
                appReviewStatus?.let { callBack.onSuccess(it) }
            } catch (e: IOException) {
                errorMessage = e.message.toString()
            } catch (e: HttpException) {
                errorMessage = e.message.toString()
            } catch (e: Exception) {
                errorMessage = e.message.toString()
            }
        }
    }

    // A new pager is built on every access
    val appliedJobPagingList: Flow<PagingData<AppliedJob>>
        get() = Pager(
            PagingConfig(pageSize = 20, prefetchDistance = 20),
            pagingSourceFactory = {
                println("$candidateId, 20 ,20  oooooooooooooooppppppppppp")
                AppliedJobSource(jobRepository = jobRepository, candidateId = candidateId)
            }
        ).flow
}
