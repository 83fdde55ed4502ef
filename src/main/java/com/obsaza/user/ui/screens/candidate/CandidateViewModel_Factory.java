/*
 * Builds CandidateViewModel objects for Dagger from three providers: the CandidateRepository, the
 * MainActivity given as context, and the CandidateEntityRepository. The providers stay unchanged
 * from construction onward. Each get() call asks all three for values and passes them through
 * newInstance() to the view model constructor in that same order.
 */
package com.obsaza.user.ui.screens.candidate;

import com.obsaza.user.MainActivity;
import com.obsaza.user.data.local.repository.candidate.CandidateEntityRepository;
import com.obsaza.user.data.repository.candidate.CandidateRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CandidateViewModel_Factory implements Factory<CandidateViewModel> {
  private final Provider<CandidateRepository> candidateRepositoryProvider;

  private final Provider<MainActivity> contextProvider;

  private final Provider<CandidateEntityRepository> candidateEntityRepositoryProvider;

  public CandidateViewModel_Factory(Provider<CandidateRepository> candidateRepositoryProvider,
      Provider<MainActivity> contextProvider,
      Provider<CandidateEntityRepository> candidateEntityRepositoryProvider) {
    this.candidateRepositoryProvider = candidateRepositoryProvider;
    this.contextProvider = contextProvider;
    this.candidateEntityRepositoryProvider = candidateEntityRepositoryProvider;
  }

  // Arguments are evaluated left to right, so the candidate repository is fetched before the
  // activity and the entity repository; an exception from any provider means no view model is
  // built.
  @Override
  public CandidateViewModel get() {
    return newInstance(candidateRepositoryProvider.get(), contextProvider.get(), candidateEntityRepositoryProvider.get());
  }

  public static CandidateViewModel_Factory create(
      Provider<CandidateRepository> candidateRepositoryProvider,
      Provider<MainActivity> contextProvider,
      Provider<CandidateEntityRepository> candidateEntityRepositoryProvider) {
    return new CandidateViewModel_Factory(candidateRepositoryProvider, contextProvider, candidateEntityRepositoryProvider);
  }

  // Static, so it can build the view model from plain values without any provider or factory
  // instance.
  public static CandidateViewModel newInstance(CandidateRepository candidateRepository,
      MainActivity context, CandidateEntityRepository candidateEntityRepository) {
    return new CandidateViewModel(candidateRepository, context, candidateEntityRepository);
  }
}
