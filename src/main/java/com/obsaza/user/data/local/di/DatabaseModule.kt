package com.obsaza.user.data.local.di

import android.content.Context
import androidx.room.Room
import com.obsaza.user.data.local.database.candidate.ObsazaDatabase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * The one ObsazaDatabase of the app. MainActivity checks the open database's name, so it must stay
 * "obsaza_database".
 */
@Module
@InstallIn(SingletonComponent::class)
object DatabaseModule {

    @Provides
    @Singleton
    fun providesObsazaDatabase(@ApplicationContext context: Context): ObsazaDatabase =
        Room.databaseBuilder(context, ObsazaDatabase::class.java, "obsaza_database").build()
}
