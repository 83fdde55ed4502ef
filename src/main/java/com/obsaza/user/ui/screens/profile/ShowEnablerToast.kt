package com.obsaza.user.ui.screens.profile

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref

/**
 * A function that shows an enabler toast message.
 * @param context The context to use to show the toast message.
 * @param enabler A reference holding the toast message.
 * @param showDialog A mutable state that indicates whether the dialog is shown.
 */
class ShowEnablerToast(
    private val context: Context,
    private val enabler: Ref.ObjectRef<String>,
    private val showDialog: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        // The text is read from the reference at call time, so the latest value of enabler.element
        // is shown.
        Toast.makeText(context, enabler.element, Toast.LENGTH_SHORT).show()
        // The dialog is hidden after the toast is queued.
        showDialog.value = false
    }
}
