// Stand-in for kotlinx.coroutines' NopCollector: a collector that drops every value.
package flow;

import continuations.Continuation;
import functions.BinaryCallback;
import kotlin.Unit;

public enum NoOpCollector implements BinaryCallback<Object, Continuation, Object> {
    INSTANCE;

    @Override
    public Object invoke(Object value, Continuation continuation) {
        return Unit.INSTANCE;
    }
}
