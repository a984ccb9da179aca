package me.zhanghai.android.files.provider.linux;

import java.nio.file.Files;
import java.nio.file.Path;

import me.zhanghai.android.files.provider.root.RootablePath;

/**
 * A local file; helpers.Extensions works on it through java.nio.file.
 */
public final class LinuxPath implements nio.FilePath, RootablePath {
    private static final paths.FsFileSystem FILE_SYSTEM = new paths.FsFileSystem(new spi.PathProvider());

    public final Path file;

    public LinuxPath(Path file) {
        this.file = file;
    }

    @Override
    public paths.FsFileSystem getFileSystem() {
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
