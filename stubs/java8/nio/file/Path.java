// Stand-in for the java.nio.file backport's Path: a path on one of the file systems.
package java8.nio.file;

public interface Path {
    FileSystem getFileSystem();
}
