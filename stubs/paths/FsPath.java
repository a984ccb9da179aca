// Stand-in for the java.nio.file backport's Path: a path on one of the file systems.
package paths;

public interface FsPath {
    FsFileSystem getFileSystem();
}
