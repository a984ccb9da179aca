// Stand-in for kotlinx.coroutines' job state markers and state boxing.
package jobs;

public final class JobStates {
    /** What completing returns while children still run. */
    public static final Object WAITING_CHILDREN = new Object();

    private JobStates() {
    }

    private static final class Box {
        final Object state;

        Box(Object state) {
            this.state = state;
        }
    }

    /** Wraps a result that would otherwise be taken for a state marker. */
    public static Object box(Object result) {
        return new Box(result);
    }

    public static Object unbox(Object state) {
        return state instanceof Box ? ((Box) state).state : state;
    }
}
