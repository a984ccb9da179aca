package helpers;

import java.io.Closeable;

import kotlin.io.CloseableKt;

public final class Closing {
    private Closing() {
    }

    // Closes closeable; a failure while closing is added to cause as suppressed when cause is set.
    public static void closeFinally(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }
}
