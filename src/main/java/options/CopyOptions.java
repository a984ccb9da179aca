package options;

public class CopyOptions {
    public final boolean replaceExisting;
    public final boolean copyAttributes;
    public final boolean atomicMove;
    public final boolean noFollowLinks;
    public final long progressIntervalMillis;
    public final functions.UnaryCallback<Long, kotlin.Unit> progressListener;

    public CopyOptions(boolean replaceExisting, boolean copyAttributes, boolean atomicMove, boolean noFollowLinks,
            long progressIntervalMillis, functions.UnaryCallback<Long, kotlin.Unit> progressListener) {
        this.replaceExisting = replaceExisting;
        this.copyAttributes = copyAttributes;
        this.atomicMove = atomicMove;
        this.noFollowLinks = noFollowLinks;
        this.progressIntervalMillis = progressIntervalMillis;
        this.progressListener = progressListener;
    }
}
