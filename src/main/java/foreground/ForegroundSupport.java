package foreground;

import android.graphics.drawable.Drawable;

// A view that draws its own foreground where the platform's is missing.
public interface ForegroundSupport {
    Drawable getSupportForeground();
}
