package foreground;

import android.view.View;

public final class ForegroundChecks {
    private ForegroundChecks() {
    }

    // A view that keeps its own foreground (ForegroundSupport) does not use the platform's.
    public static boolean hasNativeForeground(View view) {
        return !(view instanceof ForegroundSupport);
    }
}
