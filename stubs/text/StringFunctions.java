// Stand-in for kotlin-stdlib's StringsKt split, indexOf and contains with Kotlin's default-argument masks.
package text;

import java.util.List;

import kotlin.text.StringsKt;

public class StringFunctions {
    public static List<String> split(CharSequence s, String delimiter, boolean ignoreCase, int limit) {
        return StringsKt.split(s, new String[] {delimiter}, ignoreCase, limit);
    }

    // mask 2: start from 0; mask 4: case-sensitive.
    public static int indexOf(CharSequence s, char c, int startIndex, boolean ignoreCase, int mask) {
        return StringsKt.indexOf(s, c, (mask & 2) != 0 ? 0 : startIndex, (mask & 4) == 0 && ignoreCase);
    }

    // mask 2: case-sensitive.
    public static boolean contains(CharSequence s, char c, boolean ignoreCase, int mask) {
        return StringsKt.contains(s, c, (mask & 2) == 0 && ignoreCase);
    }

    public static boolean contains(CharSequence s, CharSequence other, boolean ignoreCase, int mask) {
        return StringsKt.contains(s, other, (mask & 2) == 0 && ignoreCase);
    }
}
