// Stand-in for kotlinx.coroutines' Android main dispatcher: runs blocks on the main looper.
package coroutines;

import android.os.Handler;
import android.os.Looper;

public class MainDispatcher implements Dispatcher {
    private final boolean immediate;

    public MainDispatcher(boolean immediate) {
        this.immediate = immediate;
    }

    /** The dispatcher that runs a block at once when already on the main thread. */
    public MainDispatcher immediate() {
        return immediate ? this : new MainDispatcher(true);
    }

    @Override
    public void dispatch(Runnable block) {
        Looper mainLooper = Looper.getMainLooper();
        if (immediate && Looper.myLooper() == mainLooper) {
            block.run();
        } else {
            new Handler(mainLooper).post(block);
        }
    }
}
