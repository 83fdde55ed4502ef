/*
 * Registers JobViewModel with Hilt through two Dagger modules: BindsModule maps the class-name key
 * to the view model in the ViewModel map, and KeyModule publishes the same key into the
 * HiltViewModelMap key set.
 */
package com.obsaza.user.ui.screens.job;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class JobViewModel_HiltModules {
  private JobViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The StringKey repeats the string KeyModule.provide returns.
     */
    @Binds
    @IntoMap
    @StringKey("com.obsaza.user.ui.screens.job.JobViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(JobViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.obsaza.user.ui.screens.job.JobViewModel";
    }
  }
}
