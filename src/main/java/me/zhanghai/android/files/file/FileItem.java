package me.zhanghai.android.files.file;

import java.text.CollationKey;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A file as the list shows it. symlinkTarget and symlinkTargetAttributes are null unless the file
 * is a symbolic link; the target's attributes are also null when the link dangles.
 */
public final class FileItem {
    public final nio.FilePath path;
    public final CollationKey nameCollationKey;
    public final attribute.FileAttributes attributes;
    public final String symlinkTarget;
    public final attribute.FileAttributes symlinkTargetAttributes;
    public final boolean isHidden;
    public final String mimeType;

    public FileItem(nio.FilePath path, CollationKey nameCollationKey, attribute.FileAttributes attributes,
            String symlinkTarget, attribute.FileAttributes symlinkTargetAttributes, boolean isHidden,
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
