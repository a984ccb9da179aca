// Stand-in for BouncyCastle's ASN1Primitive: one DER object (tag, length, content), written and read.
package asn1;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public class Primitive implements Encodable {
    public final int tag;
    public final byte[] content;

    public Primitive(int tag, byte[] content) {
        this.tag = tag;
        this.content = content;
    }

    public static Primitive integer(long value) {
        return new Primitive(2, BigInteger.valueOf(value).toByteArray());
    }

    @Override
    public Primitive toPrimitive() {
        return this;
    }

    /** Only DER is written, whatever the name. */
    public byte[] encode(String encoding) throws IOException {
        return toDer();
    }

    public byte[] toDer() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(tag);
        int length = content.length;
        if (length < 0x80) {
            out.write(length);
        } else {
            int count = (39 - Integer.numberOfLeadingZeros(length)) / 8;
            out.write(0x80 | count);
            for (int i = count - 1; i >= 0; i--) {
                out.write(length >>> (8 * i));
            }
        }
        out.write(content, 0, length);
        return out.toByteArray();
    }

    /** Parses exactly one DER object; bad or trailing input throws IOException (undeclared). */
    public static Primitive fromBytes(byte[] bytes) {
        try {
            ByteBuffer in = ByteBuffer.wrap(bytes);
            Primitive primitive = read(in);
            if (in.hasRemaining()) {
                throw new IOException("extra data after DER object");
            }
            return primitive;
        } catch (IOException e) {
            throw Primitive.<RuntimeException>sneaky(e);
        }
    }

    private static Primitive read(ByteBuffer in) throws IOException {
        if (in.remaining() < 2) {
            throw new IOException("DER object truncated");
        }
        int tag = in.get() & 0xff;
        int length = in.get() & 0xff;
        // Only definite lengths with one to three length bytes are read; the indefinite form 0x80
        // and longer lengths throw, while BouncyCastle's parser also accepts indefinite (BER)
        // lengths.
        if (length > 0x80 && length < 0x84 && in.remaining() >= length - 0x80) {
            int count = length - 0x80;
            length = 0;
            while (count-- > 0) {
                length = length << 8 | in.get() & 0xff;
            }
        } else if (length >= 0x80) {
            throw new IOException("unsupported DER length");
        }
        // High-tag-number forms throw here, though BouncyCastle parses them.
        if ((tag & 0x1f) == 0x1f || length > in.remaining()) {
            throw new IOException("bad tag or DER object truncated");
        }
        byte[] content = new byte[length];
        in.get(content);
        // Only SEQUENCE is split into elements; SET, tagged objects and types such as INTEGER or
        // BOOLEAN come back as bare Primitive, where BouncyCastle builds its typed classes.
        switch (tag) {
            case 0x30:
                ByteBuffer inner = ByteBuffer.wrap(content);
                List<Encodable> elements = new ArrayList<>();
                while (inner.hasRemaining()) {
                    elements.add(read(inner));
                }
                return new Sequence(elements.toArray(new Encodable[0]));
            case 4:
                return new OctetStringValue(content);
            case 6:
                return ObjectId.fromContent(content);
            case 28:
                return new UniversalStringValue(content);
            case 12: case 18: case 19: case 20: case 22: case 26: case 30:
                return new StringValue(tag, content);
            default:
                return new Primitive(tag, content);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneaky(Throwable t) throws T {
        throw (T) t;
    }
}
