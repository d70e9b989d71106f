// Stand-in for CameraX (a camera is a device, not rebuilt): the completer is completed with this.
package androidx.camera.camera2.internal.compat.workaround

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer

class WaitForRepeatingRequestStart {
    companion object {
        fun a(start: WaitForRepeatingRequestStart, completer: Completer<Any?>): Any? = completer.set(start)
    }
}
