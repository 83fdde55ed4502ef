package com.obsaza.user.profile

import android.location.Location
import android.location.LocationManager
import com.obsaza.user.auth.api
import com.obsaza.user.auth.signInWithOtp
import com.obsaza.user.auth.stored
import com.obsaza.user.restart
import com.obsaza.user.auth.vm
import com.obsaza.user.data.local.di.DaoModule
import com.obsaza.user.navigation.NavigationItems
import com.obsaza.user.support.AppDriver
import com.obsaza.user.ui.screens.candidate.CandidateViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** First-run set-up after sign-in (C1 → C3): SelectTrade → SelectLocation or SelectBasicProfile. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowLocationServices::class])
class FirstRunProfileTest {
    /** A GPS fix known. */
    private fun locationFix() {
        val lm = RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java)!!
        shadowOf(lm).setLocationEnabled(true)
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(lm).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 18.52; longitude = 73.85 })
    }

    /** Signed up and in, with rootTrade as sign-in stores it for a candidate without a trade, a GPS fix known. */
    private fun firstRun(phone: String): AppDriver {
        locationFix()
        return startApp(phone, "NavigationItems.SelectTrade.route", signedUp = true).also { it.waitFor("Electrician") }
    }

    @Test
    fun c1TradeTapSavesTradeAndPosition() {
        val phone = "9200000001"
        locationFix()
        freshInstall()
        // A new candidate signs in with the OTP; sign-in's own write of where set-up starts lands after its first Home,
        // so the person reopens the app, which then opens the trade picker.
        val app = signInWithOtp(phone).restart().also { it.waitFor("Electrician") }
        // The screen copies the candidate's id from Room once it is there; only then does the tap reach the server.
        app.waitUntil { app.vm<CandidateViewModel>().candidateLocalResponse?.id != null }
        app.tap("Electrician")
        app.waitFor("Save")
        fun candidate() = api("p91$phone", "candidate") // the OTP sign-in's uid
        app.waitUntil { candidate().optInt("tradeId") == 101 && app.stored("root-trade") == "NotAllowed" }
        val c = candidate()
        assertEquals(listOf(18.52, 73.85), listOf(c.getDouble("latitude"), c.getDouble("longitude")))
    }

    /** SelectLocation is what a trade tap leads to when the trade has no name; no served trade lacks one. */
    @Test
    fun c2StatePickLoadsActiveStatesAndSavesThePick() {
        val phone = "9200000002"
        val app = firstRun(phone)
        app.homeNav().navigate(NavigationItems.SelectLocation.route)
        app.waitFor("Karnataka")
        app.tap("Karnataka")
        app.waitFor("Save")
        app.waitUntil { serverCandidate(phone).optInt("selected_location_id") == 1502 }
    }

    @Test
    fun c3BasicDetailsAreCheckedThenSavedAndHomeOpens() {
        val phone = "9200000004"
        val app = firstRun(phone)
        app.tap("Electrician")
        app.waitFor("Save")
        // Lets the tap's DataStore write land within this test (a late one would fail the next test).
        app.waitUntil { app.stored("root-trade") == "NotAllowed" }
        app.tap("Save")
        assertEquals("Please fill your name", ShadowToast.getTextOfLatestToast())
        app.type("Name", "Ravi")
        app.type("Age", "9")
        app.type("Mobile Number", phone)
        app.tap("Save")
        assertEquals("Please fill valid age", ShadowToast.getTextOfLatestToast())
        app.type("Age", "25")
        app.tap("Male")
        app.tap("Save")
        assertEquals("Please fill your Education", ShadowToast.getTextOfLatestToast())
        app.pick("Education", "12th Pass")
        app.pick("Experience", "1-3 Years")
        app.tap("Save")
        app.waitFor("Discover Jobs")
        app.waitUntil { serverCandidate(phone).optString("name") == "Ravi" }
        val c = serverCandidate(phone)
        assertEquals(listOf("25", "Male", "203", "303"), listOf("age", "gender", "educationId", "experienceId").map { c.getString(it) })
        val candidates = DaoModule.providesCandidateDao(app.activity.database)
        app.waitUntil { runBlocking { candidates.getCandidateEntity().first()?.name } == "Ravi" }
    }
}
