package com.obsaza.user.ui.screens.profile

import com.obsaza.user.data.model.profile.FcmNotifications
import java.util.UUID
import kotlinx.coroutines.coroutineScope

/**
 * Updates the notification setting for a candidate.
 * @param candidateId The ID of the candidate whose notification setting is being updated.
 * @param profileViewModel The ProfileViewModel to use to update the notification setting.
 * @param status The status to set the notification setting to.
 */
suspend fun updateNotification(
    candidateId: UUID?,
    profileViewModel: ProfileViewModel,
    status: String
) {

    /*
     * coroutineScope returns only after the view model call and any
     * children it starts finish.
     */
    coroutineScope {
        // A null candidateId makes this a no-op, and the view model is never called.
        candidateId?.let {
            profileViewModel.getNotificationSetting(it, FcmNotifications(status))
        }
    }

}
