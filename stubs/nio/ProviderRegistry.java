// Stand-in for the java.nio.file backport's FileSystemProvider.installedProviders().
package nio;

import java.util.ArrayList;
import java.util.List;

public final class ProviderRegistry {
    // Each PathProvider adds itself when it is made.
    public static final List<spi.PathProvider> providers = new ArrayList<>();

    private ProviderRegistry() {
    }
}
