// Stand-in for kotlinx.coroutines' NopCollector: a collector that drops every value.
package flow;

import continuations.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public enum NoOpCollector implements Function2<Object, Continuation, Object> {
    INSTANCE;

    @Override
    public Object invoke(Object value, Continuation continuation) {
        return Unit.INSTANCE;
    }
}
