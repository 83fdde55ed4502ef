/*
 * Default query-change handler that ignores every query string it receives.
 */
package com.obsaza.user.ui.screens.home

private class AutoCompleteTextViewOnQueryChangedDefault : (String) -> Unit {
    override fun invoke(p1: String) = Unit
}
