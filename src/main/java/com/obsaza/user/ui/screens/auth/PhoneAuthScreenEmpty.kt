/*
 * Declares a composable with an empty body; calling it emits no layout nodes.
 */
package com.obsaza.user.ui.screens.auth

import androidx.compose.runtime.Composable

@Composable
fun PhoneAuthScreenEmpty() {

}
