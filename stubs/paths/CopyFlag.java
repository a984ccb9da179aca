// Stand-in for the java.nio.file backport's CopyOption, under the name MiscUtils uses (nio.CopyFlag in FileAppUtils).
package paths;

public interface CopyFlag extends nio.CopyFlag {
}
