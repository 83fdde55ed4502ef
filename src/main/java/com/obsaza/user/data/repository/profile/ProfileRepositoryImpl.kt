/*
 * Nothing here is cached or mapped, and no exception is caught, so every network failure surfaces
 * at the caller's suspend call. Every master and active lookup returns a List<Master> straight
 * from its endpoint. getNotificationSetting returns Any: Unit when there is no candidate id,
 * otherwise whatever the service returns, so callers cannot rely on its type.
 */
package com.obsaza.user.data.repository.profile

import com.obsaza.user.data.model.master.Master
import com.obsaza.user.data.model.profile.ActiveTradeList
import com.obsaza.user.data.model.profile.CollegeResponse
import com.obsaza.user.data.model.profile.DistrictResponse
import com.obsaza.user.data.model.profile.FcmNotifications
import com.obsaza.user.data.network.profile.ProfileService
import java.util.UUID
import javax.inject.Inject

/** Each lookup is the ProfileService call of the same name. */
class ProfileRepositoryImpl @Inject constructor(
    private val profileService: ProfileService
) : ProfileRepository {
    override suspend fun getMasterCollege(): List<Master> = profileService.getMasterCollege()
    override suspend fun getMasterExperience(): List<Master> = profileService.getMasterExperience()
    override suspend fun getMasterCurrentSalary(): List<Master> = profileService.getMasterCurrentSalary()
    override suspend fun getMasterExpectedSalary(): List<Master> = profileService.getMasterExpectedSalary()
    override suspend fun getMasterLocation(): List<Master> = profileService.getMasterLocation()
    override suspend fun getMasterEducation(): List<Master> = profileService.getMasterEducation()
    override suspend fun getMasterTrade(): List<Master> = profileService.getMasterTrade()
    override suspend fun getActiveTrade(): List<Master> = profileService.getActiveTrade()
    override suspend fun getMasterWorkType(): List<Master> = profileService.getMasterWorkType()
    override suspend fun getStateList(): List<ActiveTradeList> = profileService.getStateList()
    /**
     * Unlike the master lookups, these two return response objects rather than bare lists.
     */
    override suspend fun getDistrictList(stateId: Int): DistrictResponse = profileService.getDistrictList(stateId)
    override suspend fun getCollegeList(districtId: Int): CollegeResponse = profileService.getCollegeList(districtId)
    override suspend fun getActiveState(): List<Master> = profileService.getActiveState()

    /** The server needs a candidate; with none yet there is nothing to set. */
    override suspend fun getNotificationSetting(candidateId: UUID?, fcmNotifications: FcmNotifications): Any =
        if (candidateId == null) Unit else profileService.getNotificationSetting(candidateId, fcmNotifications)
}
