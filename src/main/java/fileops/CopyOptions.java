package fileops;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * options.CopyOptions made from a Kotlin listener, as FileAppUtils.createCopyOptions builds it.
 */
public class CopyOptions extends options.CopyOptions {
    public CopyOptions(boolean replaceExisting, boolean copyAttributes, boolean atomicMove, boolean noFollowLinks,
            long progressIntervalMillis, Function1<Long, Unit> progressListener) {
        super(replaceExisting, copyAttributes, atomicMove, noFollowLinks, progressIntervalMillis,
                progressListener == null ? null : size -> {
                    progressListener.invoke(size);
                    return kotlin.Unit.INSTANCE;
                });
    }
}
