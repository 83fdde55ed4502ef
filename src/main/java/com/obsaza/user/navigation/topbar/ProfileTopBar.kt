/*
 * Draws the profile screen's top bar: the stored candidate's name centred as the title, a
 * back-arrow button that navigates to the Home route and a settings button that navigates to the
 * settings route. The name is read from the view model on each composition, so the title shows
 * whatever candidate it holds at that moment.
 */
package com.obsaza.user.navigation.topbar

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.obsaza.user.navigation.NavigationItems
import com.obsaza.user.ui.screens.candidate.CandidateViewModel

@Composable
fun ProfileTopBar(
    navController: NavController,
    candidateViewModel: CandidateViewModel
){
   // When no candidate is stored, the name is null and the title slot stays empty; the two buttons
   // still show.
   val candidate = candidateViewModel.candidateLocalResponse
    val name = candidate?.name
    // Prints the name, or "null", to standard output each time this composes.
    println("$name nametopbar ")
    TopAppBar (

        title = {
            if (name != null) {
                Text(text = name, modifier= Modifier.fillMaxWidth(), textAlign= TextAlign.Center, fontSize = 22.sp)
            }



        },
        modifier = Modifier.height(70.dp),
        navigationIcon = {
            IconButton(onClick = {
                navController.navigate(route = NavigationItems.Home.route)
            })
            {
                ProfileTopBarContent.backArrow()
            }
        },
        actions = {
            IconButton(onClick = {
                navController.navigate(route = NavigationItems.SettingScreen.route)
            })
            {
                ProfileTopBarContent.settingsIcon()
            }
        },
        backgroundColor = Color(android.graphics.Color.parseColor("#F6F6F6")),
        contentColor = Color.Black,
        elevation = 0.dp
    )
}
