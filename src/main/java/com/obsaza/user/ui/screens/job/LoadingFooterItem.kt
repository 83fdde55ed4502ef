package com.obsaza.user.ui.screens.job

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.obsaza.user.ui.state.LoadingItem

/**
 * Sized by LoadingItem itself, unlike fullListLoadingItem, which fills the parent list.
 */
@Suppress("FunctionName")
internal fun loadingFooterItem(): @Composable() LazyItemScope.() -> Unit = {
    LoadingItem()
}
