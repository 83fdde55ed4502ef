/*
 * Registers CourseViewModel with Hilt's view-model lookup in two parts. BindsModule places the
 * instance into a map of ViewModel bindings under the class's fully qualified name, and KeyModule
 * adds that same name to the key set, so the two entries refer to the same view model.
 */
package com.obsaza.user.ui.screens.training;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CourseViewModel_HiltModules {
  private CourseViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The method is abstract and has no body; it only tells Dagger to reuse the CourseViewModel
     * binding as a ViewModel map entry.
     */
    @Binds
    @IntoMap
    @StringKey("com.obsaza.user.ui.screens.training.CourseViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(CourseViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.obsaza.user.ui.screens.training.CourseViewModel";
    }
  }
}
