// Stand-ins for androidx core's input-connection helpers (its AAR stays off the class path): the
// content is taken when there is some.
package androidx.core.view.inputmethod

import android.os.Bundle
import android.view.View

class InputContentInfoCompat

object InputConnectionCompat {
    fun interface OnCommitContentListener {
        fun onCommitContent(info: InputContentInfoCompat?, flags: Int, options: Bundle?): Boolean
    }

    fun a(view: View, info: InputContentInfoCompat?, flags: Int, options: Bundle?) = info != null
}
