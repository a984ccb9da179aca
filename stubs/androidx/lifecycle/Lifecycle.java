// Stand-in for androidx.lifecycle's Lifecycle (with its registry's state changes).
package androidx.lifecycle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

public class Lifecycle {
    /** The coroutine scope of this lifecycle, once made. */
    public final AtomicReference<Object> internalScopeRef = new AtomicReference<>();
    private final List<Observer> observers = new CopyOnWriteArrayList<>();
    private volatile State state = State.INITIALIZED;

    public enum State {
        DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED
    }

    public interface Observer {
        void onStateChanged(Lifecycle lifecycle, State state);
    }

    public void addObserver(Observer observer) {
        observers.add(observer);
    }

    public void removeObserver(Observer observer) {
        observers.remove(observer);
    }

    public State getCurrentState() {
        return state;
    }

    /** Moves to state and tells each observer. */
    public void setCurrentState(State state) {
        this.state = state;
        for (Observer observer : observers) {
            observer.onStateChanged(this, state);
        }
    }
}
