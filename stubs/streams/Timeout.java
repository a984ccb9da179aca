// Stand-in for okio's Timeout under the name the files use (none set: no limit).
package streams;

public class Timeout extends okio.Timeout {
}
