/*
 * Returns the application Context that MiscUtils.getApplication gives.
 */
package core;

import android.content.Context;

import app.util2.MiscUtils;

public class AppContext {
    public static Context get() {
        return MiscUtils.getApplication();
    }
}
