/*
 * Builds the top bar for the government job description screen, with a back arrow and a centred
 * title placed together in the title slot. The back button pops the NavController's back stack,
 * which returns to whichever destination opened this screen.
 */
package com.obsaza.user.navigation.topbar

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.obsaza.user.R

@Composable
fun GovtDescriptionTopBar(
    navController: NavController
){
    TopAppBar(
        title = {
            IconButton(onClick = { navController.popBackStack()},
                modifier= Modifier.size(24.dp)) {
                // The arrow sits in the title slot rather than in navigationIcon, so the Text
                // after it is laid out next to it in the same row. Because the Text uses
                // fillMaxWidth with centred alignment, the title is centred in the space left
                // after the arrow, not across the whole bar.
                Icon(
                    imageVector = Icons.Default.ArrowBack,
                    contentDescription = null
                )
            }
            Text(
                text = stringResource(id = R.string.GovtDescription) ,
                modifier=Modifier.fillMaxWidth(),
                fontSize=22.sp,
                textAlign = TextAlign.Center
            )
        },

        backgroundColor = Color(android.graphics.Color.parseColor("#F6F6F6")),
        contentColor = Color.Black
    )
}
