package app.util2;

/** A read-only view over a RawState; it keeps buffer (may be null) alive as long as itself. */
public final class BufferedStateImpl<T> implements BufferedState<T> {
    private final RawState<T> raw;
    private final Object buffer;

    public BufferedStateImpl(RawState<T> raw, Object buffer) {
        this.raw = raw;
        this.buffer = buffer;
    }

    @Override
    public T getValue() {
        return raw.getValue();
    }
}
