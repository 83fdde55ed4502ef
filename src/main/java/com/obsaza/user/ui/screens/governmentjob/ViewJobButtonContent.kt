/*
 * Defines the inner content of the view-job button that governmentJobsApplyButton passes to its
 * Button: a white icon followed by a localized label.
 */
package com.obsaza.user.ui.screens.governmentjob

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

/**
 * Typed as a RowScope lambda so it fits a Button's content parameter, which lays the two children
 * out side by side. The white tint matches the contentColor the apply button sets, and the 6dp end
 * padding keeps the icon apart from the label.
 */
val viewJobButtonContent: @Composable RowScope.() -> Unit = {
    Icon(
        imageVector = Icons.Filled.MarkAsUnread,
        contentDescription = "Build",
        modifier = Modifier
            .padding(end = 6.dp)
            .height(20.dp),
        tint = Color.White
    )

    Text(
        text = stringResource(id = R.string.GovtViewJob),
        style = MaterialTheme.typography.caption,
        fontSize = 14.sp,
        fontWeight = FontWeight.SemiBold,
    )
}
