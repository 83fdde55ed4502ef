/*
 * Wraps KeyModule.provide as a Dagger Factory of String: get and the static provide both return
 * the data-store view model key after a non-null check, and create returns one shared instance
 * built when the nested holder class first loads.
 */
package com.obsaza.user.ui.screens.datastore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataStoreViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DataStoreViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(DataStoreViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final DataStoreViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DataStoreViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
