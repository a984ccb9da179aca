package me.zhanghai.android.files.file;

import java.text.CollationKey;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A file as the list shows it. symlinkTarget and symlinkTargetAttributes are null unless the file
 * is a symbolic link; the target's attributes are also null when the link dangles.
 */
public final class FileItem {
    public final java8.nio.file.Path path;
    public final CollationKey nameCollationKey;
    public final java8.nio.file.attribute.BasicFileAttributes attributes;
    public final String symlinkTarget;
    public final java8.nio.file.attribute.BasicFileAttributes symlinkTargetAttributes;
    public final boolean isHidden;
    public final String mimeType;

    public FileItem(java8.nio.file.Path path, CollationKey nameCollationKey, java8.nio.file.attribute.BasicFileAttributes attributes,
            String symlinkTarget, java8.nio.file.attribute.BasicFileAttributes symlinkTargetAttributes, boolean isHidden,
            String mimeType, DefaultConstructorMarker marker) {
        this.path = path;
        this.nameCollationKey = nameCollationKey;
        this.attributes = attributes;
        this.symlinkTarget = symlinkTarget;
        this.symlinkTargetAttributes = symlinkTargetAttributes;
        this.isHidden = isHidden;
        this.mimeType = mimeType;
    }
}
