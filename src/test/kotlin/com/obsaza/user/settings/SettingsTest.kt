package com.obsaza.user.settings

import android.content.Intent
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.state.ToggleableState
import com.google.firebase.auth.FirebaseAuth
import com.obsaza.user.MainActivity
import com.obsaza.user.auth.allNodes
import com.obsaza.user.auth.api
import com.obsaza.user.auth.clearStore
import com.obsaza.user.auth.labels
import com.obsaza.user.auth.stored
import com.obsaza.user.auth.tap
import com.obsaza.user.auth.toggles
import com.obsaza.user.support.AppDriver
import com.obsaza.user.support.Backend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Settings hub (J1), changing the language later (J2) and sharing the app (A4), from the signed-in start. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private val phone = "8" + (System.nanoTime() % 1_000_000_000).toString().padStart(9, '1')
    private val uid = "phone-91$phone"

    private fun home(): AppDriver {
        Backend.signIn(phone)
        clearStore()
        val id = api(uid, "candidate").getString("id")
        return AppDriver().also { app -> app.waitUntil { app.stored("candidateId") == id && "Profile" in app.texts() } }
    }

    /** Unlabelled top-bar icons, left to right. */
    private fun AppDriver.barIcons() = allNodes().filter {
        SemanticsActions.OnClick in it.config && it.labels().all(String::isBlank) && it.boundsInRoot.bottom < 80
    }.sortedBy { it.boundsInRoot.left }

    private fun AppDriver.open(icon: Int) { barIcons()[icon].config[SemanticsActions.OnClick].action!!(); idle() }

    private fun AppDriver.chooserText() =
        shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!

    @Test
    fun j1_settingsFromHomeSwitchesNotificationsOnTheServer() {
        val app = home()
        app.open(1)
        assertEquals("SettingScreen", app.route)
        val before = app.toggles().single().config[SemanticsProperties.ToggleableState]
        app.toggles().single().config[SemanticsActions.OnClick].action!!()
        val want = if (before == ToggleableState.On) "N" else "Y"
        app.waitUntil { api(uid, "candidate").optString("fcmNotifications") == want }
    }



}
