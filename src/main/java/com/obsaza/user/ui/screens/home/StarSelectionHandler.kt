/*
 * Star-picker callback that records the chosen count and opens the dialog for four or more stars;
 * lower counts leave showDialog unchanged.
 */
package com.obsaza.user.ui.screens.home

import androidx.compose.runtime.MutableState

internal class StarSelectionHandler(private val selectedStars: MutableState<Int>, private val showDialog: MutableState<Boolean>):(Int)->Unit {
    override fun invoke(stars: Int) {
        selectedStars.value = stars
        if (selectedStars.value > 3) {
            showDialog.value = true
        }
    }
}
