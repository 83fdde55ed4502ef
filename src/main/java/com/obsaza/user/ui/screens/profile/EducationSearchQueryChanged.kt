/*
 * Returns a callback that stores each new query text into searchQuery, so composables reading that
 * state recompose.
 */
package com.obsaza.user.ui.screens.profile

import androidx.compose.runtime.MutableState

@Suppress("NOTHING_TO_INLINE")
private inline fun EducationSearchQueryChanged(searchQuery: MutableState<String>): (String) -> Unit =
    {
        searchQuery.value = it
    }
