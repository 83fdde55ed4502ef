/*
 * Builds AllinJobViewModel objects for Dagger from two providers, one for the AllinJobRepository
 * and one for the MainActivity passed in as context. The providers are only stored at
 * construction, and nothing is resolved until get() is called. Each get() then asks both providers
 * for a current value and passes them through newInstance(), which calls the view model
 * constructor with the repository first and the activity second.
 */
package com.obsaza.user.ui.screens.allTpeJob;

import com.obsaza.user.MainActivity;
import com.obsaza.user.data.repository.allTypeJob.AllinJobRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AllinJobViewModel_Factory implements Factory<AllinJobViewModel> {
  private final Provider<AllinJobRepository> allinJobRepositoryProvider;

  private final Provider<MainActivity> contextProvider;

  public AllinJobViewModel_Factory(Provider<AllinJobRepository> allinJobRepositoryProvider,
      Provider<MainActivity> contextProvider) {
    this.allinJobRepositoryProvider = allinJobRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  // The repository provider is read before the activity provider; if either throws, no view model
  // is created.
  @Override
  public AllinJobViewModel get() {
    return newInstance(allinJobRepositoryProvider.get(), contextProvider.get());
  }

  public static AllinJobViewModel_Factory create(
      Provider<AllinJobRepository> allinJobRepositoryProvider,
      Provider<MainActivity> contextProvider) {
    return new AllinJobViewModel_Factory(allinJobRepositoryProvider, contextProvider);
  }

  public static AllinJobViewModel newInstance(AllinJobRepository allinJobRepository,
      MainActivity context) {
    return new AllinJobViewModel(allinJobRepository, context);
  }
}
