// Stand-in for the java.nio.file backport's FileSystemProvider: the part the files call.
package java8.nio.file.spi;

import java8.nio.file.Path;

public class FileSystemProvider {
    public boolean isHidden(Path path) {
        return helpers.Extensions.getName(path).startsWith(".");
    }
}
