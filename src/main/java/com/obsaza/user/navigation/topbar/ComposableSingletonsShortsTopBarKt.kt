/*
 * Keeps three shared composable lambdas for a top bar: a full-width centered title taken from the
 * Play string resource, and back-arrow and share icons with identical size, padding and tint. Each
 * lambda is a val on an object, so every reference to it yields the same instance.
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

object `ComposableSingletons$ShortsTopBarKt` {
    /**
     * fillMaxWidth together with TextAlign.Center centers the title across the whole slot it is
     * placed in, not just within its own text bounds.
     */
    internal val lambda_1: @Composable () -> Unit = {
        Text(
            text = stringResource(com.obsaza.user.R.string.Play),
            modifier = Modifier.fillMaxWidth(),
            fontSize = 22.sp,
            textAlign = TextAlign.Center
        )
    }

    /**
     * The tint string is parsed again on every composition of this icon, and contentDescription is
     * null, so accessibility services get no label for it.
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
}
