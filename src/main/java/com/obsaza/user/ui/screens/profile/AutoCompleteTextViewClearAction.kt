package com.obsaza.user.ui.screens.profile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

// Remembered per onClearClick so the wrapper stays stable across recompositions
@Composable
internal fun AutoCompleteTextViewClearAction(
    onClearClick: () -> Unit
): () -> Unit = remember(onClearClick) {
    {
        // Only forwards the call; a new onClearClick produces a new wrapper.
        onClearClick()
    }
}
