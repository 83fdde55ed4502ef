/*
 * Carries a single nullable notifications string, which is null when no value is given.
 */
package com.obsaza.user.data.model.profile

data class FcmNotifications(
    val fcmNotifications: String? = null
)
