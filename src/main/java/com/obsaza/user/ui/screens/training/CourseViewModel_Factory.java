/*
 * Builds CourseViewModel instances for Dagger. The factory keeps a provider of CourseRepository,
 * and each get call asks that provider for a repository and hands it to the view model constructor
 * through newInstance, which can also be called directly with a ready-made repository.
 */
package com.obsaza.user.ui.screens.training;

import com.obsaza.user.data.repository.course.CourseRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CourseViewModel_Factory implements Factory<CourseViewModel> {
  private final Provider<CourseRepository> courseRepositoryProvider;

  public CourseViewModel_Factory(Provider<CourseRepository> courseRepositoryProvider) {
    this.courseRepositoryProvider = courseRepositoryProvider;
  }

  @Override
  public CourseViewModel get() {
    // Every call constructs a new view model, and the repository passed in is whatever the
    // provider returns at that moment.
    return newInstance(courseRepositoryProvider.get());
  }

  public static CourseViewModel_Factory create(
      Provider<CourseRepository> courseRepositoryProvider) {
    return new CourseViewModel_Factory(courseRepositoryProvider);
  }

  public static CourseViewModel newInstance(CourseRepository courseRepository) {
    return new CourseViewModel(courseRepository);
  }
}
