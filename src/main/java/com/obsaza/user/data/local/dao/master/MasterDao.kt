/*
 * Serves the lookup lists kept in nine master_* tables, each read as a Flow of Master rows that
 * re-emits whenever its table changes, and writes lists of Master through update and insert calls.
 */
package com.obsaza.user.data.local.dao.master

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

import com.obsaza.user.data.model.master.Master

import kotlinx.coroutines.flow.Flow

@Dao
interface MasterDao {

    @Query("SELECT * FROM master_location")
    fun getMasterLocation(): Flow<List<Master>>

    @Query("SELECT * FROM master_experience")
    fun getMasterExperience(): Flow<List<Master>>

    @Query("SELECT * FROM master_education")
    fun getMasterEducation(): Flow<List<Master>>

    @Query("SELECT * FROM master_college")
    fun getMasterCollege(): Flow<List<Master>>

    @Query("SELECT * FROM master_trade")
    fun getMasterTrade(): Flow<List<Master>>

    @Query("SELECT * FROM master_activeTrade")
    fun getMasterActiveTrade(): Flow<List<Master>>

    @Query("SELECT * FROM master_workType")
    fun getMasterWorkType(): Flow<List<Master>>

    @Query("SELECT * FROM master_currentSalary")
    fun getMasterCurrentSalary(): Flow<List<Master>>

    @Query("SELECT * FROM master_expectedSalary")
    fun getMasterExpectedSalary(): Flow<List<Master>>

    /**
     * Each update writes to the table the Master entity maps to, matching rows by primary key; the
     * method name does not choose the table, and these calls block the calling thread.
     */
    @Update
    fun updateMasterLocation(master: List<Master>)

    @Update
    fun updateMasterExperience(master: List<Master>)

    @Update
    fun updateMasterEducation(master: List<Master>)

    @Update
    fun updateMasterCollege(master: List<Master>)

    @Update
    fun updateMasterTrade(master: List<Master>)

    @Update
    fun updateMasterWorkType(master: List<Master>)

    @Update
    fun updateMasterCurrentSalary(master: List<Master>)

    @Update
    fun updateMasterExpectedSalary(master: List<Master>)

    /**
     * Inserts the whole list with the default abort strategy, so one duplicate primary key fails
     * the call.
     */
    @Insert
    suspend fun addMaster(master: List<Master>)
}
