// Stand-in for the java.nio.file backport's BasicFileAttributes, under the name FileAppUtils uses.
package attribute;

public interface FileAttributes extends attributes.BasicAttributes {
}
