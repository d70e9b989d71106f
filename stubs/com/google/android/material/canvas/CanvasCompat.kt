// Stand-in for Material's canvas helper (not served).
package com.google.android.material.canvas

import android.graphics.Canvas

object CanvasCompat {
    fun interface CanvasOperation {
        fun run(canvas: Canvas?)
    }
}
