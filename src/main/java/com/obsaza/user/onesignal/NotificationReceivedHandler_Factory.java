/*
 * Supplies NotificationReceivedHandler objects to Dagger: create() returns a single shared
 * factory, and every get() call goes through newInstance() to build a new handler with no
 * arguments.
 */
package com.obsaza.user.onesignal;

import dagger.internal.Factory;

@SuppressWarnings("all")
public final class NotificationReceivedHandler_Factory implements Factory<NotificationReceivedHandler> {
  @Override
  public NotificationReceivedHandler get() {
    return newInstance();
  }

  public static NotificationReceivedHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NotificationReceivedHandler newInstance() {
    return new NotificationReceivedHandler();
  }

  /**
   * INSTANCE is built when this holder class is first loaded, so the factory exists only after
   * create() is first called.
   */
  private static final class InstanceHolder {
    private static final NotificationReceivedHandler_Factory INSTANCE = new NotificationReceivedHandler_Factory();
  }
}
