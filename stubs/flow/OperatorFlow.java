// Stand-in for kotlinx.coroutines' ChannelFlowTransformLatest: a flow running a transform on each upstream value.
package flow;

import channels.BufferOverflow;
import context.ExecutionContext;
import continuations.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The upstream is collected within the collector's own call, in order, so its values need no
 * buffer: context, capacity and overflow are kept as settings only.
 */
public final class OperatorFlow<T> extends BaseChannelFlow implements CollectingFlow {
    private final Function3<Function2<Object, Continuation, Object>, T, Continuation, Object> transform;
    private final CollectingFlow upstream;

    /** Bits 2, 3 and 4 of defaultsMask leave context, capacity and overflow at their defaults. */
    public OperatorFlow(Function3<Function2<Object, Continuation, Object>, T, Continuation, Object> transform,
            CollectingFlow upstream, ExecutionContext context, int capacity, BufferOverflow overflow,
            int defaultsMask) {
        super((defaultsMask & 4) != 0 ? ExecutionContext.EMPTY : context, (defaultsMask & 8) != 0 ? -3 : capacity,
                (defaultsMask & 16) != 0 ? BufferOverflow.SUSPEND : overflow);
        this.transform = transform;
        this.upstream = upstream;
    }

    @Override
    public BaseChannelFlow update(ExecutionContext context, int capacity, BufferOverflow overflow) {
        return new OperatorFlow<>(transform, upstream, context, capacity, overflow, 0);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object collect(Function2<Object, Continuation, Object> collector, Continuation continuation) {
        return upstream.collect((value, next) -> transform.invoke(collector, (T) value, next), continuation);
    }
}
