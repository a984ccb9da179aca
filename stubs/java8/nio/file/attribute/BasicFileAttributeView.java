// Stand-in for the java.nio.file backport's BasicFileAttributeView.
package java8.nio.file.attribute;

public interface BasicFileAttributeView extends FileAttributeView {
    // A null time is left as it is. IOException leaves undeclared.
    void setTimes(FileTime lastModifiedTime, FileTime lastAccessTime, FileTime creationTime);
}
