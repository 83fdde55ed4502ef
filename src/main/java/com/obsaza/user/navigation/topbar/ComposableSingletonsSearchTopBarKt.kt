/*
 * Supplies fixed pieces for a search top bar: a centred title, plus back and share icons that use
 * the same size and tint. Each piece is a parameterless lambda stored in a singleton, so callers
 * get the same instance every time, and nothing depends on the order in which they are invoked.
 */
package com.obsaza.user.navigation.topbar

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Share
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal object ComposableSingletonsSearchTopBarKt {
    @Suppress("ktlint:standard:function-naming")
    val lambda1: @Composable () -> Unit =
        @Composable {
            // Only fillMaxWidth lets TextAlign.Center take effect; without it the Text would wrap
            // its content and centre nothing.
            Text(
                text = "Search",
                modifier = Modifier.fillMaxWidth(),
                fontSize = 22.sp,
                textAlign = TextAlign.Center)
        }

    @Suppress("ktlint:standard:function-naming")
    val lambda2: @Composable () -> Unit =
        @Composable {
            // Padding sits outside the size, so the glyph gets a 40.dp by 30.dp box with a 10.dp
            // end gap, 50.dp wide in all. parseColor turns the six-digit hex into an opaque ARGB
            // int and would throw IllegalArgumentException on a malformed string.
            Icon(
                Icons.Filled.ArrowBack,
                contentDescription = null,
                modifier =
                    Modifier
                        .padding(0.dp, 0.dp, 10.dp, 0.dp)
                        .height(30.dp)
                        .width(40.dp),
                tint = Color(android.graphics.Color.parseColor("#3F7EFF"))
            )
        }

    @Suppress("ktlint:standard:function-naming")
    val lambda3: @Composable () -> Unit =
        @Composable {
            // This uses the same modifier chain and tint as the back arrow, so both icons take
            // equal 50.dp by 30.dp footprints.
            Icon(
                Icons.Filled.Share,
                contentDescription = null,
                modifier =
                    Modifier
                        .padding(0.dp, 0.dp, 10.dp, 0.dp)
                        .height(30.dp)
                        .width(40.dp),
                tint = Color(android.graphics.Color.parseColor("#3F7EFF"))
            )
        }

    @Suppress("ktlint:standard:function-naming")
    val lambda4: @Composable () -> Unit =
        @Composable {
        }
}
