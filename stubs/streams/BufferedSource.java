// Stand-in for okio's BufferedSource: a source read through a buffer.
package streams;

import java.io.Closeable;
import java.io.IOException;

public interface BufferedSource extends Closeable {
    /** Exactly byteCount bytes (EOFException when the source ends first). */
    byte[] readByteArray(long byteCount) throws IOException;

    /** All the rest of the source, as UTF-8 text. */
    String readUtf8() throws IOException;
}
