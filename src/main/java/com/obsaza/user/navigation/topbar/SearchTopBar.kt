/*
 * Renders a 70 dp top app bar whose navigation button sends the NavController to the home route
 * and whose action button opens the system share sheet with a plain-text promotional message.
 * Below the bar, a remembered boolean controls an AlertDialog that lists three tappable rows. Two
 * rows open external URIs through the platform URI handler, and the third builds the same share
 * intent as the action button. Dismissing the dialog sets the boolean back to false, which removes
 * the dialog on the next recomposition. Each row's icon is loaded asynchronously from a remote
 * image with Coil.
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
import androidx.compose.foundation.layout.width
import androidx.compose.material.AlertDialog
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
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat.startActivity
import androidx.navigation.NavController
import coil.compose.rememberAsyncImagePainter
import com.obsaza.user.navigation.NavigationItems

@Composable
fun SearchTopBar(navController: NavController) {

    // This flag is kept only while SearchTopBar stays in composition. Because it uses remember
    // rather than rememberSaveable, it goes back to false when the activity is recreated.
    var showDialog by remember {
        mutableStateOf(false)
    }

    // Both composition locals are read here because the click lambdas below are not composable and
    // cannot read .current themselves, so they capture these values instead.
    val uriHandler = LocalUriHandler.current
    val context = LocalContext.current

    val resultLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {}

    // The action button sends an ACTION_SEND intent of type text/plain with a subject and body as
    // extras. It wraps the intent in a chooser and starts it with ContextCompat.startActivity and
    // no options bundle.
    TopAppBar(
        title = {},
        modifier = Modifier.height(70.dp),
        navigationIcon = {
            IconButton(onClick = {
                navController.navigate(NavigationItems.Home.route)
            }) {}
        },
        actions = {
            IconButton(onClick = {
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "text/plain"
                intent.putExtra(Intent.EXTRA_SUBJECT, "Subject")
                intent.putExtra(Intent.EXTRA_TEXT, "Example Jobs App\r\n" +
                        "India's best job search app for skilled technicians.\n Download Example Jobs App Now " +
                        "\n Click on the link below to download " +
                        "\n https://play.google.com/store/apps/details?id=YOUR_APP_ID")
                val shareIntent = Intent.createChooser(intent, "Example Jobs App")
                startActivity(context,shareIntent,null)
            }) {}
        },
        backgroundColor = Color(android.graphics.Color.parseColor("#F6F6F6")),
        contentColor = Color.Black,
        elevation = 4.dp
    )

    // The dialog exists only while showDialog is true. A tap outside it or the back key calls
    // onDismissRequest, which clears the flag.
    if(showDialog){
        // The dialog is fixed at 190 by 190 dp, and its confirm slot is empty, so the three
        // clickable rows are its only actions.
        AlertDialog(
            onDismissRequest ={showDialog=false},
            confirmButton = {},
            modifier = Modifier
                .width(190.dp)
                .height(190.dp),
            text = {
                Column(modifier = Modifier.padding(10.dp),verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
                    // The clickable modifier covers the whole padded row, so tapping either the
                    // label or the icon opens the URI.
                    Row(modifier = Modifier
                        .padding(10.dp)
                        .clickable {
                            uriHandler.openUri("https://api.whatsapp.com/send?phone=+910000000000&text=Hii")
                        },
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top){
                        Text(text = "Whatsapp")
                        Spacer(modifier = Modifier.width(10.dp))
                        // The painter is remembered per URL string, so the download is not
                        // restarted on every recomposition. The null contentDescription leaves the
                        // Text beside it as the only accessible label.
                        Image(
                            painter = rememberAsyncImagePainter(
                                "https://assets.example/images/3075279-middle.png"
                            ),
                            contentDescription = null,
                            modifier = Modifier
                                .height(25.dp)
                                .width(25.dp)
                        )
                    }
                    // This row follows the same layout and click pattern as the previous one and
                    // differs only in the URI opened and the icon shown.
                    Row(modifier = Modifier
                        .padding(10.dp)
                        .clickable {
                            uriHandler.openUri("https://t.me/example_channel")
                        },
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top){
                        Text(text = "Telegram")
                        Spacer(modifier = Modifier.width(10.dp))
                        Image(
                            painter = rememberAsyncImagePainter(
                                "https://assets.example/images/Telegram-icon-on-transparent-background-PNG.png"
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
                            // This share intent repeats the action button's intent character for
                            // character, so changing the message means editing both places.
                            val intent = Intent(Intent.ACTION_SEND)
                            intent.type = "text/plain"
                            intent.putExtra(Intent.EXTRA_SUBJECT, "Subject")
                            // The body starts with a CRLF after its first line and uses bare LF
                            // after that. Receiving apps get the string exactly as written.
                            intent.putExtra(Intent.EXTRA_TEXT, "Example Jobs App\r\n" +
                                    "India's best job search app for skilled technicians.\n Download Example Jobs App Now " +
                                    "\n Click on the link below to download " +
                                    "\n https://play.google.com/store/apps/details?id=YOUR_APP_ID")
                            // createChooser shows its title on the picker and makes the user
                            // choose a target app every time, even if a default is set.
                            val shareIntent = Intent.createChooser(intent, "Example Jobs App")
                            startActivity(context,shareIntent,null)
                        },
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top){
                        Text(text = "Share")
                        Spacer(modifier = Modifier.width(10.dp))
                        Image(
                            painter = rememberAsyncImagePainter(
                                "https://assets.example/images/png-clipart-share-icon-social-media-computer-icons-social-networking-service-sharing-icon-social-media-share-icon.png"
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
