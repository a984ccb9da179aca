// Stand-in for the java.nio.file backport's FileSystem: the file system a path belongs to.
package paths;

public final class FsFileSystem {
    private final spi.PathProvider provider;

    public FsFileSystem(spi.PathProvider provider) {
        this.provider = provider;
    }

    public spi.PathProvider provider() {
        return provider;
    }
}
