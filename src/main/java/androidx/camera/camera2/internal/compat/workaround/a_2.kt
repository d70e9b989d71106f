package androidx.camera.camera2.internal.compat.workaround

import android.content.Context
import android.content.Intent
import android.graphics.Canvas
import android.os.Bundle
import android.view.View
import androidx.arch.core.util.Function
import androidx.camera.core.CameraX
import androidx.camera.core.impl.CameraRepository
import androidx.camera.core.impl.DeferrableSurface
import androidx.camera.core.impl.LiveDataObservable
import androidx.camera.core.impl.utils.futures.Futures
import androidx.camera.core.internal.YuvToJpegProcessor
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.constraintlayout.core.state.Interpolator
import androidx.constraintlayout.core.state.Transition
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import androidx.fragment.app.FragmentKt
import androidx.fragment.app.FragmentResultListener
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.android.material.canvas.CanvasCompat
import com.google.android.material.carousel.MaskableFrameLayout
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.utils.SplashActivity
import com.utils.ActivityTimerThread
import com.utils.ConsentManager.ConsentCallback
import com.vpn.MainActivity2
import tracking.FailureTracker
import kotlin.jvm.functions.Function2
import results.ResultHandler

// Shared callback holder: `a` selects the behaviour where one interface serves several targets, `b` is the target.
class a_2(
    @JvmField val b: Any,
    @JvmField val a: Int
) :
    CallbackToFutureAdapter.Resolver<Any?>, Function<Any?, Any?>, Interpolator,
    InputConnectionCompat.OnCommitContentListener, FragmentResultListener,
    SynchronizationGuard.CriticalSection<Any?>, AccessibilityViewCommand, CanvasCompat.CanvasOperation,
    Continuation<Any?, Any?>, SuccessContinuation<Any?, Any?>,
    ConsentInformation.OnConsentInfoUpdateFailureListener, ConsentCallback,
    OnFailureListener, ResultHandler.Listener
{
    // Continues the splash flow after a consent update; an error still lets the app start.
    fun a(e: FormError?) {
        val activity = b as SplashActivity
        // There is no return after this branch, so the canProceed and remainingTime checks below
        // still run after a consent error.
        if (e != null) {
            activity.consentFailed = true
            activity.initializeApp()
            ActivityTimerThread(activity).start()
        }
        if (activity.consentManager.canProceed()) {
            activity.initializeApp()
        }
        // A non-positive remaining time means the splash wait is already over, so the main screen
        // opens from here.
        if (activity.remainingTime <= 0L) {
            activity.startActivity(Intent(activity, MainActivity2::class.java))
        }
    }

    // Codes 0 to 4 pick the target. Any other code, including the 10 to 13 range used by execute,
    // falls through to YuvToJpegProcessor. If `b` does not match the chosen branch's type, a
    // ClassCastException is thrown.
    override fun attachCompleter(p0: CallbackToFutureAdapter.Completer<Any?>): Any? =
        when(a) {
            0 -> WaitForRepeatingRequestStart.a(b as WaitForRepeatingRequestStart, p0)
            1 -> CameraRepository.a(b as CameraRepository, p0)
            2 -> DeferrableSurface.b(b as DeferrableSurface, p0)
            3 -> LiveDataObservable.d(b as LiveDataObservable<*>, p0)
            4 -> Futures.a(b as ListenableFuture<*>, p0)
            else -> YuvToJpegProcessor.a(b as YuvToJpegProcessor, p0)
        }

    // This ignores `a`; every instance used as a Function goes to the camera provider.
    override fun apply(p0: Any?): Any? =
        ProcessCameraProvider.d(b as Context, p0 as CameraX)

    override fun perform(p0: View?, p1: AccessibilityViewCommand.CommandArguments?): Boolean =
        BottomSheetDragHandleView.a(b as BottomSheetDragHandleView, p0, p1)

    override fun run(p0: Canvas?) =
        MaskableFrameLayout.a(b as MaskableFrameLayout, p0)

    override fun getInterpolation(p0: Float): Float =
        Transition.f(b as String, p0)

    override fun onCommitContent(
        p0: InputContentInfoCompat?,
        p1: Int,
        p2: Bundle?
    ): Boolean =
        InputConnectionCompat.a(b as View, p0, p1, p2)

    override fun onFragmentResult(p0: String, p1: Bundle) =
        FragmentKt.a(b as Function2<Any, Any, Unit>, p0, p1)

    // Only codes 10, 11 and 12 are mapped here. Every other value, including 0 to 4, runs
    // WorkInitializer, so `b` must be a WorkInitializer in that case.
    override fun execute(): Any? {
        return when(a) {
            10 -> (b as ClientHealthMetricsStore).loadClientMetrics()
            11 -> (b as EventStore).cleanUp()
            12 -> Uploader.i(b as Uploader)
            else -> WorkInitializer.a(b as WorkInitializer)
        }
    }

    // Here `b` is another a_2 and the failure goes to its consent handler. That inner instance's
    // `b` must be a SplashActivity.
    override fun onConsentInfoUpdateFailure(p0: FormError) =
        (b as a_2).a(p0)

    override fun then(p0: Task<Any?>): Any? =
        FirebaseRemoteConfig.h(b as Task<*>, p0)

    // This overload wraps a fetched ConfigContainer into a Task, while the one above takes a Task.
    override fun then(p0: Any?): Task<Any?> =
        ConfigFetchHandler.b(b as ConfigFetchHandler.FetchResponse, p0 as ConfigContainer)

    // The flag and timestamp are set before onError, so the handler already sees the failed state.
    override fun onFailure(e: Exception) {
        (b as FailureTracker).failed = true
        b.failedAt = System.currentTimeMillis()
        b.onError(e)
    }
}
