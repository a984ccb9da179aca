// Stand-in for the java.nio.file backport's StandardOpenOption (names as the JDK's).
package paths;

public enum OpenFlag {
    READ, WRITE, APPEND, TRUNCATE_EXISTING, CREATE, CREATE_NEW, DELETE_ON_CLOSE, SYNC, DSYNC
}
