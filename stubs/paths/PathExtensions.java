// Stand-in for the java.nio.file backport's path extension functions, under the name FileAppUtils uses.
package paths;

/**
 * The same functions as helpers.Extensions, reached through this name.
 */
public final class PathExtensions extends helpers.Extensions {
    private PathExtensions() {
    }
}
