package com.obsaza.user.ui.screens.profile

@Suppress("unused")
/** No-op value-change callback for the trade field. */
internal object ExperienceIgnoreString16 : Function1<String, Unit> {
    /**
     * Discards every input; typed text never reaches the trade state here.
     */
    override fun invoke(it: String) {}
}
