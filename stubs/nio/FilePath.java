// Stand-in for the java.nio.file backport's Path, under the name FileAppUtils uses (paths.FsPath in MiscUtils).
package nio;

public interface FilePath extends paths.FsPath {
}
