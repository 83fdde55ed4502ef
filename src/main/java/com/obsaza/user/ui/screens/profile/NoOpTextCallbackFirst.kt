/*
 * A string callback that ignores its argument and does nothing.
 */
package com.obsaza.user.ui.screens.profile

private object NoOpTextCallbackFirst : (String) -> Unit {
    override fun invoke(p1: String) {}
}
