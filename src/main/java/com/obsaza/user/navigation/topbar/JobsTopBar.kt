/*
 * Draws the top app bar for the job list screens, with a title picked from the current job
 * category, a back button, and search and share actions. The title reads JobViewModel.allJobScreen
 * and falls back to the category stored through DataStoreViewModel when that value is blank. Back
 * and search act on the given NavController, and share hands a plain-text message to the system
 * chooser. A small dialog with messaging links and a second share entry is held in local state and
 * drawn after the bar while that state is true.
 */
package com.obsaza.user.navigation.topbar

import android.content.Intent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.AlertDialog
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Share
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat.startActivity
import androidx.navigation.NavController
import coil.compose.rememberAsyncImagePainter
import com.obsaza.user.R
import com.obsaza.user.navigation.NavigationItems
import com.obsaza.user.ui.screens.datastore.DataStoreViewModel
import com.obsaza.user.ui.screens.job.JobViewModel

/**
 * Back pops to the Home entry on the back stack, or navigates to Home if no such entry exists.
 */
@Composable
fun JobsTopBar(
    navController: NavController,
    jobViewModel: JobViewModel,
    dataStoreViewModel: DataStoreViewModel
) {
    // Read here in composable scope because composition locals can't be read inside the onClick
    // lambdas that later start the share chooser with it.
    val context = LocalContext.current
    // Decides whether the link dialog below is drawn. It starts false, and the dialog's dismiss
    // handler sets it back to false.
    var expanded by remember {
        mutableStateOf(false)
    }

    // Used only by the dialog rows, which hand their links to whichever app or browser the system
    // picks to open them.
    val uriHandler = LocalUriHandler.current
    val pickContact = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
        onResult = {

        }
    )

    // The category string is matched exactly and case-sensitively. For example, allJobScreen ""
    // with a stored value of "Govt" gives the Govt title, while allJobScreen "WalkIn" wins over
    // any stored value.
    TopAppBar(title = {
        when (jobViewModel.allJobScreen.ifBlank { dataStoreViewModel.getAllTypeJobSlider() }) {
            "Private" -> {
                Text(
                    stringResource(id = R.string.PrivateAllJobsTopBar),
                    modifier = Modifier.Companion.fillMaxWidth(),
                    fontSize = 22.sp,
                    textAlign = TextAlign.Companion.Center
                )
            }
            "Govt" -> {
                Text(
                    stringResource(id = R.string.GovtAllJobsTopBar),
                    modifier = Modifier.Companion.fillMaxWidth(),
                    fontSize = 22.sp,
                    textAlign = TextAlign.Companion.Center
                )
            }
            "WalkIn" -> {
                Text(
                    stringResource(id = R.string.WalkInAllJobsTopBar),
                    modifier = Modifier.Companion.fillMaxWidth(),
                    fontSize = 22.sp,
                    textAlign = TextAlign.Companion.Center
                )
            }
            "All Job" -> {
                Text(
                    stringResource(id = R.string.AllInJobsTopBar),
                    modifier = Modifier.Companion.fillMaxWidth(),
                    fontSize = 22.sp,
                    textAlign = TextAlign.Companion.Center
                )
            }
            else -> {
                // Any other string, such as an unknown category or a stored value that differs
                // only in case, gets the same all-jobs title as "All Job".
                Text(
                    stringResource(id = R.string.AllInJobsTopBar),
                    modifier = Modifier.Companion.fillMaxWidth(),
                    fontSize = 22.sp,
                    textAlign = TextAlign.Companion.Center
                )
            }
        }
    }, modifier = Modifier.Companion.height(70.dp), navigationIcon = {
        IconButton(onClick = {
            if (!navController.popBackStack(NavigationItems.Home.route, false)) navController.navigate(NavigationItems.Home.route)
        }) {
            // The button around this icon pops with inclusive set to false, so the Home entry
            // itself stays on top and every screen above it is removed.
            Icon(
                Icons.Default.ArrowBack, contentDescription = "back"
            )
        }

    }, actions = {
        IconButton(onClick = {
            navController.navigate(NavigationItems.Search.route)
        }, modifier = Modifier.Companion.padding(start = 8.dp)) {

            // navigate is called with no options, so each tap pushes a new Search entry onto the
            // back stack.
            Icon(
                Icons.Default.Search, contentDescription = "Search"
            )
        }

        IconButton(onClick = {
            val sendIntent = Intent()
            sendIntent.action = Intent.ACTION_SEND
            sendIntent.type = "text/plain"
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject")
            sendIntent.putExtra(
                Intent.EXTRA_TEXT,
                "Acme Jobs App\r\n" + "India's best job search app for skilled technicians.\n Download Acme Jobs App Now \n Click on the link below to download \n https://play.google.com/store/apps/details?id=com.example.jobs"
            )
            val shareIntent = Intent.createChooser(sendIntent, "Acme Jobs App")
            startActivity(context, shareIntent, null)
        }) {
            // The button around this icon builds an ACTION_SEND intent of type text/plain with a
            // subject and a promotional body. It wraps that intent in createChooser so the user
            // picks the receiving app on every tap, then starts it from the composition context
            // with no options bundle.
            Icon(
                Icons.Default.Share, contentDescription = "Share"
            )
        }

    }, backgroundColor = Color(android.graphics.Color.parseColor("#F6F6F6")), contentColor = Color.Black, elevation = 4.dp
    )
    // The dialog has a fixed 190 by 190 dp size and an empty confirmButton. Only the three rows
    // and an outside tap or back press, which clears expanded, react to the user.
    if(expanded) AlertDialog(
        onDismissRequest = {
            expanded = false
        },
        confirmButton = {},
        modifier = Modifier.width(190.dp).height(190.dp),
        text = {
            Column(
                modifier = Modifier.padding(10.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Row(
                    modifier = Modifier
                        .padding(10.dp)
                        .clickable {
                            // Opens a chat link that carries a preset phone number and message
                            // text. No result comes back to this screen.
                            uriHandler.openUri("https://api.whatsapp.com/send?phone=+910000000000&text=Hii")
                        },
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // The label and the icon sit side by side, 10 dp apart, and the whole padded
                    // row is the tap target.
                    Text(text = "Whatsapp")
                    Spacer(modifier = Modifier.width(10.dp))
                    // The icon is loaded asynchronously from a remote URL with no placeholder or
                    // error image, so the 25 dp box stays blank until the load succeeds.
                    Image(
                        painter = rememberAsyncImagePainter(model = "https://assets.example/images/3075279-middle.png"),
                        contentDescription = null,
                        modifier = Modifier.height(25.dp)
                            .width(25.dp)
                    )
                }
                Row(
                    modifier = Modifier
                        .padding(10.dp)
                        .clickable {

                            // Follows the same pattern as the row above, with a channel link in
                            // place of a chat link.
                            uriHandler.openUri("https://t.me/examplejobs")
                        },
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {

                    Text(text = "Telegram")
                    Spacer(modifier = Modifier.width(10.dp))

                    // Uses the same remote loading as the first row, so this icon also depends on
                    // network access.
                    Image(
                        painter = rememberAsyncImagePainter(model = "https://assets.example/images/Telegram-icon-on-transparent-background-PNG.png"),
                        contentDescription = null,
                        modifier = Modifier.height(25.dp)
                            .width(25.dp)
                    )
                }
                Row(
                    modifier = Modifier
                        .padding(10.dp)
                        .clickable {

                            // Builds the same intent as the toolbar share button, so any change to
                            // the message text or subject has to be made in both places to keep
                            // them matching.
                            val sendIntent = Intent()
                            sendIntent.action = Intent.ACTION_SEND
                            sendIntent.type = "text/plain"
                            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject")
                            sendIntent.putExtra(
                                Intent.EXTRA_TEXT,
                                "Acme Jobs App\r\n" + "India's best job search app for skilled technicians.\n Download Acme Jobs App Now \n Click on the link below to download \n https://play.google.com/store/apps/details?id=com.example.jobs"
                            )
                            // The chooser title is shown above the list of target apps.
                            val shareIntent =
                                Intent.createChooser(sendIntent, "Acme Jobs App")
                            // Uses the context captured at composition time, because this lambda
                            // runs outside composition.
                            startActivity(context, shareIntent, null)
                        },
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(text = "Share")
                    Spacer(modifier = Modifier.width(10.dp))
                    // This icon is also fetched remotely and has nothing drawn in its place while
                    // it loads.
                    Image(
                        painter = rememberAsyncImagePainter(model = "https://assets.example/images/png-clipart-share-icon-social-media-computer-icons-social-networking-service-sharing-icon-social-media-share-icon.png"),
                        contentDescription = null,
                        modifier = Modifier.height(25.dp)
                            .width(25.dp)
                    )
                }
            }
        })
}
