// Stand-in for okio's source over an InputStream, with a timeout of its own.
package streams;

import java.io.IOException;
import java.io.InputStream;

public class InputStreamSource implements Source {
    private final InputStream in;
    private final okio.Timeout timeout;

    public InputStreamSource(InputStream in, okio.Timeout timeout) {
        this.in = in;
        this.timeout = timeout;
    }

    /** Reads what the stream has, up to byteCount (at most 8192) bytes; -1 at its end. */
    @Override
    public long read(okio.Buffer sink, long byteCount) throws IOException {
        if (byteCount == 0) {
            return 0;
        }
        timeout.throwIfReached();
        byte[] bytes = new byte[(int) Math.min(byteCount, 8192)];
        int count = in.read(bytes);
        if (count == -1) {
            return -1;
        }
        sink.write(bytes, 0, count);
        return count;
    }

    @Override
    public okio.Timeout timeout() {
        return timeout;
    }

    @Override
    public void close() throws IOException {
        in.close();
    }
}
