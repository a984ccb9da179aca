package fileops;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The options.CopyOptions that FileAppUtils.createCopyOptions builds.
 */
public class CopyOptions extends options.CopyOptions {
    public CopyOptions(boolean replaceExisting, boolean copyAttributes, boolean atomicMove, boolean noFollowLinks,
            long progressIntervalMillis, Function1<Long, Unit> progressListener) {
        super(replaceExisting, copyAttributes, atomicMove, noFollowLinks, progressIntervalMillis, progressListener);
    }
}
