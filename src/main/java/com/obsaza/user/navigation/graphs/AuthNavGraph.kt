/*
 * Registers the sign-in screens as one nested graph under Graph.AUTHENTICATION. The same
 * candidate, auth and job view models are handed to every screen, so a value set on one screen is
 * seen by the next. The screens move between routes themselves through navController. Only the OTP
 * route takes arguments, read from the back stack entry's bundle.
 */
package com.obsaza.user.navigation.graphs

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.navArgument
import com.google.accompanist.pager.ExperimentalPagerApi
import com.obsaza.user.navigation.NavigationItems
import com.obsaza.user.ui.screens.auth.AuthViewModel
import com.obsaza.user.ui.screens.auth.LanguageScreen
import com.obsaza.user.ui.screens.auth.OtpScreen
import com.obsaza.user.ui.screens.auth.PhoneAuthScreen
import com.obsaza.user.ui.screens.candidate.CandidateViewModel
import com.obsaza.user.ui.screens.job.ImageSlide
import com.obsaza.user.ui.screens.job.JobViewModel
import com.obsaza.user.ui.screens.job.VideoSlide

/**
 * Signed-out flow: onboarding videos, language, banner slider, sign-in, then the OTP check, which
 * receives the WhatsApp consent and the phone number as Otp/{consent}/{phone}.
 */
@OptIn(ExperimentalPagerApi::class)
fun NavGraphBuilder.authNavGraph(
    navController: NavHostController,
    candidateViewModel: CandidateViewModel,
    authViewModel: AuthViewModel,
    jobViewModel: JobViewModel
) {
    // Entering the graph by its route opens the video slide first.
    navigation(route = Graph.AUTHENTICATION, startDestination = NavigationItems.VideoSlide.route) {
        composable(NavigationItems.VideoSlide.route) {
            VideoSlide(jobViewModel, navController)
        }
        composable(NavigationItems.Language.route) {
            LanguageScreen(navController, candidateViewModel, authViewModel, jobViewModel)
        }
        composable(NavigationItems.ImageSlide.route) {
            ImageSlide(jobViewModel, navController)
        }
        composable(NavigationItems.Login.route) {
            PhoneAuthScreen(navController, authViewModel, candidateViewModel, jobViewModel)
        }
        // Callers must fill both path segments, with true or false for consent; OtpScreen gets
        // nulls only when the entry carries no arguments bundle.
        composable(
            NavigationItems.Otp.route + "/{consent}/{phone}",
            arguments = listOf(
                navArgument("consent") { type = NavType.BoolType },
                navArgument("phone") { type = NavType.StringType }
            )
        ) { backStackEntry ->
            OtpScreen(
                navController,
                backStackEntry.arguments?.getBoolean("consent"),
                backStackEntry.arguments?.getString("phone"),
                authViewModel,
                candidateViewModel
            )
        }
    }
}
