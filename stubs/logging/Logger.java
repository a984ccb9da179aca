// Stand-in for a logging library's logger (Android log priorities: 6 is ERROR).
package logging;

public interface Logger {
    int getLevel();

    void log(String message, int level, String tag, Throwable throwable);
}
