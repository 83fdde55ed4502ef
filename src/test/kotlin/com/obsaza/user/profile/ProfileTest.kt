package com.obsaza.user.profile

import com.obsaza.user.ui.screens.profile.isValidEmail
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The profile screen (H1) and the email rule its personal-info edit rests on; the edits are in ProfileEditTest. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    @Test
    fun h1ProfileShowsTheCandidate() {
        val app = openProfile("9300000001")
        assertTrue(app.shown().contains("Trade : Plumber"))
    }

    @Test
    fun emailRule() {
        assertTrue(isValidEmail("a.b-c@mail.co.in"))
        assertTrue(isValidEmail("a@mail.travel"))
        listOf("a@b", "a b@mail.com", "a@mail.c", "@mail.com").forEach { assertFalse(it, isValidEmail(it)) }
    }
}
