/*
 * A String callback that accepts the district search text and discards it.
 */
package com.obsaza.user.ui.screens.profile

object DistrictSearchIgnored : (
    String
) -> Unit {

    override fun invoke(p1: String) {
    }

}
