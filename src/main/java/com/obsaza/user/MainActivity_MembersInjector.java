/*
 * Fills the database and notification-opened-handler fields of an existing MainActivity.
 * injectMembers reads each provider once per call and passes the values to the static setters,
 * which assign the activity's fields directly. Those fields therefore cannot be private.
 */
package com.obsaza.user;

import com.obsaza.user.data.local.database.candidate.ObsazaDatabase;
import com.obsaza.user.onesignal.NotificationOpenedHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<ObsazaDatabase> databaseProvider;

  private final Provider<NotificationOpenedHandler> notificationOpenedHandlerProvider;

  public MainActivity_MembersInjector(Provider<ObsazaDatabase> databaseProvider,
      Provider<NotificationOpenedHandler> notificationOpenedHandlerProvider) {
    this.databaseProvider = databaseProvider;
    this.notificationOpenedHandlerProvider = notificationOpenedHandlerProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<ObsazaDatabase> databaseProvider,
      Provider<NotificationOpenedHandler> notificationOpenedHandlerProvider) {
    return new MainActivity_MembersInjector(databaseProvider, notificationOpenedHandlerProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // The database is assigned first. If that provider throws, the handler field is left unset.
    injectDatabase(instance, databaseProvider.get());
    injectNotificationOpenedHandler(instance, notificationOpenedHandlerProvider.get());
  }

  /**
   * Public and static, so a caller can set this one field without building the injector; the
   * argument is stored exactly as given, even null.
   */
  public static void injectDatabase(MainActivity instance, ObsazaDatabase database) {
    instance.database = database;
  }

  public static void injectNotificationOpenedHandler(MainActivity instance,
      NotificationOpenedHandler notificationOpenedHandler) {
    instance.notificationOpenedHandler = notificationOpenedHandler;
  }
}
