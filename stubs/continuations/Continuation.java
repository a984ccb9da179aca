// Stand-in for kotlin's Continuation: where a suspended call goes on with its result.
package continuations;

public interface Continuation {
    context.ExecutionContext getContext();

    /** Resumes with result; a completion.CompletedExceptionally result carries a failure. */
    void resumeWith(Object result);
}
