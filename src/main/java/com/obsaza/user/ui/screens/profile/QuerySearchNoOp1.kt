/*
 * Defines a private no-argument callback whose invoke does nothing when called.
 */
package com.obsaza.user.ui.screens.profile

private object QuerySearchNoOp1: () -> Unit {
  override fun invoke() {
  }
}
