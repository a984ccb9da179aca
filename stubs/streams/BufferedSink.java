// Stand-in for okio's BufferedSink: a sink that collects writes in a buffer.
package streams;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;

public interface BufferedSink extends Closeable, Flushable {
    BufferedSink write(byte[] bytes) throws IOException;

    BufferedSink writeUtf8(String text) throws IOException;
}
