// Stand-in for androidx core's accessibility command (its AAR stays off the class path).
package androidx.core.view.accessibility

import android.view.View

fun interface AccessibilityViewCommand {
    fun perform(view: View?, arguments: CommandArguments?): Boolean

    open class CommandArguments
}
