package com.obsaza.user.ui.state

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import com.obsaza.user.R

// Full-size progress indicator for a list's first load.
@Composable
fun LoadingView(modifier: Modifier = Modifier) {
    Column(modifier = modifier, verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
        CircularProgressIndicator()
    }
}

// Progress row at the end of a list while the next page loads.
@Composable
fun LoadingItem() {
    CircularProgressIndicator(
        modifier = Modifier.fillMaxWidth().padding(16.dp).wrapContentWidth(Alignment.CenterHorizontally)
    )
}

// Load error message with a retry button.
@Composable
fun ErrorItem(message: String, modifier: Modifier = Modifier, onClickRetry: () -> Unit = {}) {
    Column(
        modifier = modifier.padding(8.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(text = message, color = Color.Red, style = MaterialTheme.typography.body1, textAlign = TextAlign.Center)
        OutlinedButton(onClick = onClickRetry, modifier = Modifier.padding(top = 8.dp)) {
            Text(text = stringResource(R.string.Retry))
        }
    }
}

// One row per paged item, as paging-compose's former items(LazyPagingItems) did; null is a placeholder not yet loaded.
fun <T : Any> LazyListScope.items(items: LazyPagingItems<T>, itemContent: @Composable LazyItemScope.(T?) -> Unit) =
    items(items.itemCount) { itemContent(items[it]) }
