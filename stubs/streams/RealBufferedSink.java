// Stand-in for okio's RealBufferedSink: hands on to okio's buffered sink.
package streams;

import java.io.IOException;

public class RealBufferedSink implements BufferedSink {
    private final okio.BufferedSink sink;

    public RealBufferedSink(okio.Sink sink) {
        this.sink = okio.Okio.buffer(sink);
    }

    @Override
    public BufferedSink write(byte[] bytes) throws IOException {
        sink.write(bytes);
        return this;
    }

    @Override
    public BufferedSink writeUtf8(String text) throws IOException {
        sink.writeUtf8(text);
        return this;
    }

    @Override
    public void flush() throws IOException {
        sink.flush();
    }

    @Override
    public void close() throws IOException {
        sink.close();
    }
}
