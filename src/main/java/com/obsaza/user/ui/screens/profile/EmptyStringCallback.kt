/*
 * No-op String callback; any value passed in is ignored.
 */
package com.obsaza.user.ui.screens.profile

private object EmptyStringCallback : (String) -> Unit {
    override fun invoke(p1: String) {}
}
