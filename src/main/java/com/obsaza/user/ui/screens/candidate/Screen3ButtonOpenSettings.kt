/*
 * Renders a filled button labelled "Go to Permissions" that uses the same colours as the navigate
 * button. Its click handler is a Screen3OpenSettingsAction, which needs the Context to open the
 * app's system settings page before closing the dialog and navigating.
 */
package com.obsaza.user.ui.screens.candidate

import android.content.Context
import android.graphics.Color as AndroidColor

import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.navigation.NavController

@Composable
internal fun Screen3ButtonOpenSettings(
    context: Context,
    showDialog: MutableState<Boolean>,
    navController: NavController,
) {
    Button(
        onClick = Screen3OpenSettingsAction(context, showDialog, navController),
        colors =
            ButtonDefaults.buttonColors(
                backgroundColor = Color(AndroidColor.parseColor("#2970FF")),
                contentColor = Color.White,
            ),
    ) {
        Text(text = "Go to Permissions")
    }
}
