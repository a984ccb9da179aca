// Stand-in for the java.nio.file backport's StandardOpenOption (names as the JDK's).
package java8.nio.file;

public enum StandardOpenOption {
    READ, WRITE, APPEND, TRUNCATE_EXISTING, CREATE, CREATE_NEW, DELETE_ON_CLOSE, SYNC, DSYNC
}
