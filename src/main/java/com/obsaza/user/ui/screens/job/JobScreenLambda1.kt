/*
 * Builds a composable that stacks two centered 13sp white text lines, read from string resources,
 * in a Column filling all available space. A new lambda is created on each call, and
 * stringResource resolves the text during composition, so the words shown follow the current
 * locale.
 */
package com.obsaza.user.ui.screens.job

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.obsaza.user.R

/**
 * The returned lambda has no scope receiver, so it fits any plain content slot; the white text
 * needs a dark background behind it to stay readable.
 */
@Suppress("FunctionName")
internal fun jobScreenLambda1(): @Composable () -> Unit = {
    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        Text(
            modifier = Modifier.padding(vertical = 0.dp),
            text = stringResource(R.string.PrivateAllJobs),
            color = Color.White,
            textAlign = TextAlign.Center,
            fontSize = 13.sp
        )
        Text(
            modifier = Modifier.padding(vertical = 0.dp),
            text = stringResource(R.string.JobsInJob),
            color = Color.White,
            textAlign = TextAlign.Center,
            fontSize = 13.sp
        )
    }
}
