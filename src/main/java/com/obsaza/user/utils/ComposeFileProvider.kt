/*
 * Makes a fresh empty JPEG in the cache's images folder and returns a content URI for it under
 * this package's file provider authority.
 */
package com.obsaza.user.utils

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import com.obsaza.user.R
import java.io.File

/**
 * Shares camera photos (cacheDir/images, res/xml/file_paths) under the authority
 * "<packageName>.fileprovider".
 */
class ComposeFileProvider : FileProvider(R.xml.file_paths) {
    companion object {
        fun getImageUri(context: Context): Uri {
            val directory = File(context.cacheDir, "images")
            // mkdirs leaves an existing folder as it is, and createTempFile needs the folder to be
            // there already.
            directory.mkdirs()
            val file = File.createTempFile("selected_image_", ".jpg", directory)
            return getUriForFile(context, context.packageName + ".fileprovider", file)
        }
    }
}
