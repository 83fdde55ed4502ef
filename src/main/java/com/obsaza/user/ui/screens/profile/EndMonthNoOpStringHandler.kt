/*
 * A string callback object that ignores whatever value it receives.
 */
package com.obsaza.user.ui.screens.profile

object EndMonthNoOpStringHandler : (String) -> Unit {
    override fun invoke(p1: String) {}
}
