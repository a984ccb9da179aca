package app.util2;

/** A read-only view of a state's value. */
public interface BufferedState<T> {
    T getValue();
}
