/*
 * Returns a callable that, when invoked, launches a coroutine on the given scope to empty the
 * search text and the listening value, then close search.
 */
package com.obsaza.user.ui.screens.home

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ClearSearchAndCloseAction(
    private val composableScope: CoroutineScope,
    private val openSearch: MutableState<Boolean>,
    private val searchText: MutableState<String>,
    private val isListening: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        // launch returns at once, so the three resets run later on the scope's dispatcher rather
        // than inside invoke.
        composableScope.launch {
            searchText.value = ""
            isListening.value = ""
            openSearch.value = false
        }
    }
}
