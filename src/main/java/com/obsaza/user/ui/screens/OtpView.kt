/*
 * Stateless input: the caller holds the text and receives only accepted edits through
 * onValueChange, so the boxes always show the caller's value. The decoration never places the
 * field's own text, so only the boxes show the digits.
 */
package com.obsaza.user.ui.screens

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * OTP input drawn as six digit boxes over one text field; only digits are accepted, up to six.
 */
@Composable
fun OtpView(value: String, onValueChange: (String) -> Unit) {
    // An edit that is too long or has a non-digit is dropped whole: pasting 1234567 leaves the
    // value unchanged rather than cutting it to six.
    BasicTextField(
        value = value,
        onValueChange = { if (it.length <= 6 && it.all(Char::isDigit)) onValueChange(it) },
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
        decorationBox = {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // The border darkens on the box where the next digit goes: with 123 entered, that
                // is box index 3; with six digits, no box is darkened.
                repeat(6) { index ->
                    Box(
                        modifier = Modifier
                            .size(44.dp)
                            .border(
                                1.dp,
                                if (index == value.length) Color.DarkGray else Color.LightGray,
                                RoundedCornerShape(8.dp)
                            ),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(text = value.getOrNull(index)?.toString() ?: "", fontSize = 20.sp)
                    }
                }
            }
        }
    )
}
