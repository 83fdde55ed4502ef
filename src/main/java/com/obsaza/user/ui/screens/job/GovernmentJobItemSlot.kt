/*
 * Draws one government job row in a lazy list, inside a clickable surface. The surface's click
 * handler is built from the row's job, the view model and the nav controller. The row content gets
 * the same view model and controller.
 */
package com.obsaza.user.ui.screens.job

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import com.obsaza.user.data.model.government.GovernmentJob
import com.obsaza.user.ui.screens.governmentjob.GovernmentJobViewModel

class GovernmentJobItemSlot(
    private val governmentJobViewModel: GovernmentJobViewModel,
    private val navController: NavController
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, job: GovernmentJob?){
        Surface(
            modifier = Modifier.clickable(
                onClick=GovernmentJobItemClick(
                    job,
                    governmentJobViewModel,
                    navController
                )
            )
        ) {
            // A null item draws nothing. The click action still takes the nullable value.
            if (job != null) {
                // Only a non-null job reaches the row content, so no placeholder row is drawn.
                GovernmentJobItem(
                    job = job,
                    navController = navController,
                    governmentJobViewModel = governmentJobViewModel
                )
            }
        }

    }

}
