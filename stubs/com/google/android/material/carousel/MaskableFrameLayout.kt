// Stand-in for Material's carousel layout (not served): the operation draws it on the canvas.
package com.google.android.material.carousel

import android.content.Context
import android.graphics.Canvas
import android.widget.FrameLayout

class MaskableFrameLayout(context: Context) : FrameLayout(context) {
    companion object {
        fun a(layout: MaskableFrameLayout, canvas: Canvas?) {
            canvas?.let(layout::draw)
        }
    }
}
