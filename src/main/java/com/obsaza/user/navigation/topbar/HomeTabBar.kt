/*
 * Provides the home screen's top app bar as two overloads. The internal NavHostController version
 * is display only: it shows a circular logo loaded through Coil and four drawable icons, none of
 * which have click handlers. The public version wires five icon buttons. Home, help, settings and
 * profile each navigate by route through the passed controller, while share sets a remembered flag
 * that composes a contact dialog below the bar. The dialog reads a channel URL from default
 * SharedPreferences when its content composes, opens links with the URI handler and starts a share
 * chooser from the composition context.
 */
package com.obsaza.user.navigation.topbar

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.obsaza.user.R
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.preference.PreferenceManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.material.AlertDialog
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.Share
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalUriHandler
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import coil.compose.rememberAsyncImagePainter
import com.obsaza.user.navigation.NavigationItems
import com.obsaza.user.ui.screens.datastore.DataStoreViewModel

/**
 * Calls with a NavHostController argument resolve to this internal overload, because its parameter
 * type is the more specific one.
 */
@Composable
internal fun HomeTopBar(navController: NavHostController) {
    // The logo request uses the same drawable as its data, placeholder and error image, so the
    // same picture shows whatever state the load is in. clip comes before padding, so the circle
    // is cut at the full 60dp and the image is inset 5dp inside it. The action images are
    // fixed-size drawables of 30 to 40dp, separated by 10dp spacers.
    TopAppBar(
        title = {
            Text(
                text = "",
                fontSize = 18.sp,
            )
        },
        navigationIcon = {
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(R.drawable.shraminlogonewversion)
                    .placeholder(R.drawable.shraminlogonewversion)
                    .error(R.drawable.shraminlogonewversion)
                    .build(),
                contentDescription = "",
                modifier = Modifier
                    .size(60.dp)
                    .clip(CircleShape)
                    .padding(5.dp)
            )
        },
        actions = {
            Image(
                painter = painterResource(R.drawable.question_icon),
                contentDescription = "Andy Rubin",
                modifier = Modifier
                    .size(38.dp)
                    .padding(bottom = 3.dp, end = 4.dp)
            )
            Image(
                painter = painterResource(R.drawable.whatsapptelegramfinal),
                contentDescription = "Andy Rubin",
                modifier = Modifier.size(40.dp)
            )
            Spacer(Modifier.width(10.dp))
            Image(
                painter = painterResource(R.drawable.settingsfinal),
                contentDescription = "Andy Rubin",
                modifier = Modifier.size(32.dp)
            )
            Spacer(Modifier.width(10.dp))
            Image(
                painter = painterResource(R.drawable.userfinal),
                contentDescription = "Andy Rubin",
                modifier = Modifier
                    .padding(start = 0.dp, top = 0.dp, end = 10.dp, bottom = 0.dp)
                    .size(30.dp)
            )
        },
        backgroundColor = Color(0xFFFFFCFD),
        elevation = 10.dp,
    )
}

/**
 * Public overload that the navigation graph can call with a plain NavController. Its buttons
 * navigate by route strings taken from NavigationItems.
 */
@Composable
fun HomeTopBar(navController: NavController,dataStoreViewModel: DataStoreViewModel) {
    // The by delegation reads and writes the state value directly; setting it to true from the
    // share button triggers a recomposition that shows the dialog.
    var showDialog by remember { mutableStateOf(false) }
    val uriHandler = LocalUriHandler.current

    // This context is used both to read SharedPreferences and to start the share chooser.
    val context = LocalContext.current
    rememberLauncherForActivityResult(contract = ActivityResultContracts.StartActivityForResult(), onResult = {

    })


    // The title slot is empty; the height and grey background match HelpTopBar's bar.
    TopAppBar(
        title = {
        },
        modifier = Modifier.height(70.dp),
        navigationIcon = {
            IconButton(onClick = { navController.navigate(NavigationItems.Home.route) }
            ) {
                // navigate is called without popUpTo or launchSingleTop, so each tap places
                // another Home entry on top of the back stack.
                Icon(
                    imageVector = Icons.Filled.Home,
                    contentDescription = "Local Home"
                )
            }
        },
        actions = {
            // Help Action
            IconButton(onClick = { navController.navigate(NavigationItems.Help.route) }
            ) {
                // Opens Help; HelpTopBar's back button then pops to the Jobs route rather than
                // simply returning to the previous entry.
                Icon(
                    imageVector = Icons.Filled.Info,
                    contentDescription = "User Info"
                )
            }
            IconButton(onClick = {
                showDialog=true
            }
            ) {
                // Unlike HelpTopBar, whose share icon starts the chooser at once, this button only
                // opens the dialog, and sharing happens from its third row.
                Icon(
                    imageVector = Icons.Default.Share,
                    contentDescription ="",
                )

            }
            IconButton(onClick = {
                navController.navigate(NavigationItems.SettingScreen.route)
            }) {
                // Navigates to the settings route, adding a new back-stack entry.
                Icon(
                    imageVector = Icons.Default.Settings,
                    contentDescription ="",
                )
            }
            // Profile Action
            IconButton(onClick = {navController.navigate(NavigationItems.Profile.route) }
            ) {
                // Navigates to the profile route, adding a new back-stack entry.
                Icon(
                    imageVector = Icons.Filled.Person,
                    contentDescription = "Profile"
                    )
            }
        },
        backgroundColor = Color(android.graphics.Color.parseColor("#F6F6F6")),
        contentColor = Color.Black,
        elevation = 4.dp
    )

    // Composed only while showDialog is true. onDismissRequest clears the flag, and the buttons
    // slot is empty, so the dialog shows no button row.
    if (showDialog){
        AlertDialog(
            onDismissRequest = { showDialog= false},
            buttons = {
                 },
            modifier = Modifier
                .width(190.dp)
                .height(190.dp),
            text = {
                Column(modifier = Modifier.padding(10.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The preferences are read again each time the dialog content composes, so a
                    // URL saved while the app runs is picked up the next time the dialog opens.
                    val preferences = PreferenceManager.getDefaultSharedPreferences(context)
                    // When the key is absent, getString returns the given default. Its Kotlin type
                    // is still String?, which is why the click handler checks for null before
                    // opening the link.
                    val whatsappUrl=preferences.getString("whatsAppChannelUrl", "https://whatsapp.com/channel/EXAMPLE_CHANNEL_ID")
                    Row(modifier = Modifier
                        .padding(10.dp)
                        .clickable {
                        // An ActivityNotFoundException, thrown when no installed app can handle
                        // the URI, is caught and printed so the tap does not crash; other
                        // exception types are not caught.
                        try {
                            if (whatsappUrl!=null)
                                uriHandler.openUri(whatsappUrl)
                        } catch (e: ActivityNotFoundException) {
                            println(e)
                        }
                    }) {
                        Text(text = "Whatsapp")
                        Spacer(modifier = Modifier.width(10.dp))
                        // Coil loads the icon from a remote URL with no placeholder, so the slot
                        // is blank until the image arrives.
                        Image(
                            painter = rememberAsyncImagePainter(
                            model = "https://cdn.example/images/3075279-middle.png",
                        ),
                            contentDescription = null,
                            modifier = Modifier
                                .height(25.dp)
                                .width(25.dp)
                        )
                    }
                    Row(modifier = Modifier
                        .padding(10.dp)
                        .clickable {
                            // A fixed channel link with no try/catch around openUri.
                            val url = "https://t.me/example_channel"
                            uriHandler.openUri(url)
                        }) {
                        Text(text = "Telegram")
                        Spacer(modifier = Modifier.width(10.dp))
                        Image(
                            painter = rememberAsyncImagePainter(
                                model = "https://cdn.example/images/Telegram-icon-on-transparent-background-PNG.png",
                            ),
                            contentDescription = null,
                            modifier = Modifier
                                .height(25.dp)
                                .width(25.dp)
                        )
                    }
                    Row(modifier = Modifier
                        .padding(10.dp)
                        .clickable {
                            // setType clears any data URI on an Intent, so setting type last is
                            // harmless here because no data is set.
                            val sendIntent: Intent = Intent().apply {
                                action = Intent.ACTION_SEND
                                putExtra(Intent.EXTRA_SUBJECT, "Subject")
                                putExtra(
                                    Intent.EXTRA_TEXT,
                                    "Acme Work App\r\nIndia's best job search app for skilled technicians.\n" +
                                            " Download Acme Work App Now \n" +
                                            " Click on the link below to download \n" +
                                            " https://play.google.com/store/apps/details?id=com.example.app"
                                )
                                type = "text/plain"
                            }
                            // The message text and chooser title here differ from those in
                            // HelpTopBar, so the two share entries send different text.
                            val shareIntent: Intent = Intent.createChooser(sendIntent, "Acme Work App")
                            // ContextCompat.startActivity with a null options bundle delegates to
                            // the context's own startActivity.
                            ContextCompat.startActivity(context, shareIntent, null)                        }) {
                        Text(text = "Share")
                        Spacer(modifier = Modifier.width(10.dp))
                        Image(
                            painter = rememberAsyncImagePainter(
                                model = "https://cdn.example/images/png-clipart-share-icon-social-media-computer-icons-social-networking-service-sharing-icon-social-media-share-icon.png",
                            ),
                            contentDescription = null,
                            modifier = Modifier
                                .height(25.dp)
                                .width(25.dp)
                        )
                    }
                }
            }
        )
    }
}
