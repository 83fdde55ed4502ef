/*
 * Top bar for the job description screen, in two forms. The internal NavHostController version has
 * an empty title and a back button in the navigation slot. The public NavController version puts
 * both the back button and a centred title from a string resource inside the title slot. Both go
 * back by popping the top back-stack entry.
 */
package com.obsaza.user.navigation.topbar

import androidx.compose.material.Icon
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.obsaza.user.R

@Composable
internal fun JobDescTopBar(navController: NavHostController) {

    TopAppBar(
        title = {  },
        navigationIcon = {
            IconButton(onClick = { navController.popBackStack() }) {
                Icon(
                    imageVector = Icons.Filled.ArrowBack,
                    contentDescription = "Build",
                    tint = Color.Black
                )
            }
        },
        backgroundColor = Color(0xFFFFFCFD),
        elevation = 10.dp,
    )
}

/**
 * The back button sits in the title slot at 24dp. The Text uses fillMaxWidth within the slot's
 * remaining width, so TextAlign.Center centres it in that space rather than across the whole bar.
 */
@Composable
fun JobDetailsTopBar(
    navController: NavController
){
    TopAppBar(
        title = {
            IconButton(onClick = { navController.popBackStack() },
                modifier=Modifier.size(24.dp)) {
                Icon(
                    imageVector = Icons.Default.ArrowBack,
                    contentDescription = null
                )
            }
            Text(text = stringResource(id = R.string.JobDesc) ,
                modifier=Modifier.fillMaxWidth(),
                fontSize=22.sp,
                textAlign = TextAlign.Center)
        },
        backgroundColor = Color(android.graphics.Color.parseColor("#F6F6F6")),
        contentColor = Color.Black
    )
}
