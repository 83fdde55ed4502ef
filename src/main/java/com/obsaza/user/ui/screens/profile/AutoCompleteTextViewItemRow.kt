/*
 * Draws one suggestion row of a lazy list: it reads the item at index, shows it through
 * itemContent in a padded full-width row, and makes the row clickable through
 * AutoCompleteTextViewItemClickAction, so a tap clears the view's focus before onItemClick gets
 * that item.
 */
package com.obsaza.user.ui.screens.profile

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
private fun <T> AutoCompleteTextViewItemRow(
    items: List<T>,
    view: View,
    onItemClick: (T) -> Unit,
    itemContent: @Composable (T) -> Unit,
    scope: LazyItemScope, index: Int
) {
        // index must be in 0 until items.size; any other value makes this lookup throw
        // IndexOutOfBoundsException.
        val prediction = items[index]
        // Padding comes before clickable in the modifier chain, so the 8 dp margin lies outside
        // the tap area.
        Row(horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
            modifier = Modifier
                .padding(8.dp)
                .fillMaxWidth()
                .clickable(
                    onClick = AutoCompleteTextViewItemClickAction(
                        view = view,
                        onItemClick = onItemClick,
                        prediction = prediction
                    )
                )) {
            itemContent(prediction)
        }
}
