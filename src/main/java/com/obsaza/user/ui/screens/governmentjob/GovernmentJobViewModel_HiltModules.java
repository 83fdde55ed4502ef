/*
 * Hooks GovernmentJobViewModel into Hilt's view model lookup: BindsModule binds the view model
 * into a string-keyed ViewModel map, and KeyModule contributes the matching class-name string to
 * the HiltViewModelMap key set. Private constructors keep both modules from being instantiated
 * outside their class.
 */
package com.obsaza.user.ui.screens.governmentjob;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class GovernmentJobViewModel_HiltModules {
  private GovernmentJobViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.obsaza.user.ui.screens.governmentjob.GovernmentJobViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(GovernmentJobViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Identical to the StringKey on binds above.
      return "com.obsaza.user.ui.screens.governmentjob.GovernmentJobViewModel";
    }
  }
}
