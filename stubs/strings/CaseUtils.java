// Stand-in for BouncyCastle's Strings case mapping: ASCII letters only, whatever the locale.
package strings;

public final class CaseUtils {
    private CaseUtils() {
    }

    public static String toLower(String text) {
        return shift(text, 'A', 'Z', 'a' - 'A');
    }

    public static String toUpper(String text) {
        return shift(text, 'a', 'z', 'A' - 'a');
    }

    /**
     * A new String even when unchanged, unlike BouncyCastle.
     */
    private static String shift(String text, char from, char to, int delta) {
        char[] chars = text.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            if (chars[i] >= from && chars[i] <= to) {
                chars[i] += delta;
            }
        }
        return new String(chars);
    }
}
