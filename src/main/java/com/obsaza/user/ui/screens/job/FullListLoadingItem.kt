/*
 * Builds a lazy-list item showing LoadingView, stretched by fillParentMaxSize to the full viewport
 * size of the enclosing list.
 */
package com.obsaza.user.ui.screens.job

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.obsaza.user.ui.state.LoadingView

@Suppress("FunctionName")
internal fun fullListLoadingItem(): @Composable() LazyItemScope.() -> Unit = {
    LoadingView(modifier = Modifier.fillParentMaxSize())
}
