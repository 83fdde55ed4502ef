/*
 * Text-change callback for education inputs that ignores each new string.
 */
package com.obsaza.user.ui.screens.profile

private object EducationNoOpChange : (String) -> Unit {
    override fun invoke(p1: String) = Unit
}
