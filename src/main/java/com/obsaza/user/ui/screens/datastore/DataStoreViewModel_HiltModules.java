/*
 * Hooks DataStoreViewModel into Hilt's view model lookup with two Dagger modules: BindsModule adds
 * the view model to a ViewModel map under its fully qualified class name, and KeyModule adds that
 * same name to the HiltViewModelMap key set.
 */
package com.obsaza.user.ui.screens.datastore;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DataStoreViewModel_HiltModules {
  private DataStoreViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.obsaza.user.ui.screens.datastore.DataStoreViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(DataStoreViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Same string as the BindsModule map key.
      return "com.obsaza.user.ui.screens.datastore.DataStoreViewModel";
    }
  }
}
