/*
 * Draws a single tinted row that holds an applied job's status label, in small blue text on a pale
 * background.
 */
package com.obsaza.user.ui.screens.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.obsaza.user.R
import com.obsaza.user.data.model.job.AppliedJob

@Composable
fun AppliedJobStatusRow(appliedJob: AppliedJob?) {
    // The hex strings are parsed through android.graphics.Color on every composition and wrapped
    // into Compose colors.
    Row(modifier = Modifier.background(color = Color(android.graphics.Color.parseColor("#EDF0F8"))),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.Top) {
        // String concatenation turns a null job or null status into the literal text null, for
        // example "<label> : null".
        Text(text = stringResource(id = R.string.ApplicationStatus)+" : "+appliedJob?.applicationStatus,
            modifier = Modifier.padding(start = 10.dp, top = 5.dp, end = 10.dp, bottom = 5.dp),
            color = Color(android.graphics.Color.parseColor("#0066cc")),
            fontSize = 12.sp, fontWeight = FontWeight.W400, style = MaterialTheme.typography.subtitle2
        )
    }
}
