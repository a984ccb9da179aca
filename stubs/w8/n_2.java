// Stand-in for kotlin-stdlib's StringsKt indexOf/contains defaults under minified names (see text.StringFunctions).
package w8;

import text.StringFunctions;

public final class n_2 {
    private n_2() {
    }

    public static int Z(CharSequence s, char c, int startIndex, boolean ignoreCase, int mask) {
        return StringFunctions.indexOf(s, c, startIndex, ignoreCase, mask);
    }

    public static boolean S(CharSequence s, char c, boolean ignoreCase, int mask) {
        return StringFunctions.contains(s, c, ignoreCase, mask);
    }
}
