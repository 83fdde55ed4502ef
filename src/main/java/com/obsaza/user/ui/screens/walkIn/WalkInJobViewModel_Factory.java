/*
 * Builds WalkInJobViewModel instances for Dagger from two providers, one for WalkInJobRepository
 * and one for MainActivity. Each get call queries both providers and passes their results,
 * repository first and activity second, to the view model constructor through newInstance, which
 * callers can also use directly with arguments they already hold.
 */
package com.obsaza.user.ui.screens.walkIn;

import com.obsaza.user.MainActivity;
import com.obsaza.user.data.repository.walkIn.WalkInJobRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WalkInJobViewModel_Factory implements Factory<WalkInJobViewModel> {
  private final Provider<WalkInJobRepository> walkInJobRepositoryProvider;

  private final Provider<MainActivity> contextProvider;

  public WalkInJobViewModel_Factory(Provider<WalkInJobRepository> walkInJobRepositoryProvider,
      Provider<MainActivity> contextProvider) {
    this.walkInJobRepositoryProvider = walkInJobRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public WalkInJobViewModel get() {
    // The repository provider is queried before the activity provider, and every call yields a new
    // view model.
    return newInstance(walkInJobRepositoryProvider.get(), contextProvider.get());
  }

  public static WalkInJobViewModel_Factory create(
      Provider<WalkInJobRepository> walkInJobRepositoryProvider,
      Provider<MainActivity> contextProvider) {
    return new WalkInJobViewModel_Factory(walkInJobRepositoryProvider, contextProvider);
  }

  public static WalkInJobViewModel newInstance(WalkInJobRepository walkInJobRepository,
      MainActivity context) {
    return new WalkInJobViewModel(walkInJobRepository, context);
  }
}
