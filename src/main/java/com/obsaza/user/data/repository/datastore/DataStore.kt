package com.obsaza.user.data.repository.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/** The app's one preferences file, holding the keys DataStoreRepositoryImpl reads and writes. */
val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "obsaza_preferences")
