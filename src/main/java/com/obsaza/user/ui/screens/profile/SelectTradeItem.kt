package com.obsaza.user.ui.screens.profile

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.rememberNavController

/**
 * A composable class that displays a select trade item inside a LazyColumn.
 *
 * @param column The ColumnScope to use for the layout.
 * @param showCustomDialogForTrade A mutable state that indicates whether to show a custom dialog for trade.
 */
class SelectTradeItem(
    private val column: ColumnScope,
    private val showCustomDialogForTrade : MutableState<Boolean>
)
{

    /**
     * A composable that displays a select trade item inside a LazyColumn.
     */
    @Composable
    operator fun LazyItemScope.invoke() {

        // Rounded corners of 10 dp give the card its button-like outline.
        val buttonShape = RoundedCornerShape(10.dp)

        // The receiver here is LazyItemScope, which has no align or weight, so the captured
        // ColumnScope is brought in to supply both.
        column.run {
            // Keyed on the state object, so the same click handler is kept across recompositions
            // and rebuilt only when a different state is passed.
            val onClick = remember(showCustomDialogForTrade) {
                ToggleTradeDialogAction(showCustomDialogForTrade)
            }
            // Clickable comes before padding, so the 5 dp horizontal padding also responds to
            // taps.
            Card (
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .clickable(onClick = onClick)
                    .weight(1f)
                    .padding(horizontal = 5.dp)
                    .width(110.dp)
                    .height(125.dp),
                shape = buttonShape,
                backgroundColor = Color.White,
                elevation = 10.dp
            ) {

                SelectTradeScreen(rememberNavController(), hiltViewModel(), hiltViewModel(), hiltViewModel())

            }
        }

    }


}
