/*
 * Sets up the app's main activity. On creation it stores the Play install referrer in default
 * shared preferences, starts the AppsFlyer, Branch, OneSignal, Crashlytics and Clarity SDKs, and
 * installs Play Integrity App Check. It then checks connectivity once to choose the Compose
 * content. With a network it checks the Room database's file name (a name other than
 * "obsaza_database" wipes all app data), then shows RootNavigationGraph with the incoming
 * deep-link URI and JobId extra and asks Play for a flexible update. Without a network it shows an
 * offline screen whose Retry button repeats that path, while onResume finishes downloaded updates
 * and the lifecycle callbacks keep the companion's static reference on the live instance.
 */
package com.obsaza.user

import android.app.ActivityManager
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.preference.PreferenceManager
import android.util.Log
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.WifiOff
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerClient.InstallReferrerResponse
import com.android.installreferrer.api.InstallReferrerStateListener
import com.appsflyer.AppsFlyerLib
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.firebase.FirebaseApp
import com.google.firebase.appcheck.FirebaseAppCheck
import com.google.firebase.appcheck.playintegrity.PlayIntegrityAppCheckProviderFactory
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.microsoft.clarity.Clarity
import com.microsoft.clarity.ClarityConfig
import com.onesignal.OneSignal
import com.obsaza.user.data.local.database.candidate.ObsazaDatabase
import com.obsaza.user.navigation.graphs.RootNavigationGraph
import com.obsaza.user.onesignal.NotificationOpenedHandler
import com.obsaza.user.ui.screens.auth.CompanyLogo
import com.obsaza.user.ui.theme.PoppinsRegular
import com.truecaller.android.sdk.oAuth.TcSdk
import dagger.hilt.android.AndroidEntryPoint
import io.branch.referral.Branch
import javax.inject.Inject

/**
 * The annotation names AppCompatActivity as the real superclass, so the class extends the
 * Hilt-generated base, which injects the fields below during super.onCreate.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class MainActivity : Hilt_MainActivity() {

    companion object {
        /**
         * Set in onResume and onRestart and cleared in onDestroy, so it is null before the first
         * resume and after destruction; callers of getInstance must handle null.
         */
        var mainActivity: MainActivity? = null

        fun getInstance(): MainActivity? = mainActivity
    }
    /**
     * Request code for resuming an in-progress immediate update in onResume; it differs from
     * APP_UPDATE_REQUEST_CODE, so the failure log in onActivityResult covers only the flexible
     * flow.
     */
    private var MY_REQUEST_CODE = 0


    /**
     * Both injected fields are filled only once super.onCreate has run, so nothing may read them
     * earlier in onCreate.
     */
    @Inject
    lateinit var notificationOpenedHandler: NotificationOpenedHandler
    @Inject
    lateinit var database: ObsazaDatabase
    /**
     * Assigned inside the composition whenever the navigation content is composed; reading it
     * before that throws UninitializedPropertyAccessException.
     */
    lateinit var navController: NavHostController


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Get Referrer url
        val referrerClient = InstallReferrerClient.newBuilder(this).build()
        // The connection completes on an asynchronous callback: only an OK response stores the
        // referrer, every response code ends the connection afterwards, and a dropped service
        // connection is not retried.
        referrerClient.startConnection(object : InstallReferrerStateListener {
            override fun onInstallReferrerSetupFinished(responseCode: Int) {
                when (responseCode) {
                    InstallReferrerResponse.OK -> {
                        // Connection established.
                        val response = referrerClient.installReferrer
                        val referrerUrl = response.installReferrer

                        // Since this runs in the callback, code reading "referrerUrl" early in the
                        // first launch may find no value yet.
                        PreferenceManager.getDefaultSharedPreferences(applicationContext)
                            .edit()
                            .putString("referrerUrl", referrerUrl)
                            .apply()
                    }
                }
                referrerClient.endConnection()
            }
            override fun onInstallReferrerServiceDisconnected() {
            }
        })

        // AppsFlyer is initialized without a conversion listener, then start begins tracking with
        // this activity.
        AppsFlyerLib.getInstance().init("YOUR_APPSFLYER_DEV_KEY", null, this)
        AppsFlyerLib.getInstance().start(this)
        // Creates the Branch singleton here; a Branch session is re-initialized only in
        // onNewIntent.
        Branch.getAutoInstance(this)
        initAppIntegrity()
         // Connectivity is sampled once and captured by the setContent lambda, so losing or
         // regaining the network later does not swap the screen; only the Retry button checks
         // again.
         val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
         val activeNetworkInfo = connectivityManager.activeNetworkInfo
         val isConnected = activeNetworkInfo != null && activeNetworkInfo.isConnected
        // getStringExtra returns null when the extra is absent, and toString then yields the text
        // "null", so jobid is a non-null String in every case.
        var jobid: String = intent.getStringExtra("JobId").toString()
        // The launching deep-link URI, or null for a plain launch.
        var url = this.intent.data
        System.out.println("URL $url")
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
        //OneSignal
        OneSignal.initWithContext(this)
        OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID")
        OneSignal.promptForPushNotifications()
        // For an action-button id "jobId=42", jobid becomes "42" and url parses the whole id; an
        // id without "=" makes index 1 throw. Only the first button is read. These are plain vars,
        // not Compose state, so new values reach the navigation graph only if its content is
        // composed again afterwards. The notification goes to the injected handler in every case.
        OneSignal.setNotificationOpenedHandler  {result ->
            if(result.notification.actionButtons != null)
            {
                jobid = (result.notification.actionButtons!![0].id).split("=")[1]
                url = Uri.parse((result.notification.actionButtons!![0].id))
               }
            notificationOpenedHandler.setAdditionalData(result.notification)
        }
        // ClarityConfig
        val config = ClarityConfig("YOUR_CLARITY_PROJECT_ID")
        Clarity.initialize(applicationContext, config)

        setContent {
            val networkCapabilitiesd = remember { mutableStateOf(false) }

           // Only the isConnected value captured at creation decides which branch is composed.
           if(isConnected) {
               try {
                      // Room's open helper reports the file name the database was built with, or
                      // null for an in-memory database, which passes the check.
                      val databaseName: String? = database.openHelper.databaseName

                   // Any open database whose name differs from "obsaza_database" deletes the
                   // default FirebaseApp and wipes all app data; clearApplicationUserData also
                   // ends the process, so nothing after it here runs in that case.
                   if (databaseName != null && databaseName != "obsaza_database") {
                       FirebaseApp.getInstance().delete()
                       val am: ActivityManager =
                           getSystemService(ACTIVITY_SERVICE) as ActivityManager
                       am.clearApplicationUserData()
                   }
               } catch (ex: java.lang.Exception) {
                   // Any failure in the check is rethrown wrapped, so it crashes the activity
                   // instead of falling through to the navigation content.
                   throw Exception(ex)
               }
               // Replaces the whole content with a Scaffold hosting RootNavigationGraph, which
               // gets the URI and job id as they stand when this composes.
               setContent {
                   Surface() {
                       Scaffold() { paddingValues ->
                           navController = rememberNavController()
                           // Receives the controller created by rememberNavController, which is
                           // also kept in navController for code outside composition.
                           RootNavigationGraph(
                               navController,
                               url,
                               jobid

                           )
                       }
                   }
               }
               // Called from inside the composable content, so an update check is issued each time
               // this content is composed.
               checkForAppUpdate()
           }
            else{
               // Offline screen: an icon, two explanatory strings, a Retry button and the company
               // logo, centred with 70dp vertical padding.
               setContent {
                   Surface {
                       Scaffold() {
                           Box(
                               modifier = Modifier
                                   .padding(vertical = 70.dp)
                                   .background(androidx.compose.ui.graphics.Color.White),
                               contentAlignment = Alignment.Center
                           ) {
                               Column(
                                   verticalArrangement = Arrangement.Top,
                                   horizontalAlignment = Alignment.CenterHorizontally
                               ) {
                                   Icon(
                                       Icons.Filled.WifiOff,
                                       contentDescription = "Build",
                                       modifier = Modifier
                                           .padding(top = 5.dp)
                                           .height(60.dp)
                                           .fillMaxWidth(),
                                       tint = androidx.compose.ui.graphics.Color.Black
                                   )
                                   Text(
                                       text = stringResource(id = R.string.Internet).toString(),
                                       modifier = Modifier.padding(top = 16.dp),
                                       style = MaterialTheme.typography.h5
                                   )
                                   Text(
                                       text = stringResource(id = R.string.checkInternet).toString(),
                                       modifier = Modifier.padding(top = 8.dp, bottom = 16.dp),
                                       style = MaterialTheme.typography.body1
                                   )
                                   // The click samples connectivity again. While still offline it
                                   // does nothing and the screen stays; once online it repeats the
                                   // online path above: database name check, navigation content,
                                   // then update check.
                                   Button(
                                       onClick = {
                                           val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                                           val activeNetworkInfo = connectivityManager.activeNetworkInfo
                                           val isConnected = activeNetworkInfo != null && activeNetworkInfo.isConnected

                                           if(isConnected)
                                           {
                                               try {
                                                   val databaseName :String? = database.openHelper.databaseName

                                                   if(databaseName != null && databaseName != "obsaza_database") {
                                                       FirebaseApp.getInstance().delete()
                                                       val am: ActivityManager =
                                                           getSystemService(ACTIVITY_SERVICE) as ActivityManager
                                                       am.clearApplicationUserData()
                                                   }
                                               }catch (ex: Exception)
                                               {
                                                   // As in the first check, a failure here crashes
                                                   // instead of showing navigation.
                                                   throw Exception(ex)
                                               }

                                               // The navigation content replaces the offline
                                               // screen, so Retry no longer exists after a
                                               // successful attempt.
                                               setContent {
                                                   Surface() {
                                                       Scaffold() { paddingValues ->
                                                           navController = rememberNavController()

                                                           RootNavigationGraph(
                                                               navController,
                                                               url,
                                                               jobid
                                                           )
                                                       }
                                                   }
                                               }
                                               // Runs from the click handler, so once per
                                               // successful retry.
                                               checkForAppUpdate()
                                           }
                                       },
                                       modifier = Modifier
                                           .padding(top = 8.dp, bottom = 80.dp),
                                       shape = MaterialTheme.shapes.medium,
                                       colors = ButtonDefaults.buttonColors(
                                           backgroundColor = Color(android.graphics.Color.parseColor("#3F7EFF")),
                                           contentColor = MaterialTheme.colors.onPrimary
                                       )
                                   ) {
                                       // Kotlin's uppercase() is locale-invariant, so the label
                                       // converts by root rules whatever the device language.
                                       Text(
                                           text = stringResource(id = R.string.Retry).uppercase(),
                                           style = TextStyle(
                                               fontWeight = FontWeight.Medium,
                                               fontSize = 14.sp,
                                               fontFamily = PoppinsRegular,
                                           ),
                                           color = androidx.compose.ui.graphics.Color.White
                                       )
                                   }
                                   CompanyLogo()
                               }
                           }
                       }
                   }
               }
           }
        }
    }

    /**
     * Asks Play for update info asynchronously. The flexible flow starts only when an update is
     * available and that type is allowed, and its result comes back to onActivityResult under code
     * 123. A failed query has no listener and is silently dropped.
     */
    internal fun checkForAppUpdate() {
       val appUpdateInfo = appUpdateManager.appUpdateInfo
       appUpdateInfo.addOnSuccessListener { info ->
           if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
               info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
               appUpdateManager.startUpdateFlowForResult(
                   info, AppUpdateType.FLEXIBLE, this@MainActivity, APP_UPDATE_REQUEST_CODE
               )
           }
       }
    }
    /**
     * Every resume queries Play again. A DOWNLOADED status calls completeUpdate, which installs
     * the update and restarts the app. An immediate update already in progress resumes its
     * full-screen flow under MY_REQUEST_CODE.
     */
    override fun onResume() {
        super.onResume()
        appUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                appUpdateManager.completeUpdate()
            }
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                // Resume an update that is already in progress
                try {
                    appUpdateManager.startUpdateFlowForResult(
                        appUpdateInfo,
                        AppUpdateType.IMMEDIATE,
                        this@MainActivity,
                        MY_REQUEST_CODE
                    )
                } catch (e: IntentSender.SendIntentException) {
                    e.printStackTrace()
                }
            }
        }
        // Assigned synchronously, before the update listener above fires.
        mainActivity = this

    }


    /**
     * An indefinite snackbar whose RESTART action calls completeUpdate to install a downloaded
     * flexible update.
     */
    private fun popupSnackbarForCompleteUpdate() {
        val snackbar = Snackbar.make(
            findViewById<android.view.View>(android.R.id.content)!!,
            "An update has just been downloaded.",
            Snackbar.LENGTH_INDEFINITE
        )
        snackbar.setAction("RESTART") { appUpdateManager.completeUpdate() }
        snackbar.show()
    }
    override fun onRestart() {
        super.onRestart()
        // Restores the static reference when the activity comes back from being stopped, ahead of
        // onResume.
        Companion.mainActivity = this
    }
    override fun onDestroy() {
        super.onDestroy()
        // Clears the TcSdk singleton together with the static reference, so neither outlives this
        // instance.
        TcSdk.clear()
        Companion.mainActivity = null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Code 100 is forwarded to TcSdk. Code 123 logs any result other than RESULT_OK, for
        // example RESULT_CANCELED when the user dismisses the flexible update. Other codes,
        // including MY_REQUEST_CODE, are ignored here.
        if (requestCode == 100) {
            TcSdk.getInstance().onActivityResultObtained(this, requestCode, resultCode, data)
        }
        if (requestCode == APP_UPDATE_REQUEST_CODE) {
            if (resultCode != RESULT_OK) {
                Log.e(ContentValues.TAG, "Update flow failed! Result code: $resultCode")
            }
        }
    }
    /**
     * Created on first use by checkForAppUpdate or onResume and then reused for the life of this
     * activity.
     */
    private val appUpdateManager: AppUpdateManager by lazy {
        AppUpdateManagerFactory.create(this)
    }
    /**
     * Must match the value checked in onActivityResult, which is what ties the flexible flow's
     * result to its failure log.
     */
    private val APP_UPDATE_REQUEST_CODE = 123
    private val DAYS_FOR_FLEXIBLE_UPDATE = 7
    private val handler = Handler(Looper.getMainLooper())


    /**
     * Initializes the default FirebaseApp, then installs the Play Integrity provider so App Check
     * tokens come from Play Integrity. onCreate calls this before the database check, which may
     * delete that same default app.
     */
    private fun initAppIntegrity(){
        FirebaseApp.initializeApp(/*context=*/ this)
        val firebaseAppCheck = FirebaseAppCheck.getInstance()
        firebaseAppCheck.installAppCheckProviderFactory(
            PlayIntegrityAppCheckProviderFactory.getInstance()
        )
     }

    /**
     * Runs when an existing instance receives a new intent. The url and jobid captured in onCreate
     * are not refreshed from it, so navigation keeps the original values.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // you'll most likely want to call setIntent(intent)
        // so that the rest of the activity can access the most up-to-date intent
        setIntent(intent)
        // Branch init
        if (intent != null && intent.hasExtra("branch_force_new_session") && intent.getBooleanExtra(
                "branch_force_new_session",
                false
            )
        ) {
            // Re-initializes the Branch session only when "branch_force_new_session" is true. The
            // callback logs the error message or the referring parameters.
            Branch.sessionBuilder(this).withCallback { referringParams, error ->
                if (error != null) {
                    Log.e("BranchSDK_Tester", error.message)
                } else if (referringParams != null) {
                    Log.i("BranchSDK_Tester", referringParams.toString())
                }
            }.reInit()
        }
    }



}
