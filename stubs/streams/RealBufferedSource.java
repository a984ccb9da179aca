// Stand-in for okio's RealBufferedSource: hands on to okio's buffered source.
package streams;

import java.io.IOException;

public class RealBufferedSource implements BufferedSource {
    private final okio.BufferedSource source;

    public RealBufferedSource(okio.Source source) {
        this.source = okio.Okio.buffer(source);
    }

    @Override
    public byte[] readByteArray(long byteCount) throws IOException {
        return source.readByteArray(byteCount);
    }

    @Override
    public String readUtf8() throws IOException {
        return source.readUtf8();
    }

    @Override
    public void close() throws IOException {
        source.close();
    }
}
