// Stand-ins for CameraX internals (a camera is a device, not rebuilt): each completes the completer
// with its own object.
package androidx.camera.core.impl

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer

class CameraRepository {
    companion object {
        fun a(repository: CameraRepository, completer: Completer<Any?>): Any? = completer.set(repository)
    }
}

class DeferrableSurface {
    companion object {
        fun b(surface: DeferrableSurface, completer: Completer<Any?>): Any? = completer.set(surface)
    }
}

class LiveDataObservable<T> {
    companion object {
        fun d(observable: LiveDataObservable<*>, completer: Completer<Any?>): Any? = completer.set(observable)
    }
}
