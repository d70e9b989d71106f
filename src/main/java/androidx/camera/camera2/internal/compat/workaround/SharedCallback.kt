/*
 * Adapts many single-method callback interfaces onto one class by forwarding each call to a static
 * helper or to the stored `target`, which is cast to whatever type that callback needs. Only
 * `attachCompleter` and `execute` read `code` to choose a branch; every other method ignores it. A
 * consent update failure goes through a nested SharedCallback into `onConsentResult`, which drives
 * the splash activity. The instance's `target` must match the interface it is used through,
 * because a mismatch only fails with ClassCastException when the callback fires.
 */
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

// Shared callback holder: `code` selects the behaviour where one interface serves several targets.
class SharedCallback(
    @JvmField val target: Any,
    @JvmField val code: Int
) :
    CallbackToFutureAdapter.Resolver<Any?>, Function<Any?, Any?>, Interpolator,
    InputConnectionCompat.OnCommitContentListener, FragmentResultListener,
    SynchronizationGuard.CriticalSection<Any?>, AccessibilityViewCommand, CanvasCompat.CanvasOperation,
    Continuation<Any?, Any?>, SuccessContinuation<Any?, Any?>,
    ConsentInformation.OnConsentInfoUpdateFailureListener, ConsentCallback,
    OnFailureListener, ResultHandler.Listener
{
    // Continues the splash flow after a consent update; an error still lets the app start.
    fun onConsentResult(e: FormError?) {
        // The cast comes first, so a target that is not a SplashActivity throws even when `e` is
        // null.
        val activity = target as SplashActivity
        // A non-null error marks consent as failed, starts the app and starts a timer thread. The
        // checks below still run afterwards because none of them are else branches.
        if (e != null) {
            activity.consentFailed = true
            activity.initializeApp()
            ActivityTimerThread(activity).start()
        }
        // This runs on both the error and the success path, gated only by the consent manager.
        if (activity.consentManager.canProceed()) {
            activity.initializeApp()
        }
        // A remaining time of zero or less, for example 0L, launches MainActivity2 from here. A
        // positive value skips this launch.
        if (activity.remainingTime <= 0L) {
            activity.startActivity(Intent(activity, MainActivity2::class.java))
        }
    }

    // Codes 0 to 4 pick the target. Any other code, including the 10 to 13 range used by execute,
    // falls through to YuvToJpegProcessor. If `target` does not match the chosen branch's type, a
    // ClassCastException is thrown.
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? =
        when(code) {
            // The helper's return value becomes the resolver's result, which
            // CallbackToFutureAdapter uses as a debug tag for the future.
            0 -> WaitForRepeatingRequestStart.a(target as WaitForRepeatingRequestStart, completer)
            1 -> CameraRepository.a(target as CameraRepository, completer)
            2 -> DeferrableSurface.b(target as DeferrableSurface, completer)
            3 -> LiveDataObservable.d(target as LiveDataObservable<*>, completer)
            // Any ListenableFuture is accepted here, since the star projection leaves its element
            // type unchecked.
            4 -> Futures.a(target as ListenableFuture<*>, completer)
            else -> YuvToJpegProcessor.a(target as YuvToJpegProcessor, completer)
        }

    // This ignores `code`; every instance used as a Function goes to the camera provider.
    override fun apply(cameraX: Any?): Any? =
        ProcessCameraProvider.d(target as Context, cameraX as CameraX)

    // `code` is ignored. The returned Boolean is reported as whether the accessibility command was
    // handled.
    override fun perform(view: View?, arguments: AccessibilityViewCommand.CommandArguments?): Boolean =
        BottomSheetDragHandleView.a(target as BottomSheetDragHandleView, view, arguments)

    // `code` is ignored. A null canvas is passed to the helper unchanged.
    override fun run(canvas: Canvas?) =
        MaskableFrameLayout.a(target as MaskableFrameLayout, canvas)

    // Here `target` is cast to String rather than to a view or transition object. `input` is
    // forwarded without scaling.
    override fun getInterpolation(input: Float): Float =
        Transition.f(target as String, input)

    // `target` must be a View. The Boolean result tells the input connection whether the content
    // was accepted.
    override fun onCommitContent(
        info: InputContentInfoCompat?,
        flags: Int,
        options: Bundle?
    ): Boolean =
        InputConnectionCompat.a(target as View, info, flags, options)

    // The cast to Function2 is unchecked because of generic erasure, so wrong parameter types only
    // fail inside the call.
    override fun onFragmentResult(requestKey: String, result: Bundle) =
        FragmentKt.a(target as Function2<Any, Any, Unit>, requestKey, result)

    // Only codes 10, 11 and 12 are mapped here. Every other value, including 0 to 4, runs
    // WorkInitializer, so `target` must be a WorkInitializer in that case.
    override fun execute(): Any? {
        // SynchronizationGuard runs this inside its critical section and hands the returned value
        // back to the caller.
        return when(code) {
            10 -> (target as ClientHealthMetricsStore).loadClientMetrics()
            11 -> (target as EventStore).cleanUp()
            // Code 12 passes the Uploader to a static helper instead of calling one of its own
            // methods.
            12 -> Uploader.i(target as Uploader)
            else -> WorkInitializer.a(target as WorkInitializer)
        }
    }

    // Here `target` is another SharedCallback and the failure goes to its consent handler. That
    // inner instance's `target` must be a SplashActivity.
    override fun onConsentInfoUpdateFailure(error: FormError) =
        (target as SharedCallback).onConsentResult(error)

    // Used as a Task continuation: the stored Task and the completed `task` are both handed to the
    // helper.
    override fun then(task: Task<Any?>): Any? =
        FirebaseRemoteConfig.h(target as Task<*>, task)

    // Used as a success continuation: `target` must be a FetchResponse, and a null `container`
    // fails the cast.
    override fun then(container: Any?): Task<Any?> =
        ConfigFetchHandler.b(target as ConfigFetchHandler.FetchResponse, container as ConfigContainer)

    override fun onFailure(e: Exception) {
        (target as FailureTracker).failed = true
        // After the cast on the line above, `target` is smart-cast, so it needs no second cast
        // here. The time is stored in epoch milliseconds.
        target.failedAt = System.currentTimeMillis()
        // Both fields are set before `onError` runs, so the handler can already read them.
        target.onError(e)
    }
}
