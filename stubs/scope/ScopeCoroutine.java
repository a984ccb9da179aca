// Stand-in for kotlinx.coroutines' ScopeCoroutine: the job of a scoped block, ending in its caller's continuation.
package scope;

import completion.CompletedExceptionally;
import continuations.Continuation;
import coroutines.JobElement;
import coroutines.JobHandle;
import java.util.concurrent.CancellationException;
import jobs.JobStates;

public class ScopeCoroutine extends JobHandle implements Continuation {
    private final Continuation caller;
    private boolean completing;
    private boolean waiting;
    /** The final state kept while children still run. */
    private Object pending;

    /** A child of the job in caller's context. */
    public ScopeCoroutine(Continuation caller) {
        super((JobHandle) caller.getContext().get(JobElement.class));
        this.caller = caller;
    }

    @Override
    public context.ExecutionContext getContext() {
        return caller.getContext().plus(this);
    }

    /** The block went on after suspending and ended with result. */
    @Override
    public void resumeWith(Object result) {
        Object state = tryComplete(result);
        if (state != JobStates.WAITING_CHILDREN) {
            caller.resumeWith(JobStates.unbox(state));
        }
    }

    /**
     * Ends the block with result (a CompletedExceptionally for a failure) and returns the final
     * state, a CompletedExceptionally(CancellationException) once cancelled. While children run it
     * returns WAITING_CHILDREN, and the caller is resumed when the last one completes.
     */
    public synchronized Object tryComplete(Object result) {
        if (completing) {
            throw new IllegalStateException("Job " + this + " is already complete or completing");
        }
        completing = true;
        Object state = result == JobStates.WAITING_CHILDREN ? JobStates.box(result) : result;
        if (isCancelled() && !(state instanceof CompletedExceptionally)) {
            state = new CompletedExceptionally(new CancellationException("Job was cancelled"), false, 2);
        }
        if (!children.isEmpty()) {
            waiting = true;
            pending = state;
            return JobStates.WAITING_CHILDREN;
        }
        complete();
        return state;
    }

    @Override
    protected synchronized void childCompleted(JobHandle child) {
        super.childCompleted(child);
        if (waiting && children.isEmpty()) {
            waiting = false;
            complete();
            caller.resumeWith(JobStates.unbox(pending));
        }
    }
}
