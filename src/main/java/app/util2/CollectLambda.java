package app.util2;

import continuations.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/** The transform of collectInto: runs the action on each value and emits nothing. */
public final class CollectLambda implements Function3<Function2<Object, Continuation, Object>, Object, Continuation, Object> {
    private final Function2<Object, Continuation, Object> action;

    /** completion: the continuation the lambda was made for (none for the template). */
    public CollectLambda(Function2<Object, Continuation, Object> action, Continuation completion) {
        this.action = action;
    }

    @Override
    public Object invoke(Function2<Object, Continuation, Object> collector, Object value, Continuation continuation) {
        return action.invoke(value, continuation);
    }
}
