// Stand-in for kotlinx.coroutines' Dispatchers.Default.
package coroutines;

import java.util.concurrent.ForkJoinPool;

public final class DispatcherRegistry {
    /** Runs blocks on the shared pool of background threads. */
    public static final Dispatcher DEFAULT = ForkJoinPool.commonPool()::execute;

    private DispatcherRegistry() {
    }
}
