/*
 * Adapts a String callback so each new college search text is handed, with the shared
 * MutableState, to setSearchCollege.
 */
package com.obsaza.user.ui.screens.profile

import androidx.compose.runtime.MutableState

class CollegeSearchChange(
    private val searchCollege: MutableState<String>
) : (
    String
) -> Unit {

    override fun invoke(newSearchQuery: String) {
        setSearchCollege(
            searchCollege = searchCollege,
            newSearchCollegeQuery = newSearchQuery
        )
    }

}
