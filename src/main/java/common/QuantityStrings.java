/*
 * Picks the plural form of a string resource for quantity and fills it with args.
 */
package common;

import android.content.Context;

public final class QuantityStrings {
    private QuantityStrings() {
    }

    public static String format(Context context, int id, int quantity, Object... args) {
        return context.getResources().getQuantityString(id, quantity, args);
    }
}
