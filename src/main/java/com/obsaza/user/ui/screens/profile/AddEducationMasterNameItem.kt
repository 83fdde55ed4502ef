/*
 * Wraps a Master as Compose dropdown-item content that shows its masterName, with empty text when
 * the name is null.
 */
package com.obsaza.user.ui.screens.profile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.obsaza.user.data.model.master.Master

/**
 * Create one instance per master listed in the education dropdown.
 */
internal class AddEducationMasterNameItem(
                private val label: Master
                ) {
                    // Dropdown item content showing the master's name
                    val content: @Composable RowScope.() -> Unit = {
                        Text(text = label.masterName ?: "")
                    }
                }
