/*
 * Always returns the PreviewView it was built with and ignores the Context it is given, so every
 * call yields that one instance.
 */
package com.obsaza.user.ui.screens.candidate

import android.content.Context

import androidx.camera.view.PreviewView

internal class Screen5PreviewViewFactory(
    private val previewView: PreviewView,
) : (Context) -> PreviewView {
    override fun invoke(context: Context) = previewView
}
