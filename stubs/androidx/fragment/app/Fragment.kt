// Stand-ins for androidx fragment's result helpers (its AAR stays off the class path): a result
// goes to the given function.
package androidx.fragment.app

import android.os.Bundle
import kotlin.jvm.functions.Function2

fun interface FragmentResultListener {
    fun onFragmentResult(requestKey: String, result: Bundle)
}

object FragmentKt {
    fun a(listener: Function2<Any, Any, Unit>, requestKey: String, result: Bundle) = listener.invoke(requestKey, result)
}
