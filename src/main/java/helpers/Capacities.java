package helpers;

import kotlin.collections.MapsKt;

public final class Capacities {
    private Capacities() {
    }

    /** Hash capacity that holds n entries without rehashing. */
    public static int mapCapacity(int n) {
        return MapsKt.mapCapacity(n);
    }
}
