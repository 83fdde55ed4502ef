/*
 * Retrofit declarations that fill profile pickers: states and trades with active openings, fixed
 * master lists, and a state, district, college chain, plus a POST of notification settings. Each
 * level of that chain needs the id picked from the level above it.
 */
package com.obsaza.user.data.network.profile

import com.obsaza.user.data.model.master.Master
import com.obsaza.user.data.model.profile.ActiveTradeList
import com.obsaza.user.data.model.profile.CollegeResponse
import com.obsaza.user.data.model.profile.DistrictResponse
import com.obsaza.user.data.model.profile.FcmNotifications

import java.util.UUID

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ProfileService {

    @GET("public/jobs/job-openings/state")
    suspend fun getActiveState(
    ):List<Master>

    @GET("public/jobs/trade")
    suspend fun getActiveTrade(
    ):List<Master>

    /**
     * Each master call pins sort and masterTypeId in its path; the two salary lists pass
     * sort=false, the rest sort=true.
     */
    @GET("master?sort=true&masterTypeId=1")
    suspend fun getMasterTrade(
    ):List<Master>

    @GET("master?sort=true&masterTypeId=2")
    suspend fun getMasterEducation(
    ):List<Master>

    @GET("master?sort=true&masterTypeId=3")
    suspend fun getMasterExperience(
    ):List<Master>

    @GET("master?sort=true&masterTypeId=7")
    suspend fun getMasterLocation(
    ):List<Master>

    @GET("master?sort=true&masterTypeId=16")
    suspend fun getMasterCollege(
    ):List<Master>

    @GET("master?sort=false&masterTypeId=5")
    suspend fun getMasterCurrentSalary(
    ):List<Master>

    @GET("master?sort=false&masterTypeId=6")
    suspend fun getMasterExpectedSalary(
    ):List<Master>

    @GET("master?sort=true&masterTypeId=4")
    suspend fun getMasterWorkType(
    ):List<Master>

    @GET("candidate/state")
    suspend fun getStateList(
    ):List<ActiveTradeList>

    @GET("candidate/district")
    suspend fun getDistrictList(
        @Query("state") stateId: Int
    ):DistrictResponse

    @GET("candidate/college-institutes")
    suspend fun getCollegeList(
        @Query("district") districtId: Int
    ):CollegeResponse

    /**
     * Despite its get prefix this is a POST that sends the FcmNotifications body for the candidate
     * in the path; its result is typed Any.
     */
    @POST("candidate/fcm-notifications/{candidateId}")
    suspend fun getNotificationSetting(@Path("candidateId") candidateId: UUID, @Body fcmNotifications: FcmNotifications): Any

}
