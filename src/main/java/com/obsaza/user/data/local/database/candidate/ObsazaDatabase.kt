/*
 * Declares the Room database over four entity tables and hands out the four DAOs that read and
 * write them; Room generates the implementation of each abstract accessor.
 */
package com.obsaza.user.data.local.database.candidate

import androidx.room.Database
import androidx.room.RoomDatabase

import com.obsaza.user.data.local.dao.candidate.CandidateDao
import com.obsaza.user.data.local.dao.education.EducationDao
import com.obsaza.user.data.local.dao.experience.ExperienceDao
import com.obsaza.user.data.local.dao.master.MasterDao
import com.obsaza.user.data.local.model.candidate.CandidateEntity
import com.obsaza.user.data.local.model.candidate.EducationEntity
import com.obsaza.user.data.local.model.candidate.ExperienceEntity
import com.obsaza.user.data.model.master.Master

/**
 * Changing any listed entity needs a higher version, or Room refuses to open the existing file;
 * exportSchema false skips writing the schema JSON.
 */
@Database(
    entities = [
        CandidateEntity::class,
        EducationEntity::class,
        ExperienceEntity::class,
        Master::class
    ],
    version = 2,
    exportSchema = false
)
abstract class ObsazaDatabase : RoomDatabase() {
    abstract fun candidateDao(): CandidateDao
    abstract fun masterDao(): MasterDao
    abstract fun educationDao(): EducationDao
    abstract fun experienceDao(): ExperienceDao
}
