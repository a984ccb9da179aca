// Stand-in for okio's socket timeout: closes the socket when a read or write takes too long.
package streams;

import java.net.Socket;
import java.util.logging.Level;

public class SocketTimeout extends okio.AsyncTimeout {
    private final Socket socket;

    public SocketTimeout(Socket socket) {
        this.socket = socket;
    }

    @Override
    protected void timedOut() {
        try {
            socket.close();
        } catch (Exception e) {
            StreamLogs.LOGGER.log(Level.WARNING, "Failed to close timed out socket " + socket, e);
        }
    }
}
