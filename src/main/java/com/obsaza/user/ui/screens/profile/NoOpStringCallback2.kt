/*
 * Defines a private string callback that accepts any string and does nothing.
 */
package com.obsaza.user.ui.screens.profile

private object NoOpStringCallback2: (String) -> Unit {
  override fun invoke(it: String) {
  }
}
