/*
 * Holds the candidate's experience rows as a position-ordered list that re-emits on each change,
 * with bulk insert, single or bulk update, and a full clear.
 */
package com.obsaza.user.data.local.dao.experience

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

import com.obsaza.user.data.local.model.candidate.ExperienceEntity

import kotlinx.coroutines.flow.Flow

@Dao
interface ExperienceDao {

    @Query("SELECT * from experience_entity ORDER BY position ASC")
    fun getCandidateExperience(): Flow<List<ExperienceEntity>>

    /**
     * Uses Room's default abort strategy, so a row whose primary key already exists makes the
     * whole insert fail.
     */
    @Insert
    suspend fun addExperience(experienceModel: List<ExperienceEntity>)

    @Update
    fun updateCandidateExperience(experienceEntity: ExperienceEntity)

    @Update
    fun updateMultipleCandidateExperience(experienceEntity: List<ExperienceEntity>)

    @Query("DELETE FROM experience_entity")
    fun deleteFromExperienceEntity()
}
