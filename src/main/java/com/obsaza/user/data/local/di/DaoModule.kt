package com.obsaza.user.data.local.di

import com.obsaza.user.data.local.dao.candidate.CandidateDao
import com.obsaza.user.data.local.dao.education.EducationDao
import com.obsaza.user.data.local.dao.experience.ExperienceDao
import com.obsaza.user.data.local.dao.master.MasterDao
import com.obsaza.user.data.local.database.candidate.ObsazaDatabase

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

/**
 * Installed in SingletonComponent, so each DAO is created once and shared for the app's lifetime.
 * Every DAO comes from the ObsazaDatabase that the graph provides.
 */
@Module
@InstallIn(SingletonComponent::class)
object DaoModule {

    @Provides
    @Singleton
    fun providesCandidateDao(obsazaDatabase: ObsazaDatabase): CandidateDao = obsazaDatabase.candidateDao()

    @Provides
    @Singleton
    fun providesMasterDao(obsazaDatabase: ObsazaDatabase): MasterDao = obsazaDatabase.masterDao()

    @Provides
    @Singleton
    fun providesEducationDao(obsazaDatabase: ObsazaDatabase): EducationDao = obsazaDatabase.educationDao()

    @Provides
    @Singleton
    fun providesExperienceDao(obsazaDatabase: ObsazaDatabase): ExperienceDao = obsazaDatabase.experienceDao()
}
