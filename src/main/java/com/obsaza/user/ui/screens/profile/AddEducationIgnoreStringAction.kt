package com.obsaza.user.ui.screens.profile

// Text change handler that ignores the input
internal object AddEducationIgnoreStringAction: (String) -> Unit {
    /**
     * Every value is discarded, so no state changes on typing.
     */
    override fun invoke(it: String) { }
}
