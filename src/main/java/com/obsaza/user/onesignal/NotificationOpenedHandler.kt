/*
 * Singleton relay that turns a OneSignal notification's additional data into a string held in
 * LiveData, which lifecycle-bound subscribers receive as callbacks. setAdditionalData may run on
 * any thread, and subscribe and unsubscribe work on the same LiveData, so every subscriber shares
 * the latest value.
 */
package com.obsaza.user.onesignal

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.onesignal.OSNotification
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class NotificationOpenedHandler @Inject constructor() {
    /**
     * Holds only the most recent value, and a newly active subscriber is handed it at once, so it
     * can see data posted before it subscribed.
     */
    private val notificationLiveData = MutableLiveData<String?>()
    private var observer: Observer<String?>? = null
    fun setAdditionalData(notification: OSNotification){
        // postValue hands the value to the main thread, and if several arrive before that runs,
        // observers see only the last.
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
     * Removes every observer registered under this owner, not only the one added by the latest
     * subscribe call.
     */
    fun unsubscribe(lifecycleOwner: LifecycleOwner) {
        notificationLiveData.removeObservers(lifecycleOwner)
        observer = null
    }
}
