/*
 * Does nothing with each search input string it receives.
 */
package com.obsaza.user.ui.screens.profile

internal class IgnoredSearchInput : Function1<String, Unit> {
    override fun invoke(it: String) {
    }
}
