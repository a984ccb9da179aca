// Stand-in for sshj's SSH packet buffer (growable bytes with read and write positions) under minified names.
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

    public static final class a_2 extends Buffer<a_2> {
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
    public T i(int b) {
        ensure(1);
        data[wpos++] = (byte) b;
        return (T) this;
    }

    // Puts the low 32 bits, big-endian.
    public T p(long value) {
        ensure(4);
        for (int shift = 24; shift >= 0; shift -= 8) {
            data[wpos++] = (byte) (value >>> shift);
        }
        return (T) this;
    }

    // Puts 64 bits, big-endian.
    public T r(long value) {
        p(value >>> 32);
        return p(value);
    }

    // Puts a string as a 32-bit length and its bytes.
    public T o(String s, Charset charset) {
        byte[] bytes = s.getBytes(charset);
        p(bytes.length);
        return l(bytes);
    }

    // Puts raw bytes.
    public T l(byte[] bytes) {
        ensure(bytes.length);
        System.arraycopy(bytes, 0, data, wpos, bytes.length);
        wpos += bytes.length;
        return (T) this;
    }

    // The bytes not yet read; the read position stays.
    public byte[] e() {
        return Arrays.copyOfRange(data, rpos, wpos);
    }

    // Reads an unsigned 32-bit value.
    public long C() throws BufferException {
        need(4);
        long value = 0;
        for (int n = 0; n < 4; n++) {
            value = value << 8 | (data[rpos++] & 0xff);
        }
        return value;
    }

    // Reads a 32-bit value; values past Integer.MAX_VALUE come out negative.
    public int D() throws BufferException {
        return (int) C();
    }

    // Reads a string written by o(), as UTF-8.
    public String A() throws BufferException {
        long length = C();
        need(length);
        String s = new String(data, rpos, (int) length, StandardCharsets.UTF_8);
        rpos += (int) length;
        return s;
    }

    // Reads one byte.
    public byte v() throws BufferException {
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
