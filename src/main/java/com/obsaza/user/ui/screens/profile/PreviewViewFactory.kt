/*
 * Factory that ignores the Context it is given and returns, on every call, the one PreviewView
 * supplied at construction.
 */
package com.obsaza.user.ui.screens.profile

import android.content.Context
import androidx.camera.view.PreviewView

internal class PreviewViewFactory(
    private val previewView: PreviewView
) : (Context) -> PreviewView {

    override fun invoke(context: Context): PreviewView = previewView
}
