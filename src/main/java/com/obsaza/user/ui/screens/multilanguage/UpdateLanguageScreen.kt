/*
 * Renders a language picker screen: a bilingual heading, a grid of language cards and a logo
 * block, stacked top to bottom in one column. Each card stands for a numeric language id, which
 * maps to a string resource for its label and to a locale tag. Tapping a card does three things in
 * order: it sets the app-wide locale through AppCompatDelegate, passes the id to
 * AuthViewModel.storeCandidateLanguage, and navigates to the home route. The grid is rebuilt from
 * a fixed map on every composition.
 */
package com.obsaza.user.ui.screens.multilanguage

import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.os.LocaleListCompat
import androidx.navigation.NavController
import com.obsaza.user.R
import com.obsaza.user.navigation.NavigationItems
import com.obsaza.user.ui.screens.auth.AuthViewModel
import com.obsaza.user.ui.screens.candidate.CandidateViewModel

/**
 * Stacks the heading, the language grid and the logo in one top-aligned column. Of its parameters,
 * only navController and viewModel are passed on, both to the grid.
 */
@Composable
fun UpdateLanguageScreen(
    navController: NavController,
    candidateViewModel: CandidateViewModel,
    viewModel: AuthViewModel
) {

    Column(
        modifier = Modifier
            .wrapContentSize(Alignment.TopCenter)
            .padding(top = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SelectOneLanguage()

        LocaleDropdownMenu(
            navController, 
            viewModel
        )

        CompanyLogo()
    }
}

/**
 * Shows a fixed heading: an icon above the same prompt in Hindi and in English. The prompts are
 * literal text rather than string resources, so they read the same whatever locale is active.
 */
@Composable
fun SelectOneLanguage() {
    Box(
        modifier = Modifier
            .padding(horizontal = 0.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            Image(
                painter = painterResource(id = R.drawable.language),
                contentDescription = "Login",
                modifier = Modifier
                    .height(90.dp)
                    .width(90.dp)
                    .padding(0.dp, 0.dp, 0.dp, 0.dp)

            )

            Spacer(modifier = Modifier.height(10.dp))

            Text(
                text = "अपनी भाषा का चयन करें",
                fontSize = 22.sp,
            )

            // A zero-height spacer adds no gap, so the two prompt lines sit directly on top of
            // each other.
            Spacer(modifier = Modifier.height(0.dp))

            Text(
                text = "Select Your Language",
                fontSize = 22.sp,
            )

            Spacer(modifier = Modifier.height(20.dp))
        }
    }
}

/**
 * Builds the tappable language grid, three cards to a row. Each card finds both its label and its
 * tap action from its flat index in the grid.
 */
@Composable
fun LocaleDropdownMenu(
    navController: NavController,
    viewModel: AuthViewModel,
) {

    // Language id mapped to its name resource and locale tag
    val localeOptions = mapOf(
        580 to Pair(R.string.hi, "hi"),
        581 to Pair(R.string.en, "en"),
        582 to Pair(R.string.mr, "mr"),
        583 to Pair(R.string.gu, "gu"),
        584 to Pair(R.string.bn, "bn"),
        585 to Pair(R.string.`as`, "as"),
        586 to Pair(R.string.pa, "pa"),
        587 to Pair(R.string.or, "or"),
        588 to Pair(R.string.ta, "ta"),
        589 to Pair(R.string.kn, "kn"),
        590 to Pair(R.string.te, "te"),
        591 to Pair(R.string.ml, "ml")
    )

    val locales = localeOptions.mapValues { it.value.second }
    // Maps each id to its label resource. Cards look labels up here by id, which they compute as
    // 580 plus their flat index.
    val localeNamesMap = localeOptions.mapValues { it.value.first }

    val localeCodes = localeOptions.keys

    var openDialog by remember { mutableStateOf(false) }

    // The row count is localeOptions.size / 3 + 1. With the 12 options that gives 5 rows: indices
    // 0 to 11 fill rows 0 to 3, and every slot in row 4 falls to the spacer branch.
    LazyColumn(
        contentPadding = PaddingValues(horizontal = 10.dp, vertical = 10.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        // Three languages per row
        items(localeOptions.size / 3 + 1) { rowIndex ->
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                (0..2).forEach { columnIndex ->
                    val itemIndex = rowIndex * 3 + columnIndex
                    // Slots past the last option take the else branch. There, a spacer with the
                    // same weight keeps each card at one third of the row width.
                    if (itemIndex < localeOptions.size) {
                        var localeName: String? = ""
                        // This lookup assumes the ids run contiguously from 580 in map order; for
                        // example, index 4 gives key 584 and the bn label resource. A missing key
                        // yields null, which is shown as an empty label.
                        localeName = localeNamesMap[itemIndex + 580]?.let { stringResource(id = it) }
                        // weight(1f) sets the card's width inside the Row, sharing the space
                        // equally with the other two slots, while the fixed height makes each card
                        // 60 dp tall.
                        Card(
                            modifier = Modifier
                                .weight(1f)
                                .padding(horizontal = 5.dp)
                                .width(75.dp)
                                .height(60.dp),
                            shape = RoundedCornerShape(10.dp),
                            backgroundColor = Color.White,
                            elevation = 10.dp
                        ) {
                            Column(
                                modifier = Modifier
                                    .fillMaxSize(),
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                // The Text fills the card and carries the click handler, so the
                                // whole card area responds to taps. The handler maps itemIndex
                                // back to an option through elementAt, which follows the insertion
                                // order of mapOf. Index 2 therefore reaches key 582 and tag "mr",
                                // matching the label lookup.
                                Text(
                                    text = localeName ?: "",
                                    modifier = Modifier
                                        .clickable {
                                            // Apply the locale, remember the choice and go home
                                            AppCompatDelegate.setApplicationLocales(
                                                LocaleListCompat.forLanguageTags(localeOptions.values.elementAt(itemIndex).second))
                                            // The numeric id is stored, not the locale tag; for
                                            // example, 582 for the third card. This call runs
                                            // after the locale is applied and before navigation.
                                            viewModel.storeCandidateLanguage(
                                                localeOptions.keys.elementAt(itemIndex)
                                            )
                                            // Navigating without popUpTo pushes the home route
                                            // onto the back stack, so this screen stays beneath
                                            // it.
                                            navController.navigate(NavigationItems.Home.route)
                                        }
                                        .fillMaxWidth()
                                        .fillMaxHeight()
                                        .wrapContentHeight(Alignment.CenterVertically),
                                    color = Color.Black,
                                    fontSize = 14.sp,
                                    textAlign = TextAlign.Center
                                )
                            }
                        }
                    } else {
                        // Add a spacer if there are no more items to fill the remaining space
                        Spacer(modifier = Modifier.weight(1f))
                    }
                }
            }
        }
    }
}

/**
 * Draws the footer: a logo image, a brand name and a web address as fixed gray text, centred
 * inside a column with 20 dp side padding.
 */
@Composable
fun CompanyLogo() {

    Column(
        modifier = Modifier
            .padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 0.dp, top = 20.dp, end = 0.dp, bottom = 0.dp),

            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            Image(
                painter = painterResource(id = R.drawable.shraminlogonewversion),
                contentDescription = "Logo",
                modifier = Modifier
                    .height(100.dp)
                    .width(100.dp)
                    .padding(0.dp, 0.dp, 0.dp, 0.dp)

            )

            Spacer(modifier = Modifier.height(10.dp))

            Text(
                text = "WorkHub",
                color = Color.Gray,
                fontSize = 18.sp,
                fontWeight = FontWeight.W400
            )

            Spacer(modifier = Modifier.height(0.dp))

            Text(
                text = "www.workhub.example",
                color = Color.Gray,
                fontSize = 16.sp,
                fontWeight = FontWeight.W400
            )
        }
    }
}
