package com.obsaza.user.profile

import android.location.Location
import android.location.LocationManager
import com.obsaza.user.support.AppDriver
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** First-run set-up after sign-in (C1 → C3): SelectTrade → SelectBasicProfile. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowLocationServices::class])
class FirstRunProfileTest {
    /** Signed in with rootTrade as sign-in stores it for a candidate without a trade, a GPS fix known. */
    private fun firstRun(phone: String): AppDriver {
        val lm = RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java)!!
        shadowOf(lm).setLocationEnabled(true)
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(lm).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 18.52; longitude = 73.85 })
        return startApp(phone, "NavigationItems.SelectTrade.route").also { it.waitFor("Electrician") }
    }

    @Test
    fun c3SaveWithoutNameIsRefused() {
        val app = firstRun("9200000004")
        app.tap("Electrician")
        app.waitFor("Save")
        app.tap("Save")
        assertEquals("Please fill your name", ShadowToast.getTextOfLatestToast())
    }
}
