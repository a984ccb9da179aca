/*
 * Drives MiscUtils.collectInto and MiscUtils.startUndispatched by hand. A Continuation that only
 * records what it is resumed with stands in as the caller. Suspension therefore shows as the
 * COROUTINE_SUSPENDED marker being returned, and completion shows as a later result on that
 * caller. The cases cover ordering across a suspension, rethrowing of failures, and a scope
 * coroutine waiting for a child job before resuming its caller.
 */
package app.util2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static suspension.CoroutineMarkers.COROUTINE_SUSPENDED;

import continuations.Continuation;
import coroutines.JobHandle;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import org.junit.Test;
import scope.ScopeCoroutine;

public class CoroutinesTest {
    /**
     * Outermost continuation with an empty context. Its result stays null until something resumes
     * it.
     */
    static final class Caller implements Continuation {
        Object result;

        @Override
        public context.ExecutionContext getContext() {
            return context.ExecutionContext.EMPTY;
        }

        @Override
        public void resumeWith(Object result) {
            this.result = result;
        }
    }

    @Test
    public void collectIntoRunsActionOnEveryValueInOrder() {
        List<Object> seen = new ArrayList<>();
        Caller caller = new Caller();
        Continuation[] suspended = new Continuation[1];
        // The action suspends only on "a" and keeps its continuation. collectInto must return the
        // marker after one value, and it goes on with "b" and "c" only once that continuation is
        // resumed.
        Object result = MiscUtils.collectInto(new Upstream(List.of("a", "b", "c")), (value, continuation) -> {
            seen.add(value);
            suspended[0] = (Continuation) continuation;
            return value.equals("a") ? COROUTINE_SUSPENDED : Unit.INSTANCE;
        }, caller);
        assertSame(COROUTINE_SUSPENDED, result);
        assertEquals(List.of("a"), seen);
        // Resuming the stored continuation delivers the remaining values in order, then resumes
        // the caller with Unit.
        suspended[0].resumeWith(Unit.INSTANCE);
        assertEquals(List.of("a", "b", "c"), seen);
        assertSame(Unit.INSTANCE, caller.result);

        // When the action never suspends, collectInto finishes in one call and returns Unit, not
        // the true that add returns.
        assertSame(Unit.INSTANCE, MiscUtils.collectInto(new Upstream(List.of(1, 2)),
                (value, continuation) -> seen.add(value), caller));
        assertEquals(List.of("a", "b", "c", 1, 2), seen);
    }

    @Test
    public void startUndispatchedReturnsRethrowsAndPassesSuspension() {
        // A block that returns at once gives its value straight back: "r" plus "!" is "r!".
        assertEquals("r!", MiscUtils.startUndispatched(new ScopeCoroutine(new Caller()), "r", (r, c) -> r + "!"));
        IllegalStateException thrown = new IllegalStateException();
        assertSame(thrown, assertThrows(IllegalStateException.class, () -> MiscUtils.startUndispatched(
                new ScopeCoroutine(new Caller()), null, (r, c) -> { throw thrown; })));
        Caller caller = new Caller();
        ScopeCoroutine coroutine = new ScopeCoroutine(caller);
        // A suspending block passes the marker out, and the value the coroutine is later resumed
        // with reaches the caller.
        assertSame(COROUTINE_SUSPENDED, MiscUtils.startUndispatched(coroutine, null, (r, c) -> COROUTINE_SUSPENDED));
        coroutine.resumeWith("later");
        assertEquals("later", caller.result);
    }

    @Test
    public void undispatchedWaitsForChildren() {
        Caller caller = new Caller();
        ScopeCoroutine coroutine = new ScopeCoroutine(caller);
        JobHandle child = jobs.JobFactory.create(coroutine, 0);
        // The block returns "x" at once, but an unfinished child job keeps the call suspended and
        // the caller unresumed until the child completes.
        assertSame(COROUTINE_SUSPENDED, MiscUtils.startUndispatched(coroutine, null, (r, c) -> "x"));
        assertNull(caller.result);
        child.complete();
        assertEquals("x", caller.result);
    }
}
