/*
 * A string callback that does nothing with the value it receives.
 */
package com.obsaza.user.ui.screens.profile

object NoOpStringHandler : (String) -> Unit {
    override fun invoke(p1: String) {
        // No operation
    }
}
