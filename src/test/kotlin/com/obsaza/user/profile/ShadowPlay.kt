// Test-side device stand-in: the device's Google Play, through the fakes that Play's own libraries ship (no Play Store runs here).
package com.obsaza.user.profile

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.play.core.review.testing.FakeReviewManager
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Proxy
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Google Play for one run (a test's application is new each test): one [store] and one review manager, which the app's
 * factories hand out (shadows below). The store offers no update until told to ([FakeAppUpdateManager.setUpdateAvailable]).
 */
object Play {
    private var run: Context? = null
    private lateinit var updates: FakeAppUpdateManager
    private lateinit var reviews: FakeReviewManager
    private val calls = mutableListOf<String>()

    val store: FakeAppUpdateManager get() { current(); return updates }

    /** The store offers a version newer than the one installed, from now on. */
    fun offerUpdate() = RuntimeEnvironment.getApplication().let { store.setUpdateAvailable(it.packageManager.getPackageInfo(it.packageName, 0).longVersionCode.toInt() + 1) }

    /** What the app has asked of Play so far: update flows with their type, completeUpdate, launchReviewFlow. */
    val asked: List<String> get() { current(); return calls }

    private fun current() {
        val application = RuntimeEnvironment.getApplication()
        if (application !== run) {
            updates = FakeAppUpdateManager(application)
            reviews = FakeReviewManager(application)
            calls.clear()
            run = application
        }
    }

    internal fun updateManager(): AppUpdateManager { current(); return noted(updates) }
    internal fun reviewManager(): ReviewManager { current(); return noted(reviews) }

    /** [fake] as the app sees it, each request for a flow or an install noted in [asked] with Play's answer. */
    private inline fun <reified T> noted(fake: Any): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
        val result = try { method.invoke(fake, *args.orEmpty()) } catch (e: InvocationTargetException) { throw e.cause!! }
        if (method.name in setOf("startUpdateFlowForResult", "completeUpdate", "launchReviewFlow")) calls += method.name +
            (if (method.name == "startUpdateFlowForResult") if (args!![1] == AppUpdateType.FLEXIBLE) " FLEXIBLE" else " IMMEDIATE" else "") +
            when (result) { false -> " (refused)"; is Task<*> -> if (result.isSuccessful) "" else " (failed: ${result.exception})"; else -> "" }
        result
    } as T
}

@Implements(AppUpdateManagerFactory::class)
class ShadowAppUpdateManagerFactory {
    companion object {
        @JvmStatic
        @Implementation
        fun create(context: Context): AppUpdateManager = Play.updateManager()
    }
}

@Implements(ReviewManagerFactory::class)
class ShadowReviewManagerFactory {
    companion object {
        @JvmStatic
        @Implementation
        fun create(context: Context): ReviewManager = Play.reviewManager()
    }
}
