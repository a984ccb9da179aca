// Stand-in for the java.nio.file backport's FileAttributeView.
package java8.nio.file.attribute;

public interface FileAttributeView {
}
