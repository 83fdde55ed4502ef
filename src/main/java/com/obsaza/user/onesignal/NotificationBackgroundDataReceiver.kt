/*
 * Intercepts OneSignal remote notifications, forwards their additional data to the Hilt-provided
 * NotificationReceivedHandler, then completes the event.
 */
package com.obsaza.user.onesignal

import android.content.Context
import com.onesignal.OSNotificationReceivedEvent
import com.onesignal.OneSignal
import dagger.hilt.EntryPoints

class NotificationBackgroundDataReceiver :
    OneSignal.OSRemoteNotificationReceivedHandler {
    override fun remoteNotificationReceived(
        context: Context?,
        notificationReceivedEvent: OSNotificationReceivedEvent?
    ) {
        val notification = notificationReceivedEvent!!.notification
        val handler = EntryPoints
            .get(context, NotificationEntryPoint::class.java)
            .notificationReceivedHandler()
        handler.setAdditionalData(notification)
        // Completing with the notification itself, rather than null, lets OneSignal go on and
        // display it.
        notificationReceivedEvent.complete(notification)
    }
}
