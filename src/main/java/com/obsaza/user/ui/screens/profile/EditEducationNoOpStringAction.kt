/*
 * A single stateless callback that takes a string and ignores it.
 */
package com.obsaza.user.ui.screens.profile

private object EditEducationNoOpStringAction : (String) -> Unit {
    override fun invoke(it: String) {
    }
}
