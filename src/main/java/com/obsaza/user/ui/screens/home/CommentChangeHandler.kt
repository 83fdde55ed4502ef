/*
 * Function object for a text field's change callback that copies each new TextFieldValue into the
 * shared comment state.
 */
package com.obsaza.user.ui.screens.home

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

internal class CommentChangeHandler(private val comment: MutableState<TextFieldValue>):(androidx.compose.ui.text.input.TextFieldValue)->Unit {
    override fun invoke(it: TextFieldValue) {
        comment.value = it
    }
}
