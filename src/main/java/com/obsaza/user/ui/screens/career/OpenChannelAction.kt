/*
 * Opens one fixed channel address through the platform UriHandler each time this no-argument
 * function is invoked.
 */
package com.obsaza.user.ui.screens.career

import androidx.compose.ui.platform.UriHandler

internal class OpenChannelAction(
    private val uriHandler : UriHandler
) : () -> Unit
{
    override fun invoke() {
        uriHandler.openUri("https://youtube.com/@SampleCareerChannel")
    }

}
