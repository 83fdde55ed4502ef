/*
 * Callback taking a String that ignores it and changes no state.
 */
package com.obsaza.user.ui.screens.profile

internal object AddExperienceScreenLambda26_9 : (String) -> Unit {
  override operator fun invoke(it: String) {
  }
}
