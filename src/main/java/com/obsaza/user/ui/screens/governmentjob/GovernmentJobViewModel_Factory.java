/*
 * Creates GovernmentJobViewModel objects for Dagger from two repository providers: get() asks each
 * provider for a value and passes both to newInstance, which calls the view model constructor.
 * create builds a factory from the providers, while newInstance constructs directly from
 * repositories already in hand.
 */
package com.obsaza.user.ui.screens.governmentjob;

import com.obsaza.user.data.repository.government.GovernmentJobRepository;
import com.obsaza.user.data.repository.job.JobRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GovernmentJobViewModel_Factory implements Factory<GovernmentJobViewModel> {
  private final Provider<JobRepository> jobRepositoryProvider;

  private final Provider<GovernmentJobRepository> governmentJobRepositoryProvider;

  public GovernmentJobViewModel_Factory(Provider<JobRepository> jobRepositoryProvider,
      Provider<GovernmentJobRepository> governmentJobRepositoryProvider) {
    this.jobRepositoryProvider = jobRepositoryProvider;
    this.governmentJobRepositoryProvider = governmentJobRepositoryProvider;
  }

  @Override
  public GovernmentJobViewModel get() {
    // Java evaluates arguments left to right, so the JobRepository is requested before the
    // GovernmentJobRepository; the order matches the constructor's parameter order.
    return newInstance(jobRepositoryProvider.get(), governmentJobRepositoryProvider.get());
  }

  public static GovernmentJobViewModel_Factory create(
      Provider<JobRepository> jobRepositoryProvider,
      Provider<GovernmentJobRepository> governmentJobRepositoryProvider) {
    return new GovernmentJobViewModel_Factory(jobRepositoryProvider, governmentJobRepositoryProvider);
  }

  public static GovernmentJobViewModel newInstance(JobRepository jobRepository,
      GovernmentJobRepository governmentJobRepository) {
    return new GovernmentJobViewModel(jobRepository, governmentJobRepository);
  }
}
