// Stand-in for okio's logger of stream failures.
package streams;

import java.util.logging.Logger;

public final class StreamLogs {
    public static final Logger LOGGER = Logger.getLogger("streams");

    private StreamLogs() {
    }
}
