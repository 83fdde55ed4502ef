/*
 * Stores three reusable composable lambdas: a centered title text read from string resources, and
 * blue back-arrow and share icons that use identical sizing and padding. Each is built once with
 * the object and reused.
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

internal object ComposableSingletonsCareerTopBar {
  public val lambda1: @Composable() () -> Unit = @Composable {
    // fillMaxWidth lets TextAlign.Center center the title across the whole available width rather
    // than only within the text's own width.
    Text(text = stringResource(id = R.string.ObsaZaShala), modifier = Modifier.fillMaxWidth(), fontSize = 22.sp, textAlign = TextAlign.Center)
  }
  public val lambda2: @Composable() () -> Unit = @Composable {
    // Uses the same 40 by 30 dp size, 10 dp end padding and null contentDescription as the share
    // icon below, so both icons take up the same space.
    Icon(modifier = Modifier.padding(start = 0.dp, top = 0.dp, end = 10.dp, bottom = 0.dp).height(30.dp).width(40.dp), imageVector = Icons.Default.ArrowBack, contentDescription = null, tint = Color(0XFF3F7EFF))
  }
  public val lambda3: @Composable() () -> Unit = @Composable {
    Icon(modifier = Modifier.padding(start = 0.dp, top = 0.dp, end = 10.dp, bottom = 0.dp).height(30.dp).width(40.dp), imageVector = Icons.Default.Share, contentDescription = null, tint = Color(0XFF3F7EFF))
  }
}
