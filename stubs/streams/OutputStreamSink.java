// Stand-in for okio's sink over an OutputStream, with a timeout of its own.
package streams;

import java.io.IOException;
import java.io.OutputStream;

public class OutputStreamSink implements Sink {
    private final OutputStream out;
    private final okio.Timeout timeout;

    public OutputStreamSink(OutputStream out, okio.Timeout timeout) {
        this.out = out;
        this.timeout = timeout;
    }

    @Override
    public void write(okio.Buffer source, long byteCount) throws IOException {
        // Checks the timeout once for the whole write, where okio's sink checks it before each
        // segment it copies.
        timeout.throwIfReached();
        source.writeTo(out, byteCount);
    }

    @Override
    public void flush() throws IOException {
        out.flush();
    }

    @Override
    public okio.Timeout timeout() {
        return timeout;
    }

    @Override
    public void close() throws IOException {
        out.close();
    }
}
