/*
 * Another string callback that does nothing with the value it receives.
 */
package com.obsaza.user.ui.screens.profile

private object ExperienceNoOpStringLambda2 : (String) -> Unit {
    override fun invoke(p1: String) {
    }
}
