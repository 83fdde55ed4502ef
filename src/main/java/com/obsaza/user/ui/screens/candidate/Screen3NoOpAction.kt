/*
 * Click handler that does nothing when invoked.
 */
package com.obsaza.user.ui.screens.candidate

internal object Screen3NoOpAction : () -> Unit {
    override fun invoke() {}
}
