// Stand-in for the java.nio.file backport's CopyOption.
package java8.nio.file;

public interface CopyOption {
}
