package me.zhanghai.android.files.provider.root;

// MiscUtils.runInRootMode switches on the ordinal: keep this order.
public enum RootStrategy {
    NEVER, AUTOMATIC, ALWAYS
}
