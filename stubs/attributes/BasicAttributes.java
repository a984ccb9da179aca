// Stand-in for the java.nio.file backport's BasicFileAttributes.
package attributes;

public interface BasicAttributes {
    boolean isRegularFile();

    boolean isDirectory();

    boolean isSymbolicLink();

    long size();

    FileTimeValue lastModifiedTime();

    FileTimeValue lastAccessTime();

    FileTimeValue creationTime();
}
