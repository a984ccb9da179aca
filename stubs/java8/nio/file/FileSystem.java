// Stand-in for the java.nio.file backport's FileSystem: the file system a path belongs to.
package java8.nio.file;

import java8.nio.file.spi.FileSystemProvider;

public final class FileSystem {
    private final FileSystemProvider provider;

    public FileSystem(FileSystemProvider provider) {
        this.provider = provider;
    }

    public FileSystemProvider provider() {
        return provider;
    }
}
