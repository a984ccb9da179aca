// Stand-in for the Kotlin compiler's string-template concatenation of a string and a char.
package concat;

public final class CharConcat {
    private CharConcat() {
    }

    public static String join(String s, char c) {
        return s + c;
    }
}
