/*
 * Creates ProfileViewModel objects for Dagger from five providers: a profile repository, a local
 * master repository, a local candidate repository, a FirebaseAuth and an AuthRepository. get()
 * asks each provider once per call and forwards the results to newInstance, which calls the view
 * model constructor; create only wraps the providers in a new factory.
 */
package com.obsaza.user.ui.screens.profile;

import com.google.firebase.auth.FirebaseAuth;
import com.obsaza.user.data.local.repository.candidate.CandidateEntityRepository;
import com.obsaza.user.data.local.repository.master.MasterLocalRepository;
import com.obsaza.user.data.repository.auth.AuthRepository;
import com.obsaza.user.data.repository.profile.ProfileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<MasterLocalRepository> masterLocalRepositoryProvider;

  private final Provider<CandidateEntityRepository> candidateEntityRepositoryProvider;

  /**
   * Supplies the FirebaseAuth instance passed to the view model as auth, alongside the separate
   * AuthRepository from repoProvider.
   */
  private final Provider<FirebaseAuth> authProvider;

  private final Provider<AuthRepository> repoProvider;

  public ProfileViewModel_Factory(Provider<ProfileRepository> profileRepositoryProvider,
      Provider<MasterLocalRepository> masterLocalRepositoryProvider,
      Provider<CandidateEntityRepository> candidateEntityRepositoryProvider,
      Provider<FirebaseAuth> authProvider, Provider<AuthRepository> repoProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.masterLocalRepositoryProvider = masterLocalRepositoryProvider;
    this.candidateEntityRepositoryProvider = candidateEntityRepositoryProvider;
    this.authProvider = authProvider;
    this.repoProvider = repoProvider;
  }

  @Override
  public ProfileViewModel get() {
    // Providers are queried left to right on each call, so an exception from any binding stops
    // construction before the view model exists.
    return newInstance(profileRepositoryProvider.get(), masterLocalRepositoryProvider.get(), candidateEntityRepositoryProvider.get(), authProvider.get(), repoProvider.get());
  }

  public static ProfileViewModel_Factory create(
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<MasterLocalRepository> masterLocalRepositoryProvider,
      Provider<CandidateEntityRepository> candidateEntityRepositoryProvider,
      Provider<FirebaseAuth> authProvider, Provider<AuthRepository> repoProvider) {
    return new ProfileViewModel_Factory(profileRepositoryProvider, masterLocalRepositoryProvider, candidateEntityRepositoryProvider, authProvider, repoProvider);
  }

  /**
   * Argument order mirrors the ProfileViewModel constructor; callers outside Dagger must pass the
   * two local repositories and both auth objects in this order.
   */
  public static ProfileViewModel newInstance(ProfileRepository profileRepository,
      MasterLocalRepository masterLocalRepository,
      CandidateEntityRepository candidateEntityRepository, FirebaseAuth auth,
      AuthRepository repo) {
    return new ProfileViewModel(profileRepository, masterLocalRepository, candidateEntityRepository, auth, repo);
  }
}
