/*
 * Stateless no-op () -> Unit, one shared instance for every use.
 */
package com.obsaza.user.ui.screens.profile

private object AutoCompleteTextViewNoOpAction : () -> Unit {
    override fun invoke() = Unit
}
