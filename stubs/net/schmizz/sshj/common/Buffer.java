// Stand-in for sshj's SSH packet buffer (growable bytes with read and write positions).
package net.schmizz.sshj.common;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class Buffer<T extends Buffer<T>> {
    public static class BufferException extends Exception {
        public BufferException(String message) {
            super(message);
        }
    }

    public static final class PlainBuffer extends Buffer<PlainBuffer> {
    }

    private byte[] data;
    private int rpos;
    private int wpos;

    public Buffer() {
        data = new byte[256];
    }

    // The copy holds the bytes not yet read from the other buffer.
    public Buffer(Buffer<T> from) {
        data = Arrays.copyOfRange(from.data, from.rpos, from.wpos);
        wpos = data.length;
    }

    // Puts one byte.
    public T putByte(byte b) {
        ensure(1);
        data[wpos++] = b;
        return (T) this;
    }

    // Puts the low 32 bits, big-endian.
    public T putUInt32(long value) {
        ensure(4);
        for (int shift = 24; shift >= 0; shift -= 8) {
            data[wpos++] = (byte) (value >>> shift);
        }
        return (T) this;
    }

    // Puts 64 bits, big-endian.
    public T putUInt64(long value) {
        putUInt32(value >>> 32);
        return putUInt32(value);
    }

    // Puts a string as a 32-bit length and its bytes.
    public T putString(String s, Charset charset) {
        byte[] bytes = s.getBytes(charset);
        putUInt32(bytes.length);
        return putRawBytes(bytes);
    }

    // Puts raw bytes.
    public T putRawBytes(byte[] bytes) {
        ensure(bytes.length);
        System.arraycopy(bytes, 0, data, wpos, bytes.length);
        wpos += bytes.length;
        return (T) this;
    }

    // The bytes not yet read; the read position stays.
    public byte[] getCompactData() {
        return Arrays.copyOfRange(data, rpos, wpos);
    }

    // Reads an unsigned 32-bit value.
    public long readUInt32() throws BufferException {
        need(4);
        long value = 0;
        for (int n = 0; n < 4; n++) {
            value = value << 8 | (data[rpos++] & 0xff);
        }
        return value;
    }

    // Reads a 32-bit value; values past Integer.MAX_VALUE come out negative.
    public int readUInt32AsInt() throws BufferException {
        return (int) readUInt32();
    }

    // Reads a string written by putString, as UTF-8.
    public String readString() throws BufferException {
        long length = readUInt32();
        need(length);
        String s = new String(data, rpos, (int) length, StandardCharsets.UTF_8);
        rpos += (int) length;
        return s;
    }

    // Reads one byte.
    public byte readByte() throws BufferException {
        need(1);
        return data[rpos++];
    }

    private void need(long n) throws BufferException {
        if (wpos - rpos < n) {
            throw new BufferException("Underflow");
        }
    }

    private void ensure(int n) {
        if (wpos + n > data.length) {
            data = Arrays.copyOf(data, Math.max(data.length * 2, wpos + n));
        }
    }
}
