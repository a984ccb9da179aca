// Stand-in for androidx.lifecycle's LifecycleCoroutineScopeImpl: cancels its job when the lifecycle is destroyed.
package androidx.lifecycle;

import context.ExecutionContext;
import coroutines.JobElement;

public final class LifecycleCoroutineScopeImpl extends LifecycleCoroutineScope implements Lifecycle.Observer {
    final Lifecycle lifecycle;
    private final ExecutionContext context;

    public LifecycleCoroutineScopeImpl(Lifecycle lifecycle, ExecutionContext context) {
        this.lifecycle = lifecycle;
        this.context = context;
    }

    @Override
    public ExecutionContext getCoroutineContext() {
        return context;
    }

    /**
     * Reacts to the state passed in. AndroidX's version takes a lifecycle event and checks the
     * lifecycle's current state instead.
     */
    @Override
    public void onStateChanged(Lifecycle lifecycle, Lifecycle.State state) {
        if (state == Lifecycle.State.DESTROYED) {
            lifecycle.removeObserver(this);
            cancel();
        }
    }

    void cancel() {
        JobElement job = context.get(JobElement.class);
        if (job != null) {
            job.cancel();
        }
    }
}
