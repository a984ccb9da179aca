/*
 * A path that tells whether reading it, or writing it when isWrite is set, needs root.
 */
package me.zhanghai.android.files.provider.root;

public interface RootablePath {
    boolean shouldUseRoot(boolean isWrite);
}
