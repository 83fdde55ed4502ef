package com.obsaza.user.support

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import androidx.compose.ui.platform.WindowRecomposerPolicy
import androidx.compose.ui.platform.createLifecycleAwareWindowRecomposer
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.obsaza.user.MainActivity
import java.time.Duration
import kotlin.coroutines.ContinuationInterceptor
import kotlinx.coroutines.CancellationException
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Starts MainActivity as Android would and reads or taps what its Compose tree shows. (MainActivity sets its content
 * from inside composition, which Compose's test rule can't follow, so the app runs on its own recomposer here.)
 * An open dropdown's popup asks for a frame every frame to follow its anchor, and Robolectric runs each asked-for frame at
 * once, so the looper would never go idle: infinite animations end at once while a popup is open, and always with
 * [endInfiniteAnimations], as Compose's test rule does (Play's counters need them running).
 */
@OptIn(InternalComposeUiApi::class, ExperimentalComposeUiApi::class)
class AppDriver(intent: Intent? = null, created: () -> Unit = {}, endInfiniteAnimations: Boolean = false) {
    init {
        // Robolectric empties the main looper between tests; Compose's frame dispatcher may still count a callback of
        // the last test as queued and would then never run another frame. Let it post afresh (posting twice is harmless).
        shadowOf(Looper.getMainLooper()).idle()
        val ui = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        for (name in listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch"))
            AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }.set(ui, false)
        val policy = InfiniteAnimations { endInfiniteAnimations || windows().any { it.javaClass.simpleName == "PopupLayout" } }
        WindowRecomposerPolicy.setFactory { it.createLifecycleAwareWindowRecomposer(policy) }
    }

    private val controller = Robolectric.buildActivity(MainActivity::class.java, intent)

    /** MainActivity from [intent] (a plain one by default); [created] runs right after onCreate. */
    val activity: MainActivity = controller.create().also { created() }
        .start().postCreate(null).resume().visible().topActivityResumed(true).get()

    /** The person closes the app: the activity finishes and is destroyed, and its window goes. */
    fun close() {
        activity.finish()
        controller.pause().stop().destroy()
        if (activity.window.decorView.isAttachedToWindow) activity.windowManager.removeViewImmediate(activity.window.decorView)
        idle()
    }

    /** Another app's screen (Play's dialog) covers the app while [meanwhile] runs; then the person is back in the app. */
    fun covered(meanwhile: () -> Unit) {
        controller.pause()
        meanwhile()
        controller.resume().topActivityResumed(true)
        idle()
    }

    fun idle(millis: Long = 300) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** Lets the main looper and the app's background work (network, database) run until [done], for up to 20 s. */
    fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting" }
            idle(100)
            Thread.sleep(20)
        }
    }

    private class InfiniteAnimations(val end: () -> Boolean) : InfiniteAnimationPolicy {
        override suspend fun <R> onInfiniteOperation(block: suspend () -> R): R =
            if (end()) throw CancellationException("no infinite animations here") else block()
    }

    val route: String? get() = activity.navController.currentDestination?.route

    private fun nodes(): List<SemanticsNode> {
        idle()
        fun root() = (activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as? ViewGroup)?.getChildAt(0) as? RootForTest
        if (root() == null) waitUntil { root() != null } // the first frame may still be on its way
        return root()!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
    }

    private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
        config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    fun texts(): List<String> = nodes().flatMap { it.texts() }

    fun click(text: String) {
        fun node() = nodes().firstOrNull { n -> n.texts().any { it == text } && SemanticsActions.OnClick in n.config }
        if (node() == null) waitUntil { node() != null }
        node()!!.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }
}

/** The root views of every window the app has open (activities, dialogs, popups), oldest first. */
fun windows(): List<View> {
    val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
    return (global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<*>).filterIsInstance<View>()
}

/** The outermost Compose roots in this view's tree. */
fun View.composeRoots(): List<RootForTest> = if (this is RootForTest) listOf(this)
    else (this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).composeRoots() } }.orEmpty()
