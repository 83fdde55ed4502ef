/*
 * Builds the top app bar for the walk-in jobs screen. The bar has the logo as its title, a back
 * button that navigates to the Jobs route, and a share action that sends a plain-text app
 * promotion through the system chooser. A remembered showDialog flag controls a small alert dialog
 * with three tappable rows: two open external chat links through the URI handler, and the third
 * sends the same share intent as the bar's action. The context and URI handler are read from
 * composition locals once per composition and used later inside the click lambdas.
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
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.AlertDialog
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import coil.compose.rememberAsyncImagePainter
import com.obsaza.user.R
import com.obsaza.user.navigation.NavigationItems

@Composable
fun WalkInJobsTopBar(navController: NavController) {
    // The flag survives recomposition through remember; the dialog below is composed only while it
    // is true, and dismissing the dialog sets it back to false.
    var showDialog by remember { mutableStateOf(false) }
    val uriHandler = LocalUriHandler.current
    // The click lambdas capture this context and pass it to ContextCompat.startActivity, so the
    // share chooser opens from it.
    val context = LocalContext.current
    rememberLauncherForActivityResult(contract = ActivityResultContracts.StartActivityForResult()) {

    }
    // The bar's height is fixed at 70dp, which leaves room for the 50dp logo that LogoTopbar draws
    // as the title.
    TopAppBar(
        title = { LogoTopbar() },
        modifier = Modifier.height(70.dp),
        navigationIcon = {
            IconButton(onClick = {
                navController.navigate(
                    route = NavigationItems.Jobs.route
                )
            }) {
                Icon(
                    painter = painterResource(id = R.drawable.back_arrow),
                    contentDescription = null
                )
            }
        },
        actions = {
            IconButton(onClick = {
                val intent = Intent(Intent.ACTION_SEND).apply {
                    // The text/plain type limits the chooser to apps that accept plain-text sends.
                    type = "text/plain"
                    putExtra(Intent.EXTRA_SUBJECT, "Subject")
                    // The message is joined from literals: the first line ends in \r\n, and each
                    // later line ends in "\n ", so every following line starts with one space.
                    putExtra(
                        Intent.EXTRA_TEXT,
                        "Example Jobs App\r\n" +
                                "India's best job search app for skilled technicians.\n "+
                                "Download Example Jobs App Now \n " +
                                "Click on the link below to download \n "+"https://play.google.com/store/apps/details?id=com.example.jobs"
                    )
                }
                ContextCompat.startActivity(context, Intent.createChooser(intent,"Example Jobs App"), null)
            }) {
                // Only this icon is forced to 25dp; the back arrow keeps its drawable's size.
                Icon(
                    painter = painterResource(id = R.drawable.walk_share_icon2),
                    contentDescription = null,
                    modifier = Modifier.size(25.dp)
                )
            }
        },
        backgroundColor = Color(android.graphics.Color.parseColor("#F6F6F6")),
        contentColor = Color.Black,
        elevation = 4.dp
    )

    if (showDialog) {
        // The modifier fixes the dialog at 190 by 190dp, whatever its three rows contain.
        AlertDialog(
            onDismissRequest = {
                showDialog = false
            },
            title = null,
            text = {
                Column(modifier = Modifier.padding(10.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally) {
                    // Padding is applied before clickable, so the outer 10dp ring of each row does
                    // not respond to taps; only the inner area opens the link.
                    Row(modifier =  Modifier.padding(10.dp).clickable { uriHandler.openUri("https://api.whatsapp.com/send?phone=+910000000000&text=Hii") },horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                        Text(text = "Whatsapp")
                        Spacer(modifier = Modifier.width(10.dp))
                        // Coil loads the icon from the network through rememberAsyncImagePainter;
                        // the 25 by 25dp slot stays reserved while the image loads or if it fails.
                        Image(painter = rememberAsyncImagePainter(model = "https://assets.example/images/3075279-middle.png"), contentDescription = null,
                            modifier = Modifier.height(25.dp).width(25.dp))
                    }
                    Row(modifier =  Modifier.padding(10.dp).clickable { uriHandler.openUri("https://t.me/example_channel") },horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                        Text(text = "Telegram")
                        Spacer(modifier = Modifier.width(10.dp))
                        Image(painter = rememberAsyncImagePainter(model = "https://assets.example/images/Telegram-icon-on-transparent-background-PNG.png"), contentDescription = null,
                            modifier = Modifier.height(25.dp).width(25.dp))
                    }
                    // This builds the same intent as the bar's share action, with the same type,
                    // subject and text, so any change to the message has to be made in both
                    // places.
                    Row(modifier =  Modifier.padding(10.dp).clickable {
                        val intent = Intent(Intent.ACTION_SEND).apply {
                            type = "text/plain"
                            putExtra(Intent.EXTRA_SUBJECT, "Subject")
                            putExtra(
                                Intent.EXTRA_TEXT,
                                "Example Jobs App\r\n" +
                                    "India's best job search app for skilled technicians.\n "+
                                    "Download Example Jobs App Now \n " +
                                    "Click on the link below to download \n "+"https://play.google.com/store/apps/details?id=com.example.jobs"
                            )
                        }
                        // Wrapping the intent in createChooser makes the system show the app
                        // picker on every tap, instead of reusing a default share target.
                        ContextCompat.startActivity(context, Intent.createChooser(intent,"Example Jobs App"), null)
                    },horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                        Text(text = "Share")
                        Spacer(modifier = Modifier.width(10.dp))
                        Image(painter = rememberAsyncImagePainter(model = "https://assets.example/images/png-clipart-share-icon-social-media-computer-icons-social-networking-service-sharing-icon-social-media-share-icon.png"), contentDescription = null,
                            modifier = Modifier.height(25.dp).width(25.dp))
                    }
                }
            },
            confirmButton = {
                Text(text = "",
                    modifier = Modifier
                        .padding(horizontal = 10.dp, vertical = 5.dp),
                    color = Color.Red,
                    textAlign = TextAlign.End)
            },
            modifier = Modifier
                .width(190.dp)
                .height(190.dp)

        )
    }

}

/**
 * The app logo, used as the title of the walk-in jobs bar.
 */
@Composable
fun LogoTopbar() {
    // The logo is drawn at a fixed 50dp, which fits inside the 70dp bar height.
    Image(painter = painterResource(id = R.drawable.shraminlogonewversion), contentDescription = null, modifier = Modifier.size(50.dp))
}
