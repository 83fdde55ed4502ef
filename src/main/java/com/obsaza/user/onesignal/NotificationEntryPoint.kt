/*
 * Lets code outside Hilt injection fetch the singleton NotificationReceivedHandler from the
 * application-wide component.
 */
package com.obsaza.user.onesignal

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface NotificationEntryPoint {
    fun notificationReceivedHandler(): NotificationReceivedHandler
}
