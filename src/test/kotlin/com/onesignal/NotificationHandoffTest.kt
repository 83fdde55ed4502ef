/*
 * Checks that a received notification's additional data, handed to
 * NotificationBackgroundDataReceiver as an event, comes out of the Hilt entry point's
 * notificationReceivedHandler to a subscriber. Reading Backend.server first starts the server and
 * sets its URL before AppDriver starts MainActivity.
 */
package com.onesignal

import com.obsaza.user.onesignal.NotificationBackgroundDataReceiver
import com.obsaza.user.onesignal.NotificationEntryPoint
import com.obsaza.user.support.AppDriver
import com.obsaza.user.support.Backend
import dagger.hilt.EntryPoints
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** (In OneSignal's package only to build its notification event, whose constructors are package-private.) */
@RunWith(RobolectricTestRunner::class)
class NotificationHandoffTest {
    @Test
    fun aReceivedNotificationsDataReachesTheHandlerThroughTheEntryPoint() {
        Backend.server
        val app = AppDriver()
        // The payload follows OneSignal's layout: custom holds the notification id under i and the
        // additional data under a, which the handler must emit as its JSON string.
        val payload = JSONObject().put("alert", "New job").put("custom", JSONObject().put("i", "n-1").put("a", JSONObject().put("jobId", "42")).toString())
        val notification = OSNotification(payload)
        val event = OSNotificationReceivedEvent(OSNotificationController(app.activity, notification, payload, false, false, null), notification)
        val received = mutableListOf<String>()
        EntryPoints.get(app.activity.application, NotificationEntryPoint::class.java).notificationReceivedHandler()
            .subscribe(app.activity) { received += it }

        NotificationBackgroundDataReceiver().remoteNotificationReceived(app.activity.application, event)
        app.idle()
        assertEquals(listOf("""{"jobId":"42"}"""), received)
    }
}
