/*
 * Provides two fixed composable lambdas for a government jobs top bar: a centered title loaded
 * from string resources and a tinted back-arrow icon. Because they are top-level vals, each is
 * built once and the same instance is reused wherever it is referenced.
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
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.obsaza.user.R

/**
 * stringResource resolves against the current configuration, so the title follows the device
 * locale.
 */
internal val governmentJobTopBarLambda1: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.GovtJobs),
        modifier = Modifier
            .fillMaxWidth(),  // Fill the width to allow center alignment
        textAlign = TextAlign.Center,
        fontSize = 22.sp
    )
}

/**
 * Same layout as the course bar's back icon: 40 by 30 dp with a 10 dp end gap, and a hex tint that
 * parseColor parses again on each composition.
 */
internal val governmentJobTopBarLambda2: @Composable () -> Unit = { // Back button icon
    Icon(
        Icons.Filled.ArrowBack,
        contentDescription = null,
        modifier = Modifier
            .padding(start = 0.dp, top = 0.dp, end = 10.dp, bottom = 0.dp)
            .height(30.dp)
            .width(40.dp),
        tint = Color(android.graphics.Color.parseColor("#3F7EFF")),
    )
}
