package me.zhanghai.android.files.provider.linux;

import java.nio.file.Files;
import java.nio.file.Path;

import me.zhanghai.android.files.provider.root.RootablePath;

/**
 * A local file; helpers.Extensions works on it through java.nio.file.
 */
public final class LinuxPath implements java8.nio.file.Path, RootablePath {
    private static final java8.nio.file.FileSystem FILE_SYSTEM = new java8.nio.file.FileSystem(new java8.nio.file.spi.FileSystemProvider());

    public final Path file;

    public LinuxPath(Path file) {
        this.file = file;
    }

    @Override
    public java8.nio.file.FileSystem getFileSystem() {
        return FILE_SYSTEM;
    }

    // Root is needed when this process cannot read the file (or, for a write, write it).
    @Override
    public boolean shouldUseRoot(boolean isWrite) {
        return !(isWrite ? Files.isWritable(file) : Files.isReadable(file));
    }

    @Override
    public String toString() {
        return file.toString();
    }
}
