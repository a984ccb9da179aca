/*
 * Checks AppUtils.getLifecycleScope against the stub Lifecycle. One scope is kept per lifecycle,
 * and its job is cancelled once the lifecycle reaches DESTROYED. Both registration from another
 * thread and launched work go through the main looper, which Robolectric only drains when the test
 * idles it. The tests therefore idle the looper before they rely on the scope following state
 * changes or on work having run.
 */
package app.util;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleCoroutineScope;
import coroutines.JobElement;
import helpers.Launcher;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LifecycleScopeTest {
    /**
     * Reads cancellation from the JobElement in the scope's coroutine context.
     */
    private static boolean cancelled(LifecycleCoroutineScope scope) {
        return scope.getCoroutineContext().get(JobElement.class).isCancelled();
    }

    @Test
    public void oneScopePerLifecycleCancelledOnDestroy() {
        Lifecycle lifecycle = new Lifecycle();
        LifecycleCoroutineScope scope = AppUtils.getLifecycleScope(() -> lifecycle);
        // A second call for the same lifecycle returns the same scope object.
        assertSame(scope, AppUtils.getLifecycleScope(() -> lifecycle));
        // Drains anything posted to the main looper before the state changes are driven.
        shadowOf(getMainLooper()).idle();
        lifecycle.setCurrentState(Lifecycle.State.RESUMED);
        assertFalse(cancelled(scope));
        lifecycle.setCurrentState(Lifecycle.State.DESTROYED);
        assertTrue(cancelled(scope));
    }

    @Test
    public void destroyedLifecycleGetsCancelledScopeAlsoOffTheMainThread() throws InterruptedException {
        Lifecycle destroyed = new Lifecycle();
        destroyed.setCurrentState(Lifecycle.State.DESTROYED);
        // A lifecycle that is already DESTROYED gets a scope that is cancelled at once, without
        // idling the looper.
        assertTrue(cancelled(AppUtils.getLifecycleScope(() -> destroyed)));

        // Off the main thread the registration waits for the main looper.
        Lifecycle lifecycle = new Lifecycle();
        LifecycleCoroutineScope[] scope = new LifecycleCoroutineScope[1];
        Thread thread = new Thread(() -> scope[0] = AppUtils.getLifecycleScope(() -> lifecycle));
        thread.start();
        thread.join();
        lifecycle.setCurrentState(Lifecycle.State.DESTROYED);
        // The registration made off the main thread is still queued on the main looper, so this
        // DESTROYED change goes unseen. Only after idling is the scope cancelled.
        assertFalse(cancelled(scope[0]));
        shadowOf(getMainLooper()).idle();
        assertTrue(cancelled(scope[0]));
    }

    @Test
    public void launchedWorkRunsOnTheMainLooperUntilDestroyed() throws InterruptedException {
        Lifecycle lifecycle = new Lifecycle();
        LifecycleCoroutineScope scope = AppUtils.getLifecycleScope(() -> lifecycle);
        shadowOf(getMainLooper()).idle();
        List<Looper> ran = new ArrayList<>();
        // The block records the looper it runs on. Launching from a plain thread only queues the
        // block and does not run it there.
        Thread thread = new Thread(() -> Launcher.launch(scope, null, 0, (s, c) -> ran.add(Looper.myLooper()), 1,
                null));
        thread.start();
        thread.join();
        // Nothing has run yet, because the work is dispatched to the main looper rather than run
        // on the launching thread.
        assertTrue(ran.isEmpty());
        shadowOf(getMainLooper()).idle();
        assertEquals(List.of(getMainLooper()), ran);
        lifecycle.setCurrentState(Lifecycle.State.DESTROYED);
        // Work launched after DESTROYED never runs, so the list keeps its single entry.
        Launcher.launch(scope, null, 0, (s, c) -> ran.add(null), 1, null);
        shadowOf(getMainLooper()).idle();
        assertEquals(1, ran.size());
    }
}
