/*
 * Supplies NotificationOpenedHandler objects to Dagger: create() always returns one shared
 * factory, while each get() goes through newInstance() and builds a fresh handler with no
 * arguments.
 */
package com.obsaza.user.onesignal;

import dagger.internal.Factory;

@SuppressWarnings("all")
public final class NotificationOpenedHandler_Factory implements Factory<NotificationOpenedHandler> {
  @Override
  public NotificationOpenedHandler get() {
    return newInstance();
  }

  public static NotificationOpenedHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NotificationOpenedHandler newInstance() {
    return new NotificationOpenedHandler();
  }

  /**
   * The JVM initializes this holder class once, on the first create() call, so concurrent first
   * callers still share one factory.
   */
  private static final class InstanceHolder {
    private static final NotificationOpenedHandler_Factory INSTANCE = new NotificationOpenedHandler_Factory();
  }
}
