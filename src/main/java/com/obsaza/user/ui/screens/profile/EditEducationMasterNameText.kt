/*
 * Renders a Master's name as row Text; a null masterName shows empty text instead of the word
 * null.
 */
package com.obsaza.user.ui.screens.profile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.obsaza.user.data.model.master.Master

private class EditEducationMasterNameText(
    private val label: Master
) {
    @Composable
    operator fun RowScope.invoke() {
        Text(text = label.masterName ?: "")
    }
}
