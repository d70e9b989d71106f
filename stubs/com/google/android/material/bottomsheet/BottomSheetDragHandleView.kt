// Stand-in for Material's drag handle (not served): an accessibility command clicks it.
package com.google.android.material.bottomsheet

import android.content.Context
import android.view.View
import androidx.core.view.accessibility.AccessibilityViewCommand

class BottomSheetDragHandleView(context: Context) : View(context) {
    companion object {
        fun a(handle: BottomSheetDragHandleView, view: View?, arguments: AccessibilityViewCommand.CommandArguments?) =
            handle.performClick()
    }
}
