/*
 * Single shared callback instance whose invoke does nothing and returns Unit.
 */
package com.obsaza.user.ui.screens.profile

private object NoOpProfileAction : () -> Unit {
    override fun invoke() = Unit
}
