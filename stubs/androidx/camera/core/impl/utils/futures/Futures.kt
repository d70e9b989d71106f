// Stand-in for CameraX's future utilities (a camera is a device, not rebuilt): the completer gets
// the future's result once it is done.
package androidx.camera.core.impl.utils.futures

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer
import com.google.common.util.concurrent.ListenableFuture

object Futures {
    fun a(future: ListenableFuture<*>, completer: Completer<Any?>): Any? {
        future.addListener({ completer.set(future.get()) }, Runnable::run)
        return future
    }
}
