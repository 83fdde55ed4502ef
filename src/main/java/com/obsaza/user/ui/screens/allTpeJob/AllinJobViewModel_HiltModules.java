/*
 * Registers AllinJobViewModel with Hilt's view model lookup in two halves. BindsModule, installed
 * in the view model component, puts the instance into a String-keyed map of ViewModel. KeyModule,
 * installed in the activity-retained component, adds the same string to a key set. The two entries
 * are linked only through that class-name string, so a rename or move must update both.
 */
package com.obsaza.user.ui.screens.allTpeJob;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AllinJobViewModel_HiltModules {
  private AllinJobViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  @SuppressWarnings("deprecation")
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.obsaza.user.ui.screens.allTpeJob.AllinJobViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(AllinJobViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    @SuppressWarnings("deprecation")
    public static String provide() {
      return "com.obsaza.user.ui.screens.allTpeJob.AllinJobViewModel";
    }
  }
}
