// Stand-in for kotlinx.coroutines' CompletedExceptionally: the final state of a failed job.
package completion;

public class CompletedExceptionally {
    public final Throwable cause;
    public final boolean handled;

    /** Bit 1 of mask leaves handled at its default, false. */
    public CompletedExceptionally(Throwable cause, boolean handled, int mask) {
        this.cause = cause;
        this.handled = (mask & 2) == 0 && handled;
    }
}
