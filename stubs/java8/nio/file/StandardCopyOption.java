// Stand-in for the java.nio.file backport's StandardCopyOption.
package java8.nio.file;

public enum StandardCopyOption implements CopyOption {
    REPLACE_EXISTING, COPY_ATTRIBUTES, ATOMIC_MOVE
}
