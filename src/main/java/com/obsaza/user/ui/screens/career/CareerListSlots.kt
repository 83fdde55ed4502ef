/*
 * Holds reusable composable lambdas for the career list's loading states and its retry button
 * label. They are stored as values, so callers can pass them straight into lazy-list item slots or
 * row content slots.
 */
package com.obsaza.user.ui.screens.career

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.obsaza.user.R
import com.obsaza.user.ui.state.LoadingItem
import com.obsaza.user.ui.state.LoadingView

internal object CareerListSlots {
  /**
   * fillParentMaxSize makes the loading view take the full size of the enclosing lazy list.
   */
  val fullListLoading: @Composable LazyItemScope.() -> Unit =
      { LoadingView(modifier = Modifier.fillParentMaxSize()) }

  /**
   * Has no fill modifier, so the row is only as big as LoadingItem makes itself.
   */
  val loadingFooter: @Composable LazyItemScope.() -> Unit =
      { LoadingItem() }

  /**
   * RowScope matches a Material button's content slot, and stringResource needs to run inside
   * composition.
   */
  val retryLabel: @Composable RowScope.() -> Unit = {
      Text(text = stringResource(R.string.Retry),
          style = MaterialTheme.typography.button)
  }
}
