package me.zhanghai.android.files.provider.common;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A copy flag asking for progress: listener gets the bytes copied, at most once per interval.
 */
public final class ProgressCopyOption implements java8.nio.file.CopyOption {
    public final long intervalMillis;
    public final Function1<Long, Unit> listener;

    public ProgressCopyOption(long intervalMillis, Function1<Long, Unit> listener) {
        this.intervalMillis = intervalMillis;
        this.listener = listener;
    }
}
