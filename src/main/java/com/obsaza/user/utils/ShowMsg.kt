/*
 * Shows a message in a toast, either from a Context argument or as an extension on Context.
 */
package com.obsaza.user.utils

import android.content.Context
import android.widget.Toast

/** Shows msg in a toast. */
fun showMsg(context: Context, msg: String?, duration: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(context, msg, duration).show()
}

/**
 * Both functions compile to showMsg(Context, String, int) on the JVM, so this one needs another
 * name.
 */
@JvmName("showMsgOn")
fun Context.showMsg(msg: String?, duration: Int = Toast.LENGTH_SHORT) = showMsg(this, msg, duration)
