// Stand-in for SLF4J's internal error report (message and stack trace to stderr).
package logging;

public final class Reports {
    private Reports() {
    }

    public static void report(String message, Throwable throwable) {
        System.err.println(message);
        throwable.printStackTrace();
    }
}
