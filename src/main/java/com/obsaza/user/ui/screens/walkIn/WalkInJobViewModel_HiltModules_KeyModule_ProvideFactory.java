/*
 * Wraps KeyModule.provide as a Dagger factory for the WalkInJobViewModel key string, and
 * checkNotNullFromProvides fails on a null result instead of passing it on.
 */
package com.obsaza.user.ui.screens.walkIn;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WalkInJobViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static WalkInJobViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The instance comes from a holder class that is loaded only on first use, so one shared
    // factory is created lazily and without explicit locking.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(WalkInJobViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final WalkInJobViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WalkInJobViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
