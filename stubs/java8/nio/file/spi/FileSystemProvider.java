// Stand-in for the java.nio.file backport's FileSystemProvider: the part the files call.
package java8.nio.file.spi;

import java.util.ArrayList;
import java.util.List;

import java8.nio.file.Path;

public class FileSystemProvider {
    // Each provider adds itself when it is made.
    private static final List<FileSystemProvider> INSTALLED_PROVIDERS = new ArrayList<>();

    public FileSystemProvider() {
        INSTALLED_PROVIDERS.add(this);
    }

    public static List<FileSystemProvider> installedProviders() {
        return INSTALLED_PROVIDERS;
    }

    public boolean isHidden(Path path) {
        return helpers.Extensions.getName(path).startsWith(".");
    }
}
