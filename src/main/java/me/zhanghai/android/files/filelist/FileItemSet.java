/*
 * A LinkedHashSet of FileItems, iterated in insertion order.
 */
package me.zhanghai.android.files.filelist;

import java.util.LinkedHashSet;

import me.zhanghai.android.files.file.FileItem;

public final class FileItemSet extends LinkedHashSet<FileItem> {
}
