/*
 * Shows the wrapped master's name as text when invoked with a row scope, which it never uses.
 */
package com.obsaza.user.ui.screens.profile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

import com.obsaza.user.data.model.master.Master

private class EducationItemText(
    private val label: Master,
) {
    @Composable
    operator fun invoke(p1: RowScope) {
        // A null name shows as empty text.
        Text(label.masterName ?: "")
    }
}
