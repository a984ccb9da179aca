/*
 * Holds the settings of one copy or move as immutable flags, along with a progress interval in
 * milliseconds and a listener that takes a Long.
 */
package options;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class CopyOptions {
    public final boolean replaceExisting;
    public final boolean copyAttributes;
    public final boolean atomicMove;
    public final boolean noFollowLinks;
    public final long progressIntervalMillis;
    /**
     * This class only stores the listener and never calls it.
     */
    public final Function1<Long, Unit> progressListener;

    public CopyOptions(boolean replaceExisting, boolean copyAttributes, boolean atomicMove, boolean noFollowLinks,
            long progressIntervalMillis, Function1<Long, Unit> progressListener) {
        this.replaceExisting = replaceExisting;
        this.copyAttributes = copyAttributes;
        this.atomicMove = atomicMove;
        this.noFollowLinks = noFollowLinks;
        this.progressIntervalMillis = progressIntervalMillis;
        this.progressListener = progressListener;
    }
}
