/*
 * Presents a CompatSeekableChannel as a standard java.nio SeekableByteChannel by passing each call
 * straight to the one wrapped channel. The wrapped channel keeps all state, such as the position
 * and whether it is open.
 */
package adapter;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.SeekableByteChannel;

import compat.CompatSeekableChannel;

/**
 * A SeekableByteChannel that hands every call on to a CompatSeekableChannel.
 */
public final class SeekableChannelAdapter implements SeekableByteChannel {
    private final CompatSeekableChannel channel;

    public SeekableChannelAdapter(CompatSeekableChannel channel) {
        this.channel = channel;
    }

    @Override
    public int read(ByteBuffer dst) throws IOException {
        return channel.read(dst);
    }

    @Override
    public int write(ByteBuffer src) throws IOException {
        return channel.write(src);
    }

    @Override
    public long position() throws IOException {
        return channel.position();
    }

    @Override
    public SeekableByteChannel position(long newPosition) throws IOException {
        // The compat setter's result is not used. This adapter is returned instead so that calls
        // on the standard type can chain.
        channel.position(newPosition);
        return this;
    }

    @Override
    public long size() throws IOException {
        return channel.size();
    }

    @Override
    public SeekableByteChannel truncate(long size) throws IOException {
        // As with position, this adapter is returned rather than anything the compat channel gives
        // back.
        channel.truncate(size);
        return this;
    }

    @Override
    public boolean isOpen() {
        return channel.isOpen();
    }

    @Override
    public void close() throws IOException {
        channel.close();
    }
}
