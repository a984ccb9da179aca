package me.zhanghai.android.files.provider.root;

public final class RootSupport {
    // When set, root is never used, whatever the root-strategy setting says.
    public static boolean disabled;

    private RootSupport() {
    }
}
