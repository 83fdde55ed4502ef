/*
 * Jetpack Compose screen that stacks a bilingual prompt, a grid of twelve language options and a
 * brand footer, and starts a connectivity check once when it first appears. LanguageScreen gets
 * the system service and runs the one-time effect, then composes SelectOneLanguage,
 * LocaleDropdownMenu and CompanyLogo in that order. Only LocaleDropdownMenu takes the
 * NavController and AuthViewModel, and it hands them on to LocaleDropdownItem for each row.
 * NotificationSettingsPopup stands apart: it shows an alert only while notifications are off and
 * the user has not dismissed it, and both of its buttons call helpers that return the action to
 * run.
 */
package com.obsaza.user.ui.screens.auth

import android.app.NotificationManager
import android.content.Context
import android.net.ConnectivityManager
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.obsaza.user.R
import com.obsaza.user.ui.screens.candidate.CandidateViewModel
import com.obsaza.user.ui.screens.job.JobViewModel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * jobViewModel goes only to the connectivity check and viewModel only to the language grid, so
 * this function's own layout reads neither.
 */
@Composable
fun LanguageScreen(
    navController: NavController,
    candidateViewModel: CandidateViewModel,
    viewModel: AuthViewModel,
    jobViewModel: JobViewModel,
)
{
    val scope = rememberCoroutineScope()

    val context = LocalContext.current
    // The context comes from LocalContext, so the manager is fetched again on each recomposition,
    // but only the first-run effect below uses it.
    val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    // Keyed on Unit, the effect runs once when the screen enters composition and is not restarted
    // by recomposition. Compose cancels it if the screen leaves, and coroutineScope makes the
    // effect wait until the block completes.
    LaunchedEffect(Unit) {
        coroutineScope {
            checkConnectivity(connectivityManager = connectivityManager, jobViewModel = jobViewModel)
        }
    }


    // wrapContentSize(TopCenter) sizes the column to its children and places it at the top centre
    // of the parent's space. SelectOneLanguage and CompanyLogo fill the width and centre their own
    // content, so the Start alignment mainly affects the grid.
    Column (
        modifier = Modifier.wrapContentSize(Alignment.TopCenter)
            .padding(top = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ){
        SelectOneLanguage()
        LocaleDropdownMenu(navController ,viewModel)
        CompanyLogo()
    }

}

@Composable
fun SelectOneLanguage() {
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = Modifier.padding(horizontal = 0.dp)
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Fixed 90 by 90 dp icon; its padding is zero on every side, so the size alone sets
            // its layout.
            Image(
                painter = painterResource(id = R.drawable.language),
                contentDescription = "Login",
                modifier = Modifier
                    .height(90.dp)
                    .width(90.dp)
                    .padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 0.dp),
            )
            Spacer(modifier = Modifier.height(10.dp))
            // The prompt appears in Hindi and English at the same size, so it reads before any
            // language is chosen. Both strings are literals, not resources, so they stay the same
            // whatever locale is active.
            Text(
                text = "अपनी भाषा का चयन करें",
                fontSize = 22.sp
            )
            Spacer(modifier = Modifier.height(0.dp))
            Text(
                text = "Select Your Language",
                fontSize = 22.sp
            )
            Spacer(modifier = Modifier.height(20.dp))

        }
    }
}

/**
 * Despite the name, this shows every option at once as a grid of cards, three per row. The
 * expanded state is not read here.
 */
@Composable
fun LocaleDropdownMenu(navController: NavController, viewModel: AuthViewModel) {
    // The key is a numeric id, and the value pairs the label's string resource with the language
    // code that a tap applies and stores. mapOf keeps insertion order, so the grid follows this
    // declaration order: Hindi first, Malayalam last.
    val localeOptions = mapOf(
        Pair(580, R.string.hi to "hi"),
        Pair(581, R.string.en to "en"),
        Pair(582, R.string.mr to "mr"),
        Pair(583, R.string.gu to "gu"),
        Pair(584, R.string.bn to "bn"),
        Pair(585, R.string.`as` to "as"),
        Pair(586, R.string.pa to "pa"),
        Pair(587, R.string.or to "or"),
        Pair(588, R.string.ta to "ta"),
        Pair(589, R.string.kn to "kn"),
        Pair(590, R.string.te to "te"),
        Pair(591, R.string.ml to "ml")
    )
    val languageCodes = localeOptions.mapValues { it.value.second }
    // Maps each numeric id to its label's string resource id, for example 581 to R.string.en.
    // Every row item gets this map together with the full option map.
    val key = localeOptions.mapValues { it.value.first }
    val localeKeys = localeOptions.keys
    var expanded by remember { mutableStateOf(false) }

    // With twelve options, items asks for 12 / 3 + 1 = 5 rows, indexes 0 to 4. Integer division
    // rounds down, so the + 1 adds a row for any remainder when the count is not a multiple of
    // three. Each row gets the whole option map, so LocaleDropdownItem picks that row's entries.
    LazyColumn(
        contentPadding = PaddingValues(10.dp, 10.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        // Three language options per row
        items(localeOptions.size / 3 + 1) { rowIndex ->
            LocaleDropdownItem(rowIndex, localeOptions, key, viewModel, navController)
        }
    }
}

// CompanyLogo composable function
@Composable
fun CompanyLogo() {
    // The outer column adds 20dp side padding. The inner one fills the width and centres a 100dp
    // logo above two gray literal lines: the name and the site address.
    Column (
        modifier = Modifier.padding(horizontal = 20.dp),

        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ){
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 0.dp, top = 20.dp, end = 0.dp, bottom = 0.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(id = R.drawable.shraminlogonewversion),
                contentDescription = "Logo",
                modifier = Modifier
                    .height(100.dp)
                    .width(100.dp)
                    .padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 0.dp)
            )
            Spacer(modifier = Modifier.height(10.dp))
            Text(
                text = "Jobsy",
                fontSize = 18.sp,
                fontWeight = FontWeight.W400,
                color = Color.Gray
            )
            Spacer(modifier = Modifier.height(0.dp))
            Text(
                text = "www.jobsy.example",
                fontSize = 16.sp,
                fontWeight = FontWeight.W400,
                color = Color.Gray
            )
        }
    }


}


/**
 * The dialog appears only on the first composition that finds notifications disabled, and it stays
 * hidden once dismissed.
 */
@Composable
fun NotificationSettingsPopup() {

    val context = LocalContext.current
    val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    // Read once at first composition. The remember has no key and nothing here writes the value,
    // so turning notifications on in system settings does not update it while the popup stays
    // composed.
    val isNotificationsEnabled = remember {
        mutableStateOf(notificationManager.areNotificationsEnabled())
    }

    // Starts true so the dialog shows at once when notifications are off. Nothing here sets it
    // back to true, so a dismissal lasts for the rest of this composition.
    val showDialog = remember {
        mutableStateOf(true)
    }

    // Both conditions must hold: either enabled notifications or an earlier dismissal keeps the
    // dialog hidden.
    if (!isNotificationsEnabled.value && showDialog.value) {
        // Tapping outside or pressing back runs onDismissRequest. Each button passes the shared
        // flag to a helper, which returns a function; the trailing () runs that function at once
        // on click.
        AlertDialog(
            onDismissRequest = {
                showDialog.value = false
            },

            title = {
            },
            text = {
            },
            confirmButton = {
                Button(
                    onClick = {
                        notificationSettingsAction(context, showDialog)()
                    },
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor =  Color(android.graphics.Color.parseColor("#2970FF")),
                        contentColor = Color.White,
                    )
                ) {
                }
            },

            dismissButton = {
                Button(
                    onClick = {
                        DismissNotificationSettingsPopup(showDialog)()
                    },
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor =  Color(android.graphics.Color.parseColor("#2970FF")),
                        contentColor = Color.White
                    )
                ) {
                }
            }
        )
    }
}
