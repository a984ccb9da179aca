// Stand-in for the Kotlin compiler's string-template concatenation of two strings.
package concat;

public final class StringConcat {
    private StringConcat() {
    }

    public static String join(String a, String b) {
        return a + b;
    }
}
