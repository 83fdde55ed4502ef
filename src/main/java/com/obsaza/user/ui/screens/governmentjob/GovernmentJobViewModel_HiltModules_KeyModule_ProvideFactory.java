/*
 * Exposes GovernmentJobViewModel_HiltModules.KeyModule.provide as a Dagger Factory of String; get
 * and the static provide return the government-job view model key after a non-null check, and
 * create always returns the same holder-held instance.
 */
package com.obsaza.user.ui.screens.governmentjob;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GovernmentJobViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static GovernmentJobViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(GovernmentJobViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final GovernmentJobViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GovernmentJobViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
