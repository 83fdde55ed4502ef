/*
 * Screen 4's copy of the "Go to Next Step" button. It wires a Screen4NavigateAction that closes
 * the dialog and navigates.
 */
package com.obsaza.user.ui.screens.candidate

import android.graphics.Color as AndroidColor

import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.navigation.NavController

@Composable
internal fun Screen4ButtonNavigate(
    showDialog: MutableState<Boolean>,
    navController: NavController,
) {
    Button(
        onClick = Screen4NavigateAction(showDialog, navController),
        colors =
            ButtonDefaults.buttonColors(
                backgroundColor = Color(AndroidColor.parseColor("#2970FF")),
                contentColor = Color.White,
            ),
    ) {
        Text(text = "Go to Next Step")
    }
}
