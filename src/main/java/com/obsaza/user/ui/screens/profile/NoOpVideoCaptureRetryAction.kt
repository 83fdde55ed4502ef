/*
 * Single shared callback instance whose invoke returns Unit and changes nothing.
 */
package com.obsaza.user.ui.screens.profile

private object NoOpVideoCaptureRetryAction : () -> Unit {
    override fun invoke() = Unit
}
