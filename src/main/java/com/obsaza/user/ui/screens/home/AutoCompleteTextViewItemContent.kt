/*
 * Composable row for the item at index in items. It draws itemContent for that item inside a
 * padded, full-width row aligned to the top start. A tap clears focus from view, then passes the
 * item to onItemClick.
 */
package com.obsaza.user.ui.screens.home

import android.view.View
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
private fun AutoCompleteTextViewItemContent(
    items: List<Any>,
    view: View,
    onItemClick: (Any) -> Unit,
    itemContent: @Composable (Any) -> Unit,
    index: Int
) {
        // The item is read once per composition, so the click lambda and itemContent get the same
        // element. An index outside items throws.
        val item = items.get(index)
        Row(
            modifier = Modifier
                .padding(8.dp)
                .fillMaxWidth()
                .clickable {
                    // Focus is cleared before the callback, the same order
                    // AutoCompleteTextViewItemClick uses.
                    view.clearFocus()
                    onItemClick(item)
                },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            itemContent(item)
        }
    }
