/*
 * Composable language screen whose body is empty, so it draws nothing.
 */
package com.obsaza.user.ui.screens.multilanguage

import androidx.compose.runtime.Composable

@Composable
fun LanguageScreen() {
}
