/*
 * Text-change callback that copies each new value into the shared searchQuery state.
 */
package com.obsaza.user.ui.screens.profile

import androidx.compose.runtime.MutableState

internal class AddExperienceScreenLambda19_1_1(
  private val searchQuery: MutableState<String>,
) : (String) -> Unit {
  override operator fun invoke(it: String) {
    searchQuery.value = it
  }
}
