// Stand-in for kotlinx.coroutines' MainDispatcherLoader: holds Dispatchers.Main.
package dispatch;

import coroutines.MainDispatcher;

public final class MainDispatcherHolder {
    public static final MainDispatcher dispatcher = new MainDispatcher(false);

    private MainDispatcherHolder() {
    }
}
