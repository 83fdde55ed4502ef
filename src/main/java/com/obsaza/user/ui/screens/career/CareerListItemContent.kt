/*
 * Shows one career entry from the paged list inside a clickable Surface, and leaves drawing the
 * entry itself to CareerItem.
 */
package com.obsaza.user.ui.screens.career

import androidx.compose.foundation.clickable
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.obsaza.user.data.model.career.Career

@Composable
internal fun CareerListItemContent(
    careerViewModel: CareerViewModel,
    itemCareer: Career?
) {
        Surface(
            modifier = Modifier.clickable {
                // Only reads the selected video's path; no further action is taken
                careerViewModel.videos?.videoVirtualPath
            }
        ) {
            // Needs a non-null item, because the !! throws NullPointerException when the entry is
            // null.
            CareerItem(career = itemCareer!!)
        }
}
