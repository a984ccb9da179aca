package bytestring;

import java.io.ByteArrayOutputStream;

import me.zhanghai.android.files.provider.common.ByteString;

public final class ByteStringBuilder {
    private final ByteArrayOutputStream bytes;

    // Bit 0 of defaultsMask means capacity was not given; a default one is used.
    public ByteStringBuilder(int capacity, int defaultsMask) {
        bytes = new ByteArrayOutputStream((defaultsMask & 1) != 0 ? 32 : capacity);
    }

    public ByteStringBuilder append(byte b) {
        bytes.write(b);
        return this;
    }

    public ByteString build() {
        return new ByteString(bytes.toByteArray());
    }
}
