package com.obsaza.user.ui.screens.profile

/**
 * A function that does nothing.
 */
object SelectTradeEmptyAction : () -> Unit{

    /**
     * Empty body, so invoking this never has any effect.
     */
    override fun invoke() {
        // This function does not do anything.
    }

}
