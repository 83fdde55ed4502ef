/*
 * Composable top bar for the shorts screen, with a back button and a share button. Back goes to
 * the Home route, and share passes a fixed promotional text to the system share sheet. The bar is
 * 70 dp tall on a light grey background.
 */
package com.obsaza.user.navigation.topbar

import android.content.Intent
import androidx.compose.foundation.layout.height
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import com.obsaza.user.navigation.NavigationItems

@Composable
fun ShortsTopBar(navController: NavController) {
    // The context is read here, during composition, because LocalContext.current can only be read
    // in composable code and not inside the onClick lambda; the share handler below closes over
    // this value.
    val context = LocalContext.current
    // The title slot is left empty, so the bar shows only the back icon and the share action. Back
    // calls navigate to Home rather than popBackStack, so Home is pushed onto the back stack
    // instead of returning to the previous screen.
    TopAppBar(title = {
    }, modifier = Modifier.height(70.dp), navigationIcon = {
        IconButton(onClick = {
            navController.navigate(NavigationItems.Home.route)
        }) {
            Icon(painter = painterResource(id = com.obsaza.user.R.drawable.chevronleft), contentDescription = "")
        }
    }, actions = {

        IconButton(onClick = {
            val sendIntent: Intent = Intent().apply {
                // ACTION_SEND with type text/plain offers EXTRA_TEXT to any app that accepts
                // shared plain text. createChooser wraps it so the system lists those apps under
                // the given title each time.
                action = Intent.ACTION_SEND
                putExtra(
                    Intent.EXTRA_TEXT, "SharmIN Jobs App" + "\r\n" + "India's best job search app for skilled technicians.\n" +
                            " Download ObsaZa Jobs App Now \n Click on the link below to download \n https://play.google.com/store/apps/details?id=com.obsaza.user"
                )
                putExtra(Intent.EXTRA_SUBJECT, "Subject")
                type = "text/plain"
            }

            val shareIntent = Intent.createChooser(sendIntent, "SharmIN Jobs App")
            ContextCompat.startActivity(context, shareIntent, null)
        }) {
            Icon(painter = painterResource(id = com.obsaza.user.R.drawable.baseline_share_24), contentDescription = "Share", tint = Color.Black)
        }

    }, backgroundColor = Color(
        android.graphics.Color.parseColor("#F6F6F6")
    ),
        contentColor = Color.Black)
}
