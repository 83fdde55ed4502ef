/*
 * Builds CareerViewModel objects for Dagger from a CareerRepository provider and a MainActivity
 * provider used as context. Construction only saves the providers. Each get() reads both and
 * passes the values through newInstance() to the view model constructor, repository first.
 */
package com.obsaza.user.ui.screens.career;

import com.obsaza.user.MainActivity;
import com.obsaza.user.data.repository.career.CareerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CareerViewModel_Factory implements Factory<CareerViewModel> {
  private final Provider<CareerRepository> careerRepositoryProvider;

  private final Provider<MainActivity> contextProvider;

  public CareerViewModel_Factory(Provider<CareerRepository> careerRepositoryProvider,
      Provider<MainActivity> contextProvider) {
    this.careerRepositoryProvider = careerRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  // Both providers are read on every call, so each view model gets their current values; a
  // throwing provider leaves no view model built.
  @Override
  public CareerViewModel get() {
    return newInstance(careerRepositoryProvider.get(), contextProvider.get());
  }

  public static CareerViewModel_Factory create(
      Provider<CareerRepository> careerRepositoryProvider, Provider<MainActivity> contextProvider) {
    return new CareerViewModel_Factory(careerRepositoryProvider, contextProvider);
  }

  public static CareerViewModel newInstance(CareerRepository careerRepository,
      MainActivity context) {
    return new CareerViewModel(careerRepository, context);
  }
}
