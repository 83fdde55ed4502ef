/*
 * Empties the search text and sets the search flag to true, the opposite of the false that the
 * search helpers write.
 */
package com.obsaza.user.ui.screens.training

import androidx.compose.runtime.MutableState

internal class SearchBarResetAction(
    private val valueState: MutableState<String>,
    private val jobSearchState: MutableState<Boolean>
) : () -> Unit {
        override fun invoke() {
            valueState.value = ""
            jobSearchState.value = true
        }
    }
