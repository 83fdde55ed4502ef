/*
 * Singleton relay that turns a received notification's additional data into a string held in
 * LiveData, which lifecycle-bound subscribers get as callbacks. NotificationBackgroundDataReceiver
 * feeds it through setAdditionalData, and UI code calls subscribe and unsubscribe, all sharing the
 * latest value.
 */
package com.obsaza.user.onesignal

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.onesignal.OSNotification
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class NotificationReceivedHandler @Inject constructor() {

    /**
     * Keeps only the last posted value, which a new active subscriber receives immediately, even
     * if the notification arrived before it subscribed.
     */
    private val notificationLiveData = MutableLiveData<String?>()
    private var observer: Observer<String?>? = null

    internal fun setAdditionalData(notification: OSNotification){
        // Safe to call off the main thread: postValue delivers on the main thread, and values
        // posted in quick succession collapse to the last one.
        notificationLiveData.postValue(notification.additionalData?.toString())
    }

    fun subscribe(
        lifecycleOwner: LifecycleOwner,
        onDataReceivedListener: (String) -> Unit
    ) {
        val observableData = Observer<String?> { additionalData ->
            // Notifications without additional data post null
            if (additionalData != null) onDataReceivedListener(additionalData)
        }
        notificationLiveData.observe(lifecycleOwner, observableData)
        observer = observableData
    }

    /**
     * Drops all observers tied to this owner, including any from earlier subscribe calls with the
     * same owner.
     */
    fun unsubscribe(lifecycleOwner: LifecycleOwner) {
        notificationLiveData.removeObservers(lifecycleOwner)
        observer = null
    }
}
