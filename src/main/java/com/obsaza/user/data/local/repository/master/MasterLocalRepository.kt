/*
 * Declares local storage for master lookup lists. It has one bulk insert that takes a List of
 * Master, eight category readers that return Flow, and eight no-argument suspend add methods, one
 * for each of the same categories.
 */
package com.obsaza.user.data.local.repository.master

import com.obsaza.user.data.model.master.Master
import kotlinx.coroutines.flow.Flow

interface MasterLocalRepository {
    suspend fun addMaster(master: List<Master>)
    fun getLocalMasterWorkType(): Flow<List<Master>>?
    fun getLocalMasterLocation(): Flow<List<Master>>?
    fun getLocalMasterTrade(): Flow<List<Master>>?
    fun getLocalMasterCollege(): Flow<List<Master>>?
    fun getLocalMasterEducation(): Flow<List<Master>>
    fun getLocalMasterExperience(): Flow<List<Master>>?
    fun getLocalMasterExpectedSalary(): Flow<List<Master>>?
    fun getLocalMasterCurrentSalary(): Flow<List<Master>>?
    suspend fun addMasterWorkType()
    suspend fun addMasterLocation()
    suspend fun addMasterTrade()
    suspend fun addMasterCollege()
    suspend fun addMasterEducation()
    suspend fun addMasterExperience()
    suspend fun addMasterExpectedSalary()
    suspend fun addMasterCurrentSalary()
}
