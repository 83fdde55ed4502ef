/*
 * Keeps four shared composable lambdas for a top bar: a centered full-width title from the
 * WalkInJobs string resource, back-arrow and share icons sized 40 by 30 dp with a 10 dp end gap
 * and the same parsed tint, and an empty slot that draws nothing. Because each is a val on an
 * object, every use refers to one instance.
 */
package com.obsaza.user.navigation.topbar

import android.graphics.Color as AndroidColor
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

object `ComposableSingletons$Walk_inJobKt` {
    internal val lambda_1: @Composable () -> Unit = {
        Text(
            text = stringResource(com.obsaza.user.R.string.WalkInJobs),
            modifier = Modifier.fillMaxWidth(),
            fontSize = 22.sp,
            textAlign = TextAlign.Center
        )
    }

    /**
     * Padding comes before height and width, so the 10 dp end gap sits outside the 40 by 30 dp
     * icon box, making the laid-out width 50 dp rather than shrinking the icon.
     */
    internal val lambda_2: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.ArrowBack,
            contentDescription = null,
            modifier = Modifier
                .padding(start = 0.dp, top = 0.dp, end = 10.dp, bottom = 0.dp)
                .height(30.dp)
                .width(40.dp),
            tint = Color(AndroidColor.parseColor("#3F7EFF"))
        )
    }

    internal val lambda_3: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Share,
            contentDescription = null,
            modifier = Modifier
                .padding(start = 0.dp, top = 0.dp, end = 10.dp, bottom = 0.dp)
                .height(30.dp)
                .width(40.dp),
            tint = Color(AndroidColor.parseColor("#3F7EFF"))
        )
    }

    // Empty slot content
    internal val lambda_4: @Composable () -> Unit = {}
}
