/*
 * A query callback that accepts any string and does nothing with it.
 */
package com.obsaza.user.ui.screens.profile

internal object NoOpCollegeQueryHandler : (String) -> Unit {
    override fun invoke(p1: String) {
        /* Intentionally left blank */
    }
}
