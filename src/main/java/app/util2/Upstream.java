/*
 * Sends an iterable's values to a collector one at a time, on the calling thread, and carries on
 * across collector suspensions. A single iterator is shared by the first pass and every later
 * resumption, so sending picks up where it stopped. collect returns COROUTINE_SUSPENDED when the
 * collector suspends, otherwise Unit once every value has gone.
 */
package app.util2;

import continuations.Continuation;
import flow.CollectingFlow;
import java.util.Iterator;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import suspension.CoroutineMarkers;

/** A flow of given values, sent in order. */
public final class Upstream implements CollectingFlow {
    private final Iterable<?> values;

    public Upstream(Iterable<?> values) {
        this.values = values;
    }

    /** When the collector suspends, the rest follow once it resumes; then continuation resumes. */
    @Override
    public Object collect(Function2<Object, Continuation, Object> collector, Continuation continuation) {
        Iterator<?> iterator = values.iterator();
        // next is the continuation handed to the collector. On a failed result it passes the
        // failure to continuation; on any other result it sends the remaining values.
        Continuation next = new Continuation() {
            @Override
            public context.ExecutionContext getContext() {
                return continuation.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                if (result instanceof completion.CompletedExceptionally) {
                    continuation.resumeWith(result);
                } else if (emit(iterator, collector, this) != CoroutineMarkers.COROUTINE_SUSPENDED) {
                    continuation.resumeWith(Unit.INSTANCE);
                }
            }
        };
        return emit(iterator, collector, next);
    }

    private static Object emit(Iterator<?> iterator, Function2<Object, Continuation, Object> collector,
            Continuation next) {
        // An empty iterable returns Unit without ever calling the collector.
        while (iterator.hasNext()) {
            if (collector.invoke(iterator.next(), next) == CoroutineMarkers.COROUTINE_SUSPENDED) {
                return CoroutineMarkers.COROUTINE_SUSPENDED;
            }
        }
        return Unit.INSTANCE;
    }
}
