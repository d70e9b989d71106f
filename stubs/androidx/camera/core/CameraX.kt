// Stand-in for CameraX (a camera is a device, not rebuilt).
package androidx.camera.core

class CameraX
