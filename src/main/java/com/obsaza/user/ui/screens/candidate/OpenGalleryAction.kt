/*
 * Opens the system content picker filtered to video MIME types, then sets the openVideoGallery
 * flag when the shared video URI is not Uri.EMPTY.
 */
package com.obsaza.user.ui.screens.candidate

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import java.net.URLEncoder
import java.nio.charset.StandardCharsets

fun interface OpenGalleryAction : () -> Unit {

    class Default(
        private val imagePicker: ManagedActivityResultLauncher<String, Uri?>,
        private val videoUri: MutableState<Uri?>,
        private val openVideoGallery: MutableState<Boolean>,
    ): OpenGalleryAction{
        override fun invoke() {
            imagePicker.launch("video/*")
            // launch returns before the user picks anything, so this check reads whatever the
            // state holds at that moment, and a null value also counts as different from
            // Uri.EMPTY.
            if (videoUri.value != Uri.EMPTY) {
                val encodedUri = URLEncoder.encode(
                    videoUri.value.toString(),
                    StandardCharsets.UTF_8.toString()
                )
                openVideoGallery.value = true
            }
        }
    }
}
