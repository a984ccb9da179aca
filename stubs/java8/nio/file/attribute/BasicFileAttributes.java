// Stand-in for the java.nio.file backport's BasicFileAttributes.
package java8.nio.file.attribute;

/**
 * Lacks the library's isOther, fileKey.
 */
public interface BasicFileAttributes {
    boolean isRegularFile();

    boolean isDirectory();

    boolean isSymbolicLink();

    long size();

    FileTime lastModifiedTime();

    FileTime lastAccessTime();

    FileTime creationTime();
}
