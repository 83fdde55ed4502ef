/*
 * Stores the candidate's education rows, read back as a list sorted by position and written by
 * bulk insert, per-row or bulk update, delete by id, or a full clear.
 */
package com.obsaza.user.data.local.dao.education

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

import com.obsaza.user.data.local.model.candidate.EducationEntity

import java.util.UUID

import kotlinx.coroutines.flow.Flow

@Dao
interface EducationDao {

    @Query("SELECT * from education_entity ORDER BY position ASC")
    fun getCandidateEducation(): Flow<List<EducationEntity>>

    @Insert
    suspend fun addEducation(educationModel: List<EducationEntity>)

    @Update
    fun updateCandidateEducationEntity(educationEntity: EducationEntity)

    /**
     * Updates all given rows in one transaction, matching each by primary key; this and the other
     * non-suspending methods here block the calling thread.
     */
    @Update
    fun updateMultipleCandidateEducationEntity(educationEntity: List<EducationEntity>)

    /**
     * Deletes only the row with this id and does nothing when no row matches.
     */
    @Query("DELETE FROM education_entity WHERE id = :id")
    fun deleteFromMultipleEducationById(id: UUID)

    @Query("DELETE FROM education_entity")
    fun deleteFromEducationEntity()
}
