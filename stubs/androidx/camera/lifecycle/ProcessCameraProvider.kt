// Stand-in for CameraX's provider (a camera is a device, not rebuilt).
package androidx.camera.lifecycle

import android.content.Context
import androidx.camera.core.CameraX

class ProcessCameraProvider(val cameraX: CameraX) {
    companion object {
        fun d(context: Context, cameraX: CameraX): Any? = ProcessCameraProvider(cameraX)
    }
}
