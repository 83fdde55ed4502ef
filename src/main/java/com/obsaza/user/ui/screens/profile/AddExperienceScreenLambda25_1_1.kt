/*
 * Text-change callback that writes each new value into the shared searchLocation state.
 */
package com.obsaza.user.ui.screens.profile

import androidx.compose.runtime.MutableState

internal class AddExperienceScreenLambda25_1_1(
  private val searchLocation: MutableState<String>,
) : (String) -> Unit {
  override operator fun invoke(it: String) {
    searchLocation.value = it
  }
}
