// Stand-in for the java.nio.file backport's CopyOption, under the name FileAppUtils uses.
package nio;

public interface CopyFlag {
}
