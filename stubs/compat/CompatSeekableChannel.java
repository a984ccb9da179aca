// Stand-in for the java.nio.file backport's SeekableByteChannel.
package compat;

import java.io.IOException;
import java.nio.channels.ByteChannel;

public interface CompatSeekableChannel extends ByteChannel {
    long position() throws IOException;

    CompatSeekableChannel position(long newPosition) throws IOException;

    long size() throws IOException;

    CompatSeekableChannel truncate(long size) throws IOException;
}
