// Stand-in for the java.nio.file backport's FileSystemProvider: the part the files call.
package spi;

public class PathProvider {
    public PathProvider() {
        nio.ProviderRegistry.providers.add(this);
    }

    public boolean isHidden(paths.FsPath path) {
        return helpers.Extensions.getName(path).startsWith(".");
    }
}
