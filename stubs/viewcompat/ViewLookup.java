// Stand-in for AndroidX core's ViewCompat.requireViewById.
package viewcompat;

import android.view.View;

public final class ViewLookup {
    private ViewLookup() {
    }

    /**
     * Returns plain View, where ViewCompat's version is generic, so callers cast.
     */
    public static View requireViewById(View view, int id) {
        View found = view.findViewById(id);
        if (found == null) {
            throw new IllegalArgumentException("ID does not reference a View inside this View");
        }
        return found;
    }
}
