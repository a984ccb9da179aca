// Stand-in for androidx.lifecycle's LifecycleCoroutineScope: a coroutine scope tied to a lifecycle.
package androidx.lifecycle;

import context.ExecutionContext;

public abstract class LifecycleCoroutineScope {
    /** The context (job and dispatcher) that coroutines of this scope run with. */
    public abstract ExecutionContext getCoroutineContext();
}
