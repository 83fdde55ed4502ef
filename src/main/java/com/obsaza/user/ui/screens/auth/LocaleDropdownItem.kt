package com.obsaza.user.ui.screens.auth

import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.os.LocaleListCompat
import androidx.navigation.NavController
import com.obsaza.user.navigation.NavigationItems

@Composable
fun LazyItemScope.LocaleDropdownItem(
    index: Int,
    localeOptions: Map<Int, Pair<Int, String>>?,
    stringIds: Map<Int, Int>,
    viewModel: AuthViewModel,
    navController: NavController,
) {
    // Each lazy item draws one row of three options. With endIndex exclusive, index 1 covers
    // options 3, 4 and 5.
    val startIndex = index * 3 // Calculate the starting index for the current row
    val endIndex = startIndex + 3 // Calculate the ending index for the current row

    // Render the current row of items
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top // Align items at the top vertically
    ) {
        // Render up to 3 items in the current row
        for (i in startIndex until endIndex) {
            // When localeOptions is null, no cards or spacers are drawn, so the row is empty.
            if (localeOptions != null) {
                // Slots past the last option become weighted spacers. A short final row then keeps
                // the same cell widths as full rows, e.g. 7 options leave two spacers in row 2.
                if (i < localeOptions.size) {
                    // String ids are looked up by option index offset by 580, so option 4 reads
                    // stringIds[584]. A missing key leaves the card text empty, but the card stays
                    // clickable.
                    val keyStringId = 580 + i
                    val stringId = stringIds[keyStringId]
                    val localeString = stringId?.let { stringResource(it) }
                    // Card to hold the item
                    Card(
                        modifier = Modifier
                            .weight(1f) // Evenly distribute width among items in the row
                            .padding(horizontal = 5.dp, vertical = 0.dp)
                            .width(75.dp) // Set desired width for each item
                            .height(60.dp), // Set desired height for each item
                        shape = RoundedCornerShape(10.dp), // Rounded corners for the card
                        backgroundColor = Color.White, // Background color of the card
                        elevation = 10.dp // Set elevation for the card
                    ) {
                        Column(
                            modifier = Modifier.fillMaxSize(), // Fill the available space
                            horizontalAlignment = Alignment.CenterHorizontally // Center horizontally within the column
                        ) {
                            Text(
                                text = localeString ?: "", // Display the string resource
                                modifier = Modifier
                                    .clickable {
                                        // Each elementAt(i) call walks the map in iteration order.
                                        // The language tag, the stored code and the stored
                                        // language key all come from the same entry i, so they
                                        // stay consistent.
                                        AppCompatDelegate.setApplicationLocales(
                                            LocaleListCompat.forLanguageTags(
                                                localeOptions.values.elementAt(i).second
                                            )
                                        )
                                        viewModel.storeCandidateLanguageCode(
                                            localeOptions.values.elementAt(i).second
                                        )
                                        viewModel.storeCandidateLanguage(localeOptions.keys.elementAt(i))
                                        // Navigation happens only after the locale is set and both
                                        // candidate values are stored.
                                        navController.navigate(NavigationItems.ImageSlide.route)
                                    } // Make the text clickable
                                    .fillMaxWidth() // Fill the width available
                                    .fillMaxHeight() // Fill the height available
                                    .wrapContentHeight(Alignment.CenterVertically), // Wrap content and center vertically
                                color = Color.Black, // Text color
                                fontSize = 14.sp, // Text size
                                textAlign = TextAlign.Center // Center align the text horizontally
                            )
                        }
                    }
                } else {
                    // Render a Spacer if there are no more items to display
                    Spacer(
                        modifier = Modifier.weight(1f) // Evenly distribute width among items in the row
                    )
                }
            }
        }
    }
}
