/*
 * Wraps an Int as Compose dropdown-item content that shows the number as text, for the education
 * form's numeric choices.
 */
package com.obsaza.user.ui.screens.profile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

/**
 * Each instance fixes one number, and its content lambda renders it when composed.
 */
internal class AddEducationLabelIntItem(
                private val label: Int
                ) {
                    // Dropdown item content showing the numeric label
                    val content: @Composable RowScope.() -> Unit = {
                       Text(text = if (label.toString() != "null") label.toString() else "")
                    }
                }
