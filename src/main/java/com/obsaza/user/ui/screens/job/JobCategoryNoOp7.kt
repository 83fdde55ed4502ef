/*
 * Stateless singleton callback whose invoke does nothing and returns Unit.
 */
package com.obsaza.user.ui.screens.job

object JobCategoryNoOp7 : () -> Unit {
    override fun invoke(): Unit = Unit
}
