/*
 * Font family from the bundled regular Poppins font resource.
 */
package com.obsaza.user.ui.theme

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import com.obsaza.user.R

val PoppinsRegular = FontFamily(Font(R.font.poppins_regular))
