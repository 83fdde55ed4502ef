package com.obsaza.user.ui.screens.profile

@Suppress("unused")
/** No-op value-change callback for the start year field. */
internal object ExperienceIgnoreString26_9 : Function1<String, Unit> {
    /**
     * Discards every input; typed text never changes the start year here.
     */
    override fun invoke(it: String) {}
}
