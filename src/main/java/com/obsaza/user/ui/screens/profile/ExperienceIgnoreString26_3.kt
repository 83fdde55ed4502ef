package com.obsaza.user.ui.screens.profile

@Suppress("unused")
/** No-op value-change callback for the start month field. */
internal object ExperienceIgnoreString26_3 : Function1<String, Unit> {
    /**
     * Discards every input; typed text never changes the start month here.
     */
    override fun invoke(it: String) {}
}
