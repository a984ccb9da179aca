// Stand-in for the java.nio.file backport's LinkOption.
package paths;

public enum LinkFlag implements CopyFlag {
    NOFOLLOW_LINKS
}
