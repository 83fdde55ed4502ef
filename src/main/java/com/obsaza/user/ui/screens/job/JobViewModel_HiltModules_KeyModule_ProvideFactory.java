/*
 * Supplies the JobViewModel key string as a Dagger Factory: get delegates to the static provide,
 * which null-checks KeyModule.provide's result, and create returns one instance kept in a holder
 * class initialized on first access.
 */
package com.obsaza.user.ui.screens.job;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class JobViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static JobViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(JobViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final JobViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new JobViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
