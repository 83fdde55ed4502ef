/*
 * Draws a 38 dp white gallery icon with a "Gallery" label, and tapping the icon runs
 * OpenGalleryAction.Default with the given picker launcher and shared state. The composable emits
 * the Icon and Text as siblings without a layout of its own, so the caller's container decides
 * where they go.
 */
package com.obsaza.user.ui.screens.candidate

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.CollectionsBookmark
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun galleryIcon(
        imagePicker: ManagedActivityResultLauncher<String, Uri?>,
        videoUri: MutableState<Uri?>,
        openVideoGallery: MutableState<Boolean>
) {
            Icon(
                modifier = Modifier
                    .clip(CircleShape)
                    .background(Color.Transparent)
                    .size(38.dp)
                    .clickable(onClick = OpenGalleryAction.Default(imagePicker, videoUri, openVideoGallery)),
                imageVector = Icons.Outlined.CollectionsBookmark,
                contentDescription = null,
                tint = Color.White,
            )
            // The 50 dp top padding sets the label's position relative to the icon inside whatever
            // container the caller provides.
            Text(text = "Gallery", modifier = Modifier.padding(start = 6.dp, top = 50.dp), color = Color.White)
}
