/*
 * Builds the same flat 70 dp bar and share action as the career bar, with a medium-weight heading
 * of fixed text. A click on back navigates to the home route. A click on share builds a plain-text
 * send intent, wraps it in a chooser and starts it from the context captured while composing.
 */
package com.obsaza.user.navigation.topbar

import android.content.Intent
import androidx.compose.foundation.layout.height
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ArrowBack
import androidx.compose.material.icons.rounded.Share
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.core.graphics.toColorInt
import androidx.navigation.NavController
import com.obsaza.user.navigation.NavigationItems

@Composable
fun CourseTopBar(
    navController: NavController,
) {
    val context = LocalContext.current
    TopAppBar(
        title = {
            Text(
                text = "Courses",
                style = TextStyle(
                    fontWeight = FontWeight.Medium,
                )
            )
        },
        modifier = Modifier
            .height(70.dp),
        navigationIcon = {
            IconButton(onClick = {
                navController.navigate(NavigationItems.Home.route)
            }) {
                Icon(
                    Icons.Rounded.ArrowBack,
                    "contentDescription",
                )
            }
        },
        actions = {
            IconButton(onClick = {
                val sendIntent: Intent = Intent().apply {
                    action = Intent.ACTION_SEND
                    type = "text/plain"
                    putExtra(Intent.EXTRA_SUBJECT, "Subject")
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
