// Stand-in for kotlin-stdlib's collection functions under a minified name.
package e8;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class l_2 {
    private l_2() {
    }

    // The first element; an empty list throws NoSuchElementException.
    public static Object h0(List<?> list) {
        return CollectionsKt.first(list);
    }
}
