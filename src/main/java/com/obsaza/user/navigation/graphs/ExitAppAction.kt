/*
 * A callback that pops the current back-stack entry and then ends the process with exit status 0.
 */
package com.obsaza.user.navigation.graphs

import androidx.navigation.NavController
import kotlin.system.exitProcess

internal class ExitAppAction(private val navController: NavController) :
    () -> Unit {
    override fun invoke() {
        navController.popBackStack()
            exitProcess(0)

    }
}
