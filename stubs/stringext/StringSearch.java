// Stand-in for kotlin-stdlib's StringsKt indexOf/contains defaults (see text.StringFunctions).
package stringext;

import text.StringFunctions;

public final class StringSearch {
    private StringSearch() {
    }

    public static int indexOfDefault(CharSequence s, char c, int startIndex, boolean ignoreCase, int mask) {
        return StringFunctions.indexOf(s, c, startIndex, ignoreCase, mask);
    }

    public static boolean containsDefault(CharSequence s, CharSequence other, boolean ignoreCase, int mask) {
        return StringFunctions.contains(s, other, ignoreCase, mask);
    }
}
