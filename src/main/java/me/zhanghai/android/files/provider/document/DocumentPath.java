package me.zhanghai.android.files.provider.document;

/**
 * A path inside a document tree that the Storage Access Framework grants.
 */
public final class DocumentPath implements java8.nio.file.Path {
    private static final java8.nio.file.FileSystem FILE_SYSTEM = new java8.nio.file.FileSystem(new java8.nio.file.spi.FileSystemProvider());

    private final String path;

    public DocumentPath(String path) {
        this.path = path;
    }

    @Override
    public java8.nio.file.FileSystem getFileSystem() {
        return FILE_SYSTEM;
    }

    @Override
    public String toString() {
        return path;
    }
}
