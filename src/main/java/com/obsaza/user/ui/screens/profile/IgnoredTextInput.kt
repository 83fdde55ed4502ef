/*
 * No-op string callback; any text passed to it is dropped.
 */
package com.obsaza.user.ui.screens.profile

internal class IgnoredTextInput : Function1<String, Unit> {
    override fun invoke(it: String) {
    }
}
