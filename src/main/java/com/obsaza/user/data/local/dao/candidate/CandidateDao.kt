/*
 * Keeps the candidate profile in the candidate_entity table, where readers observe it as one
 * nullable row and writers insert, update or clear it.
 */
package com.obsaza.user.data.local.dao.candidate

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

import com.obsaza.user.data.local.model.candidate.CandidateEntity

import kotlinx.coroutines.flow.Flow

@Dao
interface CandidateDao {

    /**
     * Room returns the first row, or null when the table is empty, and re-emits after each write
     * to the table.
     */
    @Query("SELECT * FROM candidate_entity")
    fun getCandidateEntity(): Flow<CandidateEntity?>

    @Insert
    suspend fun addCandidateEntity(candidateEntity: CandidateEntity)

    /**
     * Not suspending, so it blocks the calling thread; Room matches the row by primary key and
     * changes nothing if none matches.
     */
    @Update
    fun updateCandidateEntity(candidateEntity: CandidateEntity)

    @Query("DELETE FROM candidate_entity")
    suspend fun deleteCandidateEntity()
}
