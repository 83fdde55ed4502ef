/*
 * String callback that does nothing, so query changes are discarded.
 */
package com.obsaza.user.ui.screens.profile

internal class IgnoredQueryChange : Function1<String, Unit> {
    override fun invoke(it: String) {
    }
}
