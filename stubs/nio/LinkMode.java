// Stand-in for the java.nio.file backport's LinkOption, under the name FileAppUtils uses.
package nio;

public final class LinkMode {
    public static final paths.LinkFlag NOFOLLOW_LINKS = paths.LinkFlag.NOFOLLOW_LINKS;

    private LinkMode() {
    }
}
