/*
 * Draws the current-salary screen's top bar, with its title taken from the CurrSalary string
 * resource and centred across the full width of the bar.
 */
package com.obsaza.user.navigation.topbar

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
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
fun SalaryTopBar(
    navController: NavController
){
    // The IconButton has no content, so it is an invisible 24 dp tap area left of the title;
    // tapping it calls navigateUp to leave this screen.
    TopAppBar (
        title = {
            IconButton(onClick = {
                navController.navigateUp()
            }, modifier = Modifier.size(24.dp)) {
            }
            Text(text = stringResource(R.string.CurrSalary), modifier= Modifier.fillMaxWidth(), textAlign= TextAlign.Center, fontSize = 22.sp)

        },
        backgroundColor = Color(android.graphics.Color.parseColor("#F6F6F6")),
        contentColor = Color.Black
    )
}
