package me.zhanghai.android.files.provider.document;

/**
 * A path inside a document tree that the Storage Access Framework grants.
 */
public final class DocumentPath implements nio.FilePath {
    private static final paths.FsFileSystem FILE_SYSTEM = new paths.FsFileSystem(new spi.PathProvider());

    private final String path;

    public DocumentPath(String path) {
        this.path = path;
    }

    @Override
    public paths.FsFileSystem getFileSystem() {
        return FILE_SYSTEM;
    }

    @Override
    public String toString() {
        return path;
    }
}
