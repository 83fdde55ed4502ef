/*
 * Declares the suspend lookups that feed profile forms. Most return a flat List<Master> of
 * choices. States, districts and colleges form a chain: a chosen state id fetches its districts,
 * and a district id fetches its colleges.
 */
package com.obsaza.user.data.repository.profile

import com.obsaza.user.data.model.master.Master
import com.obsaza.user.data.model.profile.ActiveTradeList
import com.obsaza.user.data.model.profile.CollegeResponse
import com.obsaza.user.data.model.profile.DistrictResponse
import com.obsaza.user.data.model.profile.FcmNotifications

import java.util.UUID

interface ProfileRepository {

    suspend fun getMasterCollege(): List<Master>
    suspend fun getMasterExperience():List<Master>
    suspend fun getMasterCurrentSalary(): List<Master>
    suspend fun getMasterExpectedSalary(): List<Master>
    suspend fun getMasterLocation(): List<Master>
    suspend fun getMasterEducation(): List<Master>
    suspend fun getMasterTrade(): List<Master>
    suspend fun getActiveTrade(): List<Master>
    suspend fun getMasterWorkType(): List<Master>

    suspend fun getStateList(): List<ActiveTradeList>
    suspend fun getDistrictList(stateId: Int): DistrictResponse
    suspend fun getCollegeList(districtId: Int): CollegeResponse

    suspend fun getActiveState(): List<Master>
    /**
     * Sends notification settings for a candidate; the result is typed Any, so callers get no
     * typed value back.
     */
    suspend  fun getNotificationSetting(
        candidateId: UUID?, fcmNotifications: FcmNotifications
    ): Any
}
