/*
 * Accepts any string and discards it, doing nothing when invoked.
 */
package com.obsaza.user.ui.screens.profile

object EndMonthSecondNoOpStringHandler : (String) -> Unit {
    override fun invoke(p1: String) {}
}
