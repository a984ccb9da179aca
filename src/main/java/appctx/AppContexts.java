/*
 * Gives the content resolver of the application context from core.AppContext.
 */
package appctx;

import android.content.ContentResolver;

public final class AppContexts {
    private AppContexts() {
    }

    public static ContentResolver contentResolver() {
        return core.AppContext.get().getContentResolver();
    }
}
