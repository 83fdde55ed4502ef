package com.obsaza.user.ui.screens.profile

/**
 * Stateless, so this single shared instance can serve every caller.
 */
internal object EmptyStringCallback9 : Function1<String, Unit> {
    // Text change callback that ignores its input.
    override fun invoke(it: String) {
    }
}
