// Stand-in for kotlinx.coroutines' ChannelFlow: a flow with its context and buffer settings.
package flow;

import channels.BufferOverflow;

public abstract class BaseChannelFlow {
    /** Where the upstream runs. */
    public final context.ExecutionContext context;
    /** The buffer size; -3 leaves it to the default. */
    public final int capacity;
    public final BufferOverflow overflow;

    protected BaseChannelFlow(context.ExecutionContext context, int capacity, BufferOverflow overflow) {
        this.context = context;
        this.capacity = capacity;
        this.overflow = overflow;
    }

    /** A copy of this flow with the given settings. */
    public abstract BaseChannelFlow update(context.ExecutionContext context, int capacity, BufferOverflow overflow);
}
