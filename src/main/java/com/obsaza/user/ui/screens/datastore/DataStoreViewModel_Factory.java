/*
 * Builds DataStoreViewModel instances for Dagger: each get() asks the stored provider for a
 * DatastoreRepository and passes it to newInstance, which calls the view model constructor; create
 * wraps a provider in a new factory.
 */
package com.obsaza.user.ui.screens.datastore;

import com.obsaza.user.data.repository.datastore.DatastoreRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataStoreViewModel_Factory implements Factory<DataStoreViewModel> {
  /**
   * Queried on every get(); the binding's scope decides whether view models share one repository.
   */
  private final Provider<DatastoreRepository> datastoreRepositoryProvider;

  public DataStoreViewModel_Factory(Provider<DatastoreRepository> datastoreRepositoryProvider) {
    this.datastoreRepositoryProvider = datastoreRepositoryProvider;
  }

  @Override
  public DataStoreViewModel get() {
    return newInstance(datastoreRepositoryProvider.get());
  }

  public static DataStoreViewModel_Factory create(
      Provider<DatastoreRepository> datastoreRepositoryProvider) {
    return new DataStoreViewModel_Factory(datastoreRepositoryProvider);
  }

  public static DataStoreViewModel newInstance(DatastoreRepository datastoreRepository) {
    return new DataStoreViewModel(datastoreRepository);
  }
}
