// Stand-in for CameraX's JPEG processor (a camera is a device, not rebuilt).
package androidx.camera.core.internal

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer

class YuvToJpegProcessor {
    companion object {
        fun a(processor: YuvToJpegProcessor, completer: Completer<Any?>): Any? = completer.set(processor)
    }
}
