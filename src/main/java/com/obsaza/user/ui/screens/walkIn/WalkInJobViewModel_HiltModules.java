/*
 * Registers WalkInJobViewModel with Hilt's view-model lookup. BindsModule adds it to the map of
 * ViewModel bindings under its fully qualified class name, and KeyModule contributes the same name
 * to the key set.
 */
package com.obsaza.user.ui.screens.walkIn;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class WalkInJobViewModel_HiltModules {
  private WalkInJobViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.obsaza.user.ui.screens.walkIn.WalkInJobViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(WalkInJobViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // This string must stay identical to the StringKey on binds above so that the key set entry
      // matches the map entry.
      return "com.obsaza.user.ui.screens.walkIn.WalkInJobViewModel";
    }
  }
}
