/*
 * A String callback that accepts the college search text and does nothing with it.
 */
package com.obsaza.user.ui.screens.profile

object CollegeSearchIgnored : (
    String
) -> Unit {
    override fun invoke(p1: String) {
    }
}
