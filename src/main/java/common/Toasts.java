package common;

import android.content.Context;
import android.widget.Toast;

public final class Toasts {
    private Toasts() {
    }

    // Bit 2 of defaultsMask means the duration was left out: a short toast.
    public static void showToast(Context context, CharSequence text, int duration, int defaultsMask) {
        if ((defaultsMask & 2) != 0) {
            duration = Toast.LENGTH_SHORT;
        }
        Toast.makeText(context, text, duration).show();
    }
}
