/*
 * Checks the Career video list and the Help videos on a 411 by 1400 dp screen, where the video-id
 * test needs at least three players laid out. Each test signs in and opens a screen; video titles
 * and paths come from the backend. Row buttons are judged by the intent they start, YouTube rows
 * by the id each player cues, and Help rows by the URI each media player holds.
 */
package com.obsaza.user.media

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import androidx.media3.ui.PlayerView
import androidx.test.core.app.ApplicationProvider
import com.obsaza.user.support.Backend
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Career videos G1 (tab "Career") and help videos G2 (Home's Info icon). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1400dp")
class CareerVideosTest {
    /**
     * Calls releasePlayers after each test, whether it passed or failed.
     */
    @org.junit.After fun stopPlayers() = releasePlayers()

    private val connectivity = ApplicationProvider.getApplicationContext<Context>().getSystemService(ConnectivityManager::class.java)!!

    /**
     * Signs in, taps the Career tab, expects the Video route and waits for a known video title.
     */
    private fun openCareer(phone: String) = startSignedIn(phone).apply {
        tap("Career")
        assertEquals("Video", route)
        waitFor("How to crack a walk-in interview")
    }

    @Test
    fun g1CareerVideosOpenTheirActionShareAndReloadWhenBackOnline() {
        val app = openCareer("9200000201")
        app.clearStarted()
        // Each row button must start an intent with the listed action and data: two buttons use
        // ACTION_VIEW, one of them pointing at the backend's media path, and one uses ACTION_DIAL.
        for ((label, action, data) in listOf(
            Triple("सविस्तर माहिती", Intent.ACTION_VIEW, "https://careers.example/walk-in-tips"),
            Triple("हेल्पलाईन नंबर", Intent.ACTION_DIAL, "tel:18001234567"),
            Triple("अर्ज करा / सेव्ह करा", Intent.ACTION_VIEW, Backend.server.baseUrl() + "media/resume-template.pdf"),
        )) {
            app.tap(label)
            val started = app.started()!!
            assertEquals(action, started.action)
            assertEquals(data, started.dataString)
        }
        app.tap("शेयर")
        // The expected share text is the title and the description joined with no separator.
        assertEquals("How to crack a walk-in interviewCarry two ID copies.", app.started()!!.getStringExtra(Intent.EXTRA_TEXT))

        val network = connectivity.activeNetworkInfo
        // With no active network, leaving for Courses and coming back makes the list offer Reload.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        app.tap("Courses")
        app.tap("Career")
        app.waitFor("Reload")
        // The saved network is restored before Reload, so the list loads again.
        shadowOf(connectivity).setActiveNetworkInfo(network)
        app.tap("Reload")
        app.waitFor("How to crack a walk-in interview")
    }

    /** Each row cues the YouTube video whose id is the last 11 characters of its path, whatever the link's form. */
    @Test
    fun videoIdRuleCuesTheLastElevenCharactersOfThePath() {
        val app = openCareer("9200000202")
        // onAvailable is called only on the network callbacks whose class belongs to the YouTube
        // player library.
        shadowOf(connectivity).networkCallbacks.filter { it.javaClass.name.startsWith("com.pierfrancescosoffritti") }
            .forEach { it.onAvailable(connectivity.activeNetwork!!) }
        app.idle()
        val players = views<android.webkit.WebView>().filter { it.javaClass.simpleName == "WebViewYouTubePlayer" }
        for (webView in players) {
            // Each player's JavaScript bridge is driven by hand: first API-ready, then ready, with
            // the app idled in between.
            val bridge = shadowOf(webView).getJavascriptInterface("YouTubePlayerBridge") as YouTubePlayerBridge
            bridge.sendYouTubeIFrameAPIReady()
            app.idle()
            bridge.sendReady()
        }
        app.idle()
        // For each player, the cued id is taken from the cueVideo('…') call in the last URL it
        // loaded.
        val cued = players.map { Regex("cueVideo\\('([^']*)'").find(shadowOf(it).lastLoadedUrl)!!.groupValues[1] }.toSet()
        val paths = api("9200000202", "GET", "video?page=0&size=20").asJsonObject["content"].asJsonArray
            .map { it.asJsonObject["videoVirtualPath"].asString }
        assertTrue(paths.size >= 3 && players.size >= 3)
        // Only the first players.size paths are compared, as a set, by their last 11 characters.
        // For example, a path ending in "watch?v=abcdefghijk" must give the cued id "abcdefghijk".
        assertEquals(paths.take(players.size).map { it.takeLast(11) }.toSet(), cued)
    }

    @Test
    fun g2HelpVideosPlayEachWithItsTitle() {
        val app = startSignedIn("9200000203")
        app.tap("User Info")
        assertEquals("Help", app.route)
        app.waitFor("Completing your profile")
        app.waitFor("Uploading a video resume")
        // Reads the URI of each PlayerView's current media item. Sorting makes the check
        // independent of the order of the rows.
        val uris = views<PlayerView>().map { it.player!!.currentMediaItem!!.localConfiguration!!.uri.toString() }
        assertEquals(listOf(Backend.server.baseUrl() + "media/help-1.mp4", Backend.server.baseUrl() + "media/help-2.mp4"), uris.sorted())
    }
}
