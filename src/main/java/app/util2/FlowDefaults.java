package app.util2;

/** Flow settings that collectInto relies on. */
public final class FlowDefaults {
    /** The default-argument mask of an OperatorFlow whose context, capacity and overflow are defaults. */
    public static final int value = 28;

    private FlowDefaults() {
    }
}
