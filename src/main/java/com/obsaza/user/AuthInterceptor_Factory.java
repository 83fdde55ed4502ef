/*
 * Builds AuthInterceptor objects for Dagger. get() takes an AuthRepository from the provider and
 * passes it to the constructor through newInstance.
 */
package com.obsaza.user;

import com.obsaza.user.data.repository.auth.AuthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthInterceptor_Factory implements Factory<AuthInterceptor> {
  private final Provider<AuthRepository> repoProvider;

  public AuthInterceptor_Factory(Provider<AuthRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public AuthInterceptor get() {
    // Each call asks the provider again and constructs a new interceptor, so whether interceptors
    // share one repository depends only on how the provider scopes it.
    return newInstance(repoProvider.get());
  }

  public static AuthInterceptor_Factory create(Provider<AuthRepository> repoProvider) {
    return new AuthInterceptor_Factory(repoProvider);
  }

  public static AuthInterceptor newInstance(AuthRepository repo) {
    return new AuthInterceptor(repo);
  }
}
