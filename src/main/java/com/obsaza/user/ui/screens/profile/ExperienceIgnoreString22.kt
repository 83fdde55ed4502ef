package com.obsaza.user.ui.screens.profile

@Suppress("unused")
/** No-op value-change callback for the location field. */
internal object ExperienceIgnoreString22 : Function1<String, Unit> {
    /**
     * Discards every input; typed text never reaches the location state here.
     */
    override fun invoke(it: String) {}
}
