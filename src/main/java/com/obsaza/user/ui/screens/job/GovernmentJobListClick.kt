/*
 * Click handler for government job list entries that behaves like the item version. When the job
 * is non-null it goes to GovernmentJobViewModel first, and then the description route opens. A
 * null job leaves the current screen unchanged.
 */
package com.obsaza.user.ui.screens.job

import androidx.navigation.NavController
import com.obsaza.user.data.model.government.GovernmentJob
import com.obsaza.user.navigation.NavigationItems
import com.obsaza.user.ui.screens.governmentjob.GovernmentJobViewModel

internal class GovernmentJobListClick(
    private val governmentJob: GovernmentJob?,
    private val governmentJobViewModel: GovernmentJobViewModel,
    private val navController: NavController
) : () -> Unit {

    override fun invoke() {
        if (governmentJob != null) {
            governmentJobViewModel.allGovernmentJob(governmentJob)
            navController.navigate(NavigationItems.GovernmentJobDescriptionScreen.route)
        }

    }
}
