/*
 * Draws the body of one trade card: a column filling the card, with the item's logo loaded from
 * its logo path above the item's name, both centred horizontally. Each part is drawn only when its
 * field is non-null, so an item with neither value leaves the card blank.
 */
package com.obsaza.user.ui.screens.profile

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberAsyncImagePainter
import com.obsaza.user.data.model.master.Master

/**
 * Wraps a single Master so that a caller can render it later by invoking the object.
 */
class SelectTradeCardContent(private val item: Master) {

    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            if (item.logoVirtualPath != null) {
                // The logo is fetched asynchronously by Coil from the path, sized to a 45 dp
                // square and scaled to fill the width.
                Image(
                    painter = rememberAsyncImagePainter(
                        model = item.logoVirtualPath
                    ),
                    contentDescription = "Andy Rubin",
                    modifier = Modifier
                        .padding(top = 8.dp)
                        .size(45.dp),
                    contentScale = ContentScale.FillWidth
                )

            }
            if (item.masterName != null)
                // weight(1f) gives the name all vertical space left in the column below the logo.
                Text(
                    text = item.masterName,
                    modifier = Modifier
                        .padding(vertical = 5.dp)
                        .weight(1f),
                    color = Color.Black,
                    fontSize = 13.sp,
                    textAlign = TextAlign.Center,
                )
        }

    }
}
