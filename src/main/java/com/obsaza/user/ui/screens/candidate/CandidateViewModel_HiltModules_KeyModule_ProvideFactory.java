/*
 * Turns KeyModule.provide() into a Dagger String factory. create() returns one shared instance
 * that is built on first use, and get() delegates to the static provide(), which returns the key
 * string or throws if it is null.
 */
package com.obsaza.user.ui.screens.candidate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("deprecation")
public final class CandidateViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CandidateViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CandidateViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final CandidateViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CandidateViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
