/*
 * Single shared callback instance whose invoke has no effect and returns Unit.
 */
package com.obsaza.user.ui.screens.profile

private object NoOpVideoCaptureAction : () -> Unit {
    override fun invoke() = Unit
}
