package com.obsaza.user.ui.screens.profile

@Suppress("unused")
/** No-op value-change callback for the work type field. */
internal object ExperienceIgnoreString10 : Function1<String, Unit> {
    /**
     * Ignores every input, so typing never changes state here.
     */
    override fun invoke(it: String) {}
}
