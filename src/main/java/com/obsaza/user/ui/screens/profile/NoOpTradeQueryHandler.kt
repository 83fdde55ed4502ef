/*
 * A trade query callback that takes any string and does nothing.
 */
package com.obsaza.user.ui.screens.profile

internal object NoOpTradeQueryHandler : (String) -> Unit {
    override fun invoke(p1: String) {
    }
}
