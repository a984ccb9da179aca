// Stand-in for the java.nio.file backport's FileAttributeView.
package attributes;

public interface AttributeView {
}
