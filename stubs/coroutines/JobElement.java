// Stand-in for kotlinx.coroutines' Job as a context element.
package coroutines;

import context.ExecutionContext;

public interface JobElement extends ExecutionContext.Element {
    /** Cancels this job and its children. */
    void cancel();

    boolean isCancelled();

    @Override
    default Class<? extends ExecutionContext.Element> key() {
        return JobElement.class;
    }
}
