/*
 * Robolectric test of SharedCallback's code dispatch. complete passes a callback to
 * CallbackToFutureAdapter.getFuture, which calls attachCompleter, and the future's value shows
 * which branch resolved it. The test walks codes 0 to 4 and then code 11 for YuvToJpegProcessor.
 * It then checks execute's codes 10 to 12 and its fallback, and last how onFailure changes a
 * FailureTracker.
 */
package androidx.camera.camera2.internal.compat.workaround;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.camera.core.impl.CameraRepository;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.LiveDataObservable;
import androidx.camera.core.internal.YuvToJpegProcessor;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.concurrent.futures.ResolvableFuture;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tracking.FailureTracker;

@RunWith(RobolectricTestRunner.class)
public class SharedCallbackTest {
    private static Object complete(Object target, int code) throws Exception {
        // get has no timeout, so a branch that never completes the future blocks the test.
        return CallbackToFutureAdapter.getFuture(new SharedCallback(target, code)).get();
    }

    @Test
    public void eachCallReachesTheTargetItsCodePicks() throws Exception {
        Object[] targets = {new WaitForRepeatingRequestStart(), new CameraRepository(), new DeferrableSurface(),
                new LiveDataObservable<>()};
        for (int code = 0; code < targets.length; code++) {
            // Each of these targets resolves the future with itself.
            assertSame(targets[code], complete(targets[code], code));
        }
        ResolvableFuture<Object> future = ResolvableFuture.create();
        future.set("done");
        // Code 4 forwards the value of another future.
        assertEquals("done", complete(future, 4));
        YuvToJpegProcessor processor = new YuvToJpegProcessor();
        // Code 11 has no attachCompleter branch of its own, so it falls to the YuvToJpegProcessor
        // case.
        assertSame(processor, complete(processor, 11));

        // Lambdas stand for the store interfaces, so each result shows which method execute
        // called.
        assertEquals("metrics", new SharedCallback((ClientHealthMetricsStore) () -> "metrics", 10).execute());
        assertEquals(3, new SharedCallback((EventStore) () -> 3, 11).execute());
        Uploader uploader = new Uploader();
        assertSame(uploader, new SharedCallback(uploader, 12).execute());
        WorkInitializer initializer = new WorkInitializer();
        // Code 3 has no execute branch, so WorkInitializer runs.
        assertSame(initializer, new SharedCallback(initializer, 3).execute());

        FailureTracker tracker = new FailureTracker();
        new SharedCallback(tracker, 0).onFailure(new IOException("offline"));
        // failedAt is set from the current time before onError, so it is positive.
        assertTrue(tracker.failed && tracker.failedAt > 0);
    }
}
