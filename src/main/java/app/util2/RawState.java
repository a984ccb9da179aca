package app.util2;

/** A value that can be read and set. */
public class RawState<T> {
    private volatile T value;

    public RawState(T value) {
        this.value = value;
    }

    public T getValue() {
        return value;
    }

    public void setValue(T value) {
        this.value = value;
    }
}
