/*
 * A no-op String callback; any text passed in is ignored.
 */
package com.obsaza.user.ui.screens.profile

object IgnoreText16 : (String) -> Unit {
    override fun invoke(p1: String) {

    }
}
