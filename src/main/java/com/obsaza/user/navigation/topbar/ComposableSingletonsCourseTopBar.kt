/*
 * Supplies three fixed composable lambdas for a course top bar: a centered title from string
 * resources, plus back-arrow and share icons that use the same padding, size and tint. Because
 * they are top-level vals, each lambda is created once and that instance is reused wherever it is
 * passed.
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.obsaza.user.R

/**
 * fillMaxWidth makes the Text span the bar; at content width, centering the text would have no
 * visible effect.
 */
internal val courseTopBarLambda1: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.DiscoverCourses),
        modifier = Modifier.fillMaxWidth(),
        textAlign = TextAlign.Center,  // Centers the text horizontally within its width
        fontSize = 22.sp
    )
}

/**
 * Only the end edge is padded, leaving 10 dp after the icon; parseColor runs on each composition
 * and throws on a malformed string.
 */
internal val courseTopBarLambda2: @Composable () -> Unit = {
    Icon(
        Icons.Filled.ArrowBack,
        contentDescription = null,
        modifier = Modifier
            .padding(
                start = 0.dp,
                top = 0.dp,
                end = 10.dp,
                bottom = 0.dp
            )
            .height(30.dp)
            .width(40.dp),
        tint = Color(android.graphics.Color.parseColor("#3F7EFF")),
    )
}

/**
 * Laid out the same way as the back icon; a null contentDescription gives screen readers no label.
 */
internal val courseTopBarLambda3: @Composable () -> Unit = {
    Icon(
        Icons.Filled.Share,
        contentDescription = null,
        modifier = Modifier
            .padding(
                start = 0.dp,
                top = 0.dp,
                end = 10.dp,
                bottom = 0.dp
            )
            .height(30.dp)
            .width(40.dp),
        tint = Color(android.graphics.Color.parseColor("#3F7EFF")),
    )
}
