// Stand-in for kotlin-stdlib's Array.toCollection.
package collections;

import java.util.Collection;

import kotlin.collections.CollectionsKt;

public final class ArrayCollections {
    private ArrayCollections() {
    }

    public static <T> void addAllTo(T[] array, Collection<? super T> destination) {
        CollectionsKt.addAll(destination, array);
    }
}
