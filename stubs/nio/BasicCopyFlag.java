// Stand-in for the java.nio.file backport's StandardCopyOption.
package nio;

public enum BasicCopyFlag implements paths.CopyFlag {
    REPLACE_EXISTING, COPY_ATTRIBUTES, ATOMIC_MOVE
}
