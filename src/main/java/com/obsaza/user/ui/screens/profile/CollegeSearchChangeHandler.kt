/*
 * Forwards each college search text change, together with the shared search state, to
 * setSearchCollege.
 */
package com.obsaza.user.ui.screens.profile

import androidx.compose.runtime.MutableState

internal class CollegeSearchChangeHandler(
  private val searchCollege: MutableState<String>,
) : (String) -> Unit {
  override fun invoke(it: String) {
    setSearchCollege(searchCollege, it)
  }
}
