package helpers;

import androidx.lifecycle.LifecycleCoroutineScope;
import context.ExecutionContext;
import continuations.Continuation;
import coroutines.Dispatcher;
import coroutines.DispatcherRegistry;
import coroutines.JobElement;
import coroutines.JobHandle;
import kotlin.jvm.functions.Function2;
import suspension.CoroutineMarkers;

/** Starts coroutines in a scope (kotlinx's launch). */
public final class Launcher {
    private Launcher() {
    }

    /**
     * Runs block(scope, completion) on the dispatcher of the scope's context plus context (the
     * default one when there is none), as a child job of the scope's job, unless that job is
     * cancelled first. Bit 0 of mask leaves context at its default, empty; bit 1 leaves start at
     * its default, 0, the only start the callers use: the block is dispatched.
     */
    public static JobHandle launch(LifecycleCoroutineScope scope, ExecutionContext context, int start,
            Function2<Object, Continuation, Object> block, int mask, Object marker) {
        ExecutionContext scopeContext = scope.getCoroutineContext().plus((mask & 1) != 0 ? ExecutionContext.EMPTY : context);
        JobHandle job = new JobHandle((JobHandle) scopeContext.get(JobElement.class));
        ExecutionContext coroutineContext = scopeContext.plus(job);
        Continuation completion = new Continuation() {
            @Override
            public ExecutionContext getContext() {
                return coroutineContext;
            }

            @Override
            public void resumeWith(Object result) {
                job.complete();
            }
        };
        Dispatcher dispatcher = coroutineContext.get(Dispatcher.class);
        (dispatcher != null ? dispatcher : DispatcherRegistry.DEFAULT).dispatch(() -> {
            if (!job.isCancelled() && block.invoke(scope, completion) != CoroutineMarkers.COROUTINE_SUSPENDED) {
                job.complete();
            }
        });
        return job;
    }
}
