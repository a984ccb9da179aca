/*
 * Wraps a byte array with checks for emptiness and for one byte, and offers a byte iterator. The
 * array is kept as given, not copied, so later changes to it show through here.
 */
package me.zhanghai.android.files.provider.common;

public final class ByteString {
    private final byte[] bytes;

    public ByteString(byte[] bytes) {
        this.bytes = bytes;
    }

    public boolean isNotEmpty() {
        return bytes.length > 0;
    }

    public boolean contains(byte b) {
        for (byte each : bytes) {
            if (each == b) {
                return true;
            }
        }
        return false;
    }

    public kotlin.collections.ByteIterator iterator() {
        return new kotlin.collections.ByteIterator() {
            private int index;

            @Override
            public boolean hasNext() {
                return index < bytes.length;
            }

            @Override
            public byte nextByte() {
                // Each iterator keeps its own index starting at 0. Calling nextByte past the end
                // throws ArrayIndexOutOfBoundsException.
                return bytes[index++];
            }
        };
    }
}
