// Stand-in for the java.nio.file backport's BasicFileAttributeView.
package attributes;

public interface BasicAttributeView extends AttributeView {
    // A null time is left as it is. IOException leaves undeclared.
    void setTimes(FileTimeValue lastModifiedTime, FileTimeValue lastAccessTime, FileTimeValue creationTime);
}
