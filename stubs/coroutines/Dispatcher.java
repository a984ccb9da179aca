// Stand-in for kotlinx.coroutines' CoroutineDispatcher: the context element that runs blocks.
package coroutines;

import context.ExecutionContext;

public interface Dispatcher extends ExecutionContext.Element {
    void dispatch(Runnable block);

    @Override
    default Class<? extends ExecutionContext.Element> key() {
        return Dispatcher.class;
    }
}
