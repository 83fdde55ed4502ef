/*
 * Draws a flat, 70 dp tall app bar with an empty title, a back button that opens the home route,
 * and a share button that hands a fixed plain-text promotion to the system chooser. The only state
 * it reads is the Android context taken from composition, which the share click needs to start the
 * chooser activity.
 */
package com.obsaza.user.navigation.topbar

import android.content.Intent
import androidx.compose.foundation.layout.height
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ArrowBack
import androidx.compose.material.icons.rounded.Share
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.core.graphics.toColorInt
import androidx.navigation.NavController
import com.obsaza.user.navigation.NavigationItems

@Composable
fun CareerTopBar(
    navController: NavController,
) {

    // The context is read here during composition because composition locals can't be read inside
    // the click lambda, which runs outside composition.
    val context = LocalContext.current
    TopAppBar(
        title = {
        },
        modifier = Modifier
            .height(70.dp),
        navigationIcon = {
            IconButton(onClick = {
                navController.navigate(NavigationItems.Home.route)
            }) {
                Icon(
                    Icons.Rounded.ArrowBack,
                    "contentDescription"
                )
            }
        },
        actions = {
            IconButton(onClick = {
                val sendIntent: Intent = Intent().apply {
                    // Pairing ACTION_SEND with a plain-text MIME type lets any app that accepts
                    // plain text appear in the chooser.
                    action = Intent.ACTION_SEND
                    type = "text/plain"
                    putExtra(Intent.EXTRA_SUBJECT, "Subject")
                    // The first line of the body ends in CR LF and each later line ends in a
                    // newline plus a space, so every following line starts with a space.
                    putExtra(
                        Intent.EXTRA_TEXT,
                        "SharmIN Jobs App\r\n" +
                                "India's best job search app for skilled technicians.\n " +
                                "Download ObsaZa Jobs App Now \n " +
                                "Click on the link below to download \n " +
                                "https://play.google.com/store/apps/details?id=com.obsaza.user"
                    )
                }

                val shareIntent = Intent.createChooser(sendIntent, "SharmIN Jobs App")
                ContextCompat.startActivity(context, shareIntent, null)
            }) {
                Icon(
                    Icons.Rounded.Share,
                    "contentDescription"
                )
            }
        },
        backgroundColor = Color(color = "#F6F6F6".toColorInt()),
        contentColor = Color.Black,
        elevation = 0.dp
    )

}
