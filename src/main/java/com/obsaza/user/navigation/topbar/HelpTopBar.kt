/*
 * Builds the Help screen's top app bar in Jetpack Compose, as two overloads picked by argument
 * type. The internal NavHostController version only draws a bar with an empty title and a back
 * arrow. The public NavController version has a back button that returns to the Jobs route and a
 * share button that opens a system chooser. It also keeps a remembered boolean that decides
 * whether a contact dialog is composed below the bar. The dialog's rows open external links
 * through the platform URI handler or start the same share chooser, using the Activity context
 * from LocalContext.
 */
package com.obsaza.user.navigation.topbar

import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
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
import androidx.compose.material.TextButton
import androidx.compose.material.icons.filled.Share
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.font.FontWeight
import androidx.core.content.ContextCompat.startActivity
import androidx.navigation.NavController
import coil.compose.rememberAsyncImagePainter
import com.obsaza.user.navigation.NavigationItems

/**
 * A call whose argument is statically a NavHostController resolves to this internal overload,
 * because NavHostController is a subtype of NavController and Kotlin picks the more specific
 * parameter type within the module.
 */
@Composable
internal fun HelpTopBar(navController: NavHostController) {
    // The back arrow is drawn as a plain Icon with no click handler, and the title text is empty,
    // so the bar shows only the arrow on the near-white background.
    TopAppBar(
        title = { Text(text = "", fontSize = 18.sp) },
        navigationIcon = { Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = "Back", tint = Color.Black) },
        actions = {},
        backgroundColor = Color(0xFFFFFCFD),
        elevation = 10.dp,
    )
}

/**
 * Public overload for callers holding a plain NavController. The URI handler and context are read
 * once per composition and captured by the click lambdas below.
 */
@Composable
fun HelpTopBar(navController: NavController) {
    // remember keeps the flag across recompositions; while it is true, the when block below
    // composes the dialog, and dismissing it sets the flag back to false.
    val openAlertDialog = remember { mutableStateOf(false) }
    val uriHandler = LocalUriHandler.current
    val launcher = rememberLauncherForActivityResult(contract = ActivityResultContracts.StartActivityForResult()){
    }

    // Both share paths start their chooser from this context with a null options bundle and no
    // extra intent flags, so they rely on the composition's context being able to start
    // activities.
    val context = LocalContext.current


    // The bar is fixed at 70dp, its grey background is parsed from a hex string at each
    // composition, and contentColor black makes the icons default to black.
    TopAppBar(
        title = {
                Text(text = "Help",
                    modifier = Modifier,
                    color = Color.Black,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.ExtraBold,
                )
        },
        modifier = Modifier.height(70.dp),
        navigationIcon = {
            IconButton(onClick = {
                if (!navController.popBackStack(NavigationItems.Jobs.route, false)) navController.navigate(NavigationItems.Jobs.route)
            }) {
                // The click pops back to an existing Jobs entry, or navigates to Jobs if there is
                // none.
                Icon(imageVector = Icons.Default.ArrowBack, contentDescription = "")
            }

        },
        actions = {
            IconButton(onClick = {
                val sendIntent = Intent(Intent.ACTION_SEND)
                sendIntent.type = "text/plain"
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject")
                sendIntent.putExtra(
                    Intent.EXTRA_TEXT,
                    "Example Jobs App\r\nIndia's best job search app for skilled technicians.\n Download Example Jobs App Now \n Click on the link below to download \n https://play.google.com/store/apps/details?id=YOUR_APP_ID"
                )

                val shareIntent = Intent.createChooser(sendIntent, "Example Jobs App")
                startActivity(context,shareIntent,null)
            }) {
                // Tapping builds a plain-text ACTION_SEND intent with a subject and promotional
                // text, then wraps it in a chooser so the user picks a target app each time.
                Icon(imageVector = Icons.Default.Share, contentDescription = "")
            }

        },
        backgroundColor = Color(android.graphics.Color.parseColor("#F6F6F6")),
        contentColor = Color.Black,
        elevation = 4.dp
    )
    // A when with a single branch works like an if: when the flag is false, nothing is composed
    // here and no dialog exists.
    when {
        // Contact options dialog
        openAlertDialog.value -> {
            // The dialog is limited to a 190dp square; tapping outside it or pressing back calls
            // onDismissRequest, which clears the flag and removes the dialog on the next
            // recomposition.
            AlertDialog(
                modifier = Modifier
                    .width(190.dp)
                    .height(190.dp),
                onDismissRequest = {
                    openAlertDialog.value = false
                },
                confirmButton = {
                    TextButton(
                        onClick = {
                        }
                    ) {
                    }

                },
                text = {
                    Column(
                        modifier = Modifier.padding(10.dp),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The clickable modifier covers the whole row, so tapping either the label
                        // or the icon fires the action.
                        Row(
                            modifier = Modifier
                                .padding(10.dp)
                                .clickable {
                                    // The URI is built by concatenating a base URL, a phone number
                                    // and a fixed text parameter into one query string, and
                                    // openUri hands it to the system to resolve.
                                    uriHandler.openUri("https://api.whatsapp.com/send?phone="+"+910000000000"+"&text=Hii")

                                },
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {

                            Text(text = "Whatsapp")
                            Spacer(modifier = Modifier.width(10.dp))
                            // Coil loads the icon from a remote URL; no placeholder is set, so the
                            // 25dp slot stays blank until the load finishes, and the null
                            // contentDescription makes accessibility services skip it.
                            Image(
                                painter = rememberAsyncImagePainter("https://images.example/images/3075279-middle.png"),
                                contentDescription = null,
                                modifier = Modifier
                                    .height(25.dp)
                                    .width(25.dp)
                            )


                        }

                        Row(
                            modifier = Modifier
                                .padding(10.dp)
                                .clickable {
                                    // Opens a fixed channel link through the same URI handler.
                                    uriHandler.openUri("https://t.me/example_channel")
                                },
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {

                            Text(text = "Telegram")
                            Spacer(modifier = Modifier.width(10.dp))
                            Image(
                                painter = rememberAsyncImagePainter("https://images.example/images/Telegram-icon-on-transparent-background-PNG.png"),
                                contentDescription = null,
                                modifier = Modifier
                                    .height(25.dp)
                                    .width(25.dp)
                            )


                        }

                        Row(
                            modifier = Modifier
                                .padding(10.dp)
                                .clickable {
                                       // This builds the same intent, text and chooser title as
                                       // the share button in the bar, so both entries produce an
                                       // identical chooser.
                                       val sendIntent = Intent(Intent.ACTION_SEND)
                                       sendIntent.type = "text/plain"
                                       sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject")
                                       sendIntent.putExtra(
                                           Intent.EXTRA_TEXT,
                                           "Example Jobs App\r\nIndia's best job search app for skilled technicians.\n Download Example Jobs App Now \n Click on the link below to download \n https://play.google.com/store/apps/details?id=YOUR_APP_ID"
                                       )

                                       // createChooser shows the picker even when the user has set
                                       // a default app for ACTION_SEND.
                                       val shareIntent = Intent.createChooser(sendIntent, "Example Jobs App")
                                       startActivity(context,shareIntent,null)
                                }
                                ,
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {

                            Text(text = "Share")
                            Spacer(modifier = Modifier.width(10.dp))
                            Image(
                                painter = rememberAsyncImagePainter("https://images.example/images/png-clipart-share-icon-social-media-computer-icons-social-networking-service-sharing-icon-social-media-share-icon.png"),
                                contentDescription = null,
                                modifier = Modifier
                                    .height(25.dp)
                                    .width(25.dp)
                            )


                        }


                    }
                },
            )
        }
    }
}
