/*
 * A String callback that drops the trade search text without effect.
 */
package com.obsaza.user.ui.screens.profile

object TradeSearchIgnored : (String) -> Unit {

    override fun invoke(p1: String) {
        // ignored
    }

}
