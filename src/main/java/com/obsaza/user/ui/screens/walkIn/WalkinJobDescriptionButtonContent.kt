/*
 * Supplies the icon and label shown inside a "more information" button for a walk-in job
 * description. It is a RowScope extension, so it can only be called from a Row-based slot such as
 * a Button's content lambda. A white mail icon is followed by a semibold 14 sp caption taken from
 * a string resource.
 */
package com.obsaza.user.ui.screens.walkIn

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MarkAsUnread
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.obsaza.user.R

@Composable
fun RowScope.WalkinJobDescriptionButtonContent() {
    // The 6 dp end padding spaces the icon from the label, and the height fixes the icon at 20 dp.
    Icon(
        modifier = Modifier
            .padding(start = 0.dp, top = 0.dp, end = 6.dp, bottom = 0.dp)
            .height(20.dp),
        imageVector = Icons.Default.MarkAsUnread,
        contentDescription = "Build",
        tint = Color.White
    )

    // The explicit fontSize and fontWeight override those of the caption style, whose other
    // attributes still apply.
    Text(
        text = stringResource(id = R.string.MoreInformation),
        fontSize = 14.sp,
        fontWeight = FontWeight.SemiBold,
        style = MaterialTheme.typography.caption
    )
}
