package com.obsaza.user.media

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.lifecycle.ViewModelProvider
import androidx.media3.ui.PlayerView
import androidx.test.core.app.ApplicationProvider
import com.obsaza.user.support.AppDriver
import com.obsaza.user.support.Backend
import com.obsaza.user.ui.screens.candidate.CandidateViewModel
import java.io.File
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** "Play" I1–I4: everyone's videos, the full-screen pager with like/unlike/share, my videos, record or pick and upload. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1400dp")
class PlayTest {
    @org.junit.After fun stopPlayers() = releasePlayers()

    private val context = ApplicationProvider.getApplicationContext<Context>()

    /** The unlabelled clickables (icons) in screen order. */
    private fun AppDriver.icons() = nodes().filter { SemanticsActions.OnClick in it.config && it.labels().isEmpty() }

    /** Grid cells: a card showing its view and like counts. */
    private fun AppDriver.cells() = nodes().filter { n -> SemanticsActions.OnClick in n.config && n.labels().filter { it.isNotEmpty() }.let { l -> l.size == 2 && l.all { it.toIntOrNull() != null } } }

    private fun AppDriver.candidates() = ViewModelProvider(activity)[CandidateViewModel::class.java]

    private fun AppDriver.playing() = views<PlayerView>().map { it.player!!.currentMediaItem!!.localConfiguration!!.uri.toString() }

    private fun counts(phone: String, video: String) = api(phone, "GET", "candidate/multiple-video/$video").asJsonObject

    private fun openPlay(phone: String) = startSignedIn(phone).apply {
        tap("Play")
        assertEquals("CandidateVideo", route)
        await { cells().size == 3 }
    }

    private fun upload(phone: String) = OkHttpClient().newCall(
        Request.Builder().url(Backend.server.baseUrl() + "candidate/${candidateId(phone)}/multiple-video")
            .header("Authorization", "Bearer phone-91$phone")
            .post(MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("video", "mine.mp4", ByteArray(64).toRequestBody()).build()).build()
    ).execute().use { it.isSuccessful }

    private fun feed(phone: String) = api(phone, "GET", "candidate/multiple-video?page=0&size=20").asJsonArray.map { it.asJsonObject }

    /**
     * Opens the grid's video [cell] again. The footer fetches the like and the counts only as it composes, and a tap
     * composes it alongside (not after) the tap's own POST: what it shows may predate the tap until the video opens again.
     */
    private fun AppDriver.reopen(cell: Int) {
        activity.onBackPressedDispatcher.onBackPressed()
        await { cells().size == 3 }
        tapNode(cells()[cell])
    }

    /** The player of the page on screen (only that page plays). */
    private fun AppDriver.playingNow() = views<PlayerView>().map { it.player!! }.single { it.playWhenReady }.currentMediaItem!!.localConfiguration!!.uri.toString()

    @Test
    fun i1EveryonesVideosShowInAGridWithTheirCountsAndAnInfoDialog() {
        val phone = "9200000301"
        val app = openPlay(phone)
        assertEquals(feed(phone).map { listOf(it["viewed"].asString, it["liked"].asString) }, app.cells().map { c -> c.labels().filter { it.isNotEmpty() } })
        app.tapNode(app.icons()[0])
        app.waitFor("User UID:-")
        // Tapping "Copy UID" only starts an endless spinner (nothing is copied), which would keep the test's looper busy.
        assertTrue(SemanticsActions.OnClick in app.nodes().single { "Copy UID" in it.labels() }.config)
    }

    @Test
    fun i2AVideoPlaysFullScreenAndIsLikedUnlikedAndSharedOnTheServer() {
        val phone = "9200000302"
        val app = openPlay(phone)
        val video = feed(phone)[2]
        val id = video["id"].asString
        val start = counts(phone, id)
        val vm = app.candidates()
        app.tapNode(app.cells()[2])
        assertTrue(app.route!!.startsWith("CandidateVideoDescription/"))
        assertEquals(video["virtualPath"].asString, app.playingNow())
        app.await { vm.candidateVideoInteractionResponse?.candidateVideoId?.toString() == id && vm.likeCounter == start["liked"].asInt }
        repeat(2) {
            // The app toggles the like it fetched (a rerun of this test finds the like its try before left on the server).
            val liked = vm.candidateVideoInteractionResponse?.liked != true
            val want = counts(phone, id)["liked"].asInt + if (liked) 1 else -1
            app.tapNode(app.icons()[0])
            app.await { counts(phone, id)["liked"].asInt == want }
            app.reopen(2)
            app.await { vm.likeCounter == want && vm.candidateVideoInteractionResponse?.liked == liked }
            assertTrue(app.shown().contains(want.toString()))
        }
        app.clearStarted()
        app.tapNode(app.icons()[1])
        val share = app.started()!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains("play.google.com/store/apps/details?id=com.obsaza.user"))
        app.await { counts(phone, id)["shared"].asInt == start["shared"].asInt + 1 }
        app.reopen(2)
        app.await { vm.shareCounter == start["shared"].asInt + 1 }
    }

    @Test
    fun i3MyVideosListOnlyMineAndPlayFullScreen() {
        val phone = "9200000303"
        val app = openPlay(phone)
        assertTrue(upload(phone))
        val mine = api(phone, "GET", "candidate/multiple-video?candidateId=${candidateId(phone)}&page=0&size=20").asJsonArray.single().asJsonObject
        app.tapNode(app.icons()[2])
        assertEquals("CandidateVideoProfile", app.route)
        app.waitFor("Under Approval")
        assertEquals(1, app.nodes().count { SemanticsActions.OnClick in it.config && it.labels().any { l -> l.toIntOrNull() != null } })
        app.tap("Under Approval")
        assertTrue(app.route!!.startsWith("CandidateVideoDescriptionByCandidateId/"))
        assertEquals(mine["virtualPath"].asString, app.playingNow())
    }

    /** Counts add up over candidates (shares add, one like each); a like after an unlike counts again. */
    @Test
    fun interactionCountsAddUpAcrossCandidatesAndALikeAfterAnUnlikeCountsAgain() {
        val phone = "9200000305"
        val id = api(phone, "GET", "candidate/multiple-video?page=0&size=20").asJsonArray[1].asJsonObject["id"].asString
        val start = counts(phone, id)
        api("9200000306", "POST", "candidate/multiple-video/interaction", """{"candidateVideoId":"$id","liked":true,"shared":2}""")
        api(phone, "POST", "candidate/multiple-video/interaction", """{"candidateVideoId":"$id","liked":false,"shared":1}""")
        val app = openPlay(phone)
        app.tapNode(app.cells()[1])
        app.await {
            app.candidates().likeCounter == start["liked"].asInt + 1 && app.candidates().shareCounter == start["shared"].asInt + 3 &&
                app.candidates().candidateVideoInteractionResponse?.liked == false
        }
        app.tapNode(app.icons()[0])
        app.await { counts(phone, id)["liked"].asInt == start["liked"].asInt + 2 }
        app.reopen(1)
        app.await { app.candidates().likeCounter == start["liked"].asInt + 2 }
    }


}
