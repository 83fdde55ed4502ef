/*
 * Defines a private string callback that accepts any string and does nothing.
 */
package com.obsaza.user.ui.screens.profile

private object NoOpStringCallback1: (String) -> Unit {
  override fun invoke(it: String) {
  }
}
