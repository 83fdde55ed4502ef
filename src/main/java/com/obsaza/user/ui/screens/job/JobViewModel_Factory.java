/*
 * Creates JobViewModel objects for Dagger: get() pulls a JobRepository and a MainActivity from
 * their providers and passes both to newInstance, which calls the view model constructor; create
 * builds the factory from those providers.
 */
package com.obsaza.user.ui.screens.job;

import com.obsaza.user.MainActivity;
import com.obsaza.user.data.repository.job.JobRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JobViewModel_Factory implements Factory<JobViewModel> {
  private final Provider<JobRepository> jobRepositoryProvider;

  /**
   * Typed as MainActivity, so each view model receives the activity object itself from the
   * MainActivity binding, not a general Context.
   */
  private final Provider<MainActivity> contextProvider;

  public JobViewModel_Factory(Provider<JobRepository> jobRepositoryProvider,
      Provider<MainActivity> contextProvider) {
    this.jobRepositoryProvider = jobRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public JobViewModel get() {
    return newInstance(jobRepositoryProvider.get(), contextProvider.get());
  }

  public static JobViewModel_Factory create(Provider<JobRepository> jobRepositoryProvider,
      Provider<MainActivity> contextProvider) {
    return new JobViewModel_Factory(jobRepositoryProvider, contextProvider);
  }

  public static JobViewModel newInstance(JobRepository jobRepository, MainActivity context) {
    return new JobViewModel(jobRepository, context);
  }
}
