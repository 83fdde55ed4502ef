/*
 * Builds AuthViewModel objects for Dagger from five providers: the auth, candidate and datastore
 * repositories, plus the OAuth profile and access-token services. The constructor and create()
 * only store the providers, and nothing is resolved until get(). That method reads all five in a
 * fixed order and hands them to newInstance(). Because the providers are read again on every get()
 * call, each view model receives whatever those providers return at that moment, whether shared or
 * new.
 */
package com.obsaza.user.ui.screens.auth;

import com.obsaza.user.data.network.accessToken.OAuthAccessTokenService;
import com.obsaza.user.data.network.profile.OAuthProfileService;
import com.obsaza.user.data.repository.auth.AuthRepository;
import com.obsaza.user.data.repository.candidate.CandidateRepository;
import com.obsaza.user.data.repository.datastore.DatastoreRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class AuthViewModel_Factory implements Factory<AuthViewModel> {
  private final Provider<AuthRepository> repoProvider;

  private final Provider<CandidateRepository> candidateRepositoryProvider;

  private final Provider<DatastoreRepository> datastoreRepositoryProvider;

  private final Provider<OAuthProfileService> profileServiceProvider;

  private final Provider<OAuthAccessTokenService> accessTokenServiceProvider;

  public AuthViewModel_Factory(Provider<AuthRepository> repoProvider,
      Provider<CandidateRepository> candidateRepositoryProvider,
      Provider<DatastoreRepository> datastoreRepositoryProvider,
      Provider<OAuthProfileService> profileServiceProvider,
      Provider<OAuthAccessTokenService> accessTokenServiceProvider) {
    this.repoProvider = repoProvider;
    this.candidateRepositoryProvider = candidateRepositoryProvider;
    this.datastoreRepositoryProvider = datastoreRepositoryProvider;
    this.profileServiceProvider = profileServiceProvider;
    this.accessTokenServiceProvider = accessTokenServiceProvider;
  }

  /**
   * Java evaluates these arguments left to right, so a provider that throws stops the build before
   * any later provider is read.
   */
  @Override
  public AuthViewModel get() {
    return newInstance(repoProvider.get(), candidateRepositoryProvider.get(), datastoreRepositoryProvider.get(), profileServiceProvider.get(), accessTokenServiceProvider.get());
  }

  /**
   * Static entry point that returns a new factory on each call, unlike the shared-instance
   * factories used for types with no dependencies.
   */
  public static AuthViewModel_Factory create(Provider<AuthRepository> repoProvider,
      Provider<CandidateRepository> candidateRepositoryProvider,
      Provider<DatastoreRepository> datastoreRepositoryProvider,
      Provider<OAuthProfileService> profileServiceProvider,
      Provider<OAuthAccessTokenService> accessTokenServiceProvider) {
    return new AuthViewModel_Factory(repoProvider, candidateRepositoryProvider, datastoreRepositoryProvider, profileServiceProvider, accessTokenServiceProvider);
  }

  /**
   * Static, so it can build the view model from plain values without a factory or providers; the
   * parameter order matches the AuthViewModel constructor.
   */
  public static AuthViewModel newInstance(AuthRepository repo,
      CandidateRepository candidateRepository, DatastoreRepository datastoreRepository,
      OAuthProfileService profileService, OAuthAccessTokenService accessTokenService) {
    return new AuthViewModel(repo, candidateRepository, datastoreRepository, profileService, accessTokenService);
  }
}
