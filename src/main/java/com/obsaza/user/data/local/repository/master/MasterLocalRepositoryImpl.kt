/*
 * Keeps several reference lists in a local database and fills each one from a remote profile
 * service when the stored list comes back empty. Each category pairs a getter with a suspend
 * loader. The getter wraps the DAO's flow with an onEach hook, and the loader fetches, shuffles
 * and writes. Reading drives writing: a collector that receives an empty list suspends while the
 * loader runs. Loaders swallow every failure except cancellation and write its message into one
 * errorMessage shared by all categories, so the newest failure overwrites older ones.
 */
package com.obsaza.user.data.local.repository.master

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.obsaza.user.data.local.dao.master.MasterDao
import com.obsaza.user.data.model.master.Master
import com.obsaza.user.data.network.profile.ProfileService
import com.obsaza.user.data.repository.datastore.DatastoreRepository
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import retrofit2.HttpException

class MasterLocalRepositoryImpl @Inject constructor(
    private val masterDao: MasterDao,
    private val profileService: ProfileService,
    private val datastoreRepository: DatastoreRepository
) : MasterLocalRepository {

    /**
     * Compose snapshot state, so a composable reading it recomposes when a loader records a
     * failure. It starts empty. A null exception message is stored as the text "null", because
     * toString is called on it.
     */
    var errorMessage by mutableStateOf("")

    override suspend fun addMaster(master: List<Master>) {

    }

    /**
     * Returns the DAO flow with a refill hook, or null if building it throws, so the inferred type
     * is a nullable Flow. The operators are lazy, so the catch covers only construction of the
     * flow; exceptions raised while collecting reach the collector.
     */
    override fun getLocalMasterTrade() = try {
        masterDao.getMasterTrade().map { it }.onEach {
            // Runs in the collector's coroutine before the list goes downstream, so the collector
            // waits for the network round trip. Example: on first launch with an empty table, []
            // arrives, addMasterTrade fetches and stores, and then that same [] is delivered.
            if (it.isEmpty()) addMasterTrade()
        }
    } catch (e: IOException) {
        errorMessage = e.message.toString()
        null
    } catch (e: HttpException) {
        errorMessage = e.message.toString()
        null
    } catch (e: Exception) {
        errorMessage = e.message.toString()
        null
    }

    /**
     * Fetch-and-store for the trade list. It returns nothing, so its outcome is visible only
     * through the DAO flow or errorMessage.
     */
    override suspend fun addMasterTrade() {
        try {
            // shuffled returns a new list in random order, so each refill writes rows in a
            // different order; for example, [A, B, C] may become [C, A, B].
            val response = profileService.getMasterTrade().shuffled()
            // The insert runs even for an empty response. The update call below runs only when at
            // least one item came back.
            masterDao.addMaster(response)
            if (response.isNotEmpty()) {
                masterDao.updateMasterTrade(response)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: IOException) {
            // All three branches store the message the same way. The refill is dropped, and
            // nothing here schedules a retry.
            errorMessage = e.message.toString()
        } catch (e: HttpException) {
            errorMessage = e.message.toString()
        } catch (e: Exception) {
            errorMessage = e.message.toString()
        }
    }

    /**
     * Unlike the sibling getters, this one has no try wrapper. Construction errors propagate, and
     * the return type is a non-null Flow.
     */
    override fun getLocalMasterEducation() =
        masterDao.getMasterEducation().map { it }.onEach {
            // The same empty-list trigger as the trade getter, refilling through
            // addMasterEducation.
            if (it.isEmpty()) addMasterEducation()
        }

    /**
     * Follows the addMasterTrade sequence using the education endpoint and the education update.
     */
    override suspend fun addMasterEducation() {
        try {
            val response = profileService.getMasterEducation().shuffled()
            masterDao.addMaster(response)
            if (response.isNotEmpty()) {
                masterDao.updateMasterEducation(response)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: IOException) {
            errorMessage = e.message.toString()
        } catch (e: HttpException) {
            errorMessage = e.message.toString()
        } catch (e: Exception) {
            errorMessage = e.message.toString()
        }
    }

    /**
     * Experience getter; it has the same nullable return and construction-only catch as
     * getLocalMasterTrade.
     */
    override fun getLocalMasterExperience() = try {
        masterDao.getMasterExperience().map { it }.onEach {
            if (it.isEmpty()) addMasterExperience()
        }
    } catch (e: IOException) {
        errorMessage = e.message.toString()
        null
    } catch (e: HttpException) {
        errorMessage = e.message.toString()
        null
    } catch (e: Exception) {
        errorMessage = e.message.toString()
        null
    }

    /**
     * Fetches experience items, inserts them, and updates only when the response is non-empty.
     * Cancellation is rethrown and every other failure goes to errorMessage.
     */
    override suspend fun addMasterExperience() {
        try {
            val response =
                profileService.getMasterExperience().shuffled()
            masterDao.addMaster(response)
            if (response.isNotEmpty()) {
                masterDao.updateMasterExperience(response)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: IOException) {
            errorMessage = e.message.toString()
        } catch (e: HttpException) {
            errorMessage = e.message.toString()
        } catch (e: Exception) {
            errorMessage = e.message.toString()
        }
    }

    /**
     * Location getter; an empty emission triggers addMasterLocation before it reaches the
     * collector.
     */
    override fun getLocalMasterLocation() = try {
        masterDao.getMasterLocation().map { it }.onEach {
            if (it.isEmpty()) addMasterLocation()
        }
    } catch (e: IOException) {
        errorMessage = e.message.toString()
        null
    } catch (e: HttpException) {
        errorMessage = e.message.toString()
        null
    } catch (e: Exception) {
        errorMessage = e.message.toString()
        null
    }

    /**
     * The location refill follows the same insert-then-conditional-update order as the other
     * loaders.
     */
    override suspend fun addMasterLocation() {
        try {
            val response =
                profileService.getMasterLocation().shuffled()
            masterDao.addMaster(response)
            if (response.isNotEmpty()) {
                masterDao.updateMasterLocation(response)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: IOException) {
            errorMessage = e.message.toString()
        } catch (e: HttpException) {
            errorMessage = e.message.toString()
        } catch (e: Exception) {
            errorMessage = e.message.toString()
        }
    }

    /**
     * Current-salary getter; if construction fails, it returns null and records the message.
     */
    override fun getLocalMasterCurrentSalary() = try {
        masterDao.getMasterCurrentSalary().map { it }.onEach {
            if (it.isEmpty()) addMasterCurrentSalary()
        }
    } catch (e: IOException) {
        errorMessage = e.message.toString()
        null
    } catch (e: HttpException) {
        errorMessage = e.message.toString()
        null
    } catch (e: Exception) {
        errorMessage = e.message.toString()
        null
    }

    /**
     * Current-salary refill; a shuffled response is stored, and updateMasterCurrentSalary runs
     * only for a non-empty list.
     */
    override suspend fun addMasterCurrentSalary() {
        try {
            val response =
                profileService.getMasterCurrentSalary().shuffled()
            masterDao.addMaster(response)
            if (response.isNotEmpty()) {
                masterDao.updateMasterCurrentSalary(response)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: IOException) {
            errorMessage = e.message.toString()
        } catch (e: HttpException) {
            errorMessage = e.message.toString()
        } catch (e: Exception) {
            errorMessage = e.message.toString()
        }
    }

    /**
     * Expected-salary getter, wired to addMasterExpectedSalary through the same empty check.
     */
    override fun getLocalMasterExpectedSalary() = try {
        masterDao.getMasterExpectedSalary().map { it }.onEach {
            if (it.isEmpty()) addMasterExpectedSalary()
        }
    } catch (e: IOException) {
        errorMessage = e.message.toString()
        null
    } catch (e: HttpException) {
        errorMessage = e.message.toString()
        null
    } catch (e: Exception) {
        errorMessage = e.message.toString()
        null
    }

    /**
     * Expected-salary refill; an empty response still reaches addMaster, but the update is
     * skipped.
     */
    override suspend fun addMasterExpectedSalary() {
        try {
            val response =
                profileService.getMasterExpectedSalary().shuffled()
            masterDao.addMaster(response)
            if (response.isNotEmpty()) {
                masterDao.updateMasterExpectedSalary(response)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: IOException) {
            errorMessage = e.message.toString()
        } catch (e: HttpException) {
            errorMessage = e.message.toString()
        } catch (e: Exception) {
            errorMessage = e.message.toString()
        }
    }

    /**
     * College getter; its try expression is the function body, so null is returned when building
     * the flow throws.
     */
    override fun getLocalMasterCollege() =
        try {
            masterDao.getMasterCollege().map { it }.onEach {
                if (it.isEmpty()) addMasterCollege()
            }
        } catch (e: IOException) {
            errorMessage = e.message.toString()
            null
        } catch (e: HttpException) {
            errorMessage = e.message.toString()
            null
        } catch (e: Exception) {
            errorMessage = e.message.toString()
            null
        }

    /**
     * College refill, ordered like the others: fetch, shuffle, insert, then update if anything
     * came back.
     */
    override suspend fun addMasterCollege() {
        try {
            val response = profileService.getMasterCollege().shuffled()
            masterDao.addMaster(response)
            if (response.isNotEmpty()) {
                masterDao.updateMasterCollege(response)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: IOException) {
            errorMessage = e.message.toString()
        } catch (e: HttpException) {
            errorMessage = e.message.toString()
        } catch (e: Exception) {
            errorMessage = e.message.toString()
        }
    }


    /**
     * Work-type getter; a collector seeing an empty list waits for addMasterWorkType to finish.
     */
    override fun getLocalMasterWorkType() = try {
        masterDao.getMasterWorkType().map { it }.onEach {
            if (it.isEmpty()) addMasterWorkType()
        }
    } catch (e: IOException) {
        errorMessage = e.message.toString()
        null
    } catch (e: HttpException) {
        errorMessage = e.message.toString()
        null
    } catch (e: Exception) {
        errorMessage = e.message.toString()
        null
    }

    /**
     * Work-type refill; any failure other than cancellation leaves the table unchanged apart from
     * what was written before the failure, and overwrites errorMessage.
     */
    override suspend fun addMasterWorkType() {
        try {
            val response =
                profileService.getMasterWorkType().shuffled()
            masterDao.addMaster(response)
            if (response.isNotEmpty()) {
                masterDao.updateMasterWorkType(response)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: IOException) {
            errorMessage = e.message.toString()
        } catch (e: HttpException) {
            errorMessage = e.message.toString()
        } catch (e: Exception) {
            errorMessage = e.message.toString()
        }
    }
}
