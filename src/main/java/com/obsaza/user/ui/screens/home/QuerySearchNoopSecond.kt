package com.obsaza.user.ui.screens.home

/**
 * Callback that does nothing when invoked, for slots requiring a function.
 */
internal object QuerySearchNoopSecond : () -> Unit {
    override fun invoke() {
        // No-op.
    }
}
