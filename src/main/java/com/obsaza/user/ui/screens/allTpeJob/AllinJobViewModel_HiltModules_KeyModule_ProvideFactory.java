/*
 * Wraps KeyModule.provide() as a Dagger String factory. create() returns one lazily built shared
 * instance, and both get() and the static provide() return the view model's key string, throwing
 * if that value is null.
 */
package com.obsaza.user.ui.screens.allTpeJob;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("deprecation")
public final class AllinJobViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AllinJobViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AllinJobViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AllinJobViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AllinJobViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
