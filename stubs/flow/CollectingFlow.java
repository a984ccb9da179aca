// Stand-in for kotlinx.coroutines' Flow: values sent to a collector.
package flow;

import continuations.Continuation;
import kotlin.jvm.functions.Function2;

public interface CollectingFlow {
    /**
     * Sends each value to collector.invoke(value, continuation). Returns Unit.INSTANCE, or
     * COROUTINE_SUSPENDED when it suspends and will resume continuation once done.
     */
    Object collect(Function2<Object, Continuation, Object> collector, Continuation continuation);
}
