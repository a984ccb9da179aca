// Stand-in for BouncyCastle's ASN1ObjectIdentifier: a dotted OBJECT IDENTIFIER and its DER form.
package asn1;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;

public class ObjectId extends Primitive {
    private static final String ARC = "\\.(0|[1-9][0-9]*)";

    public final String id;

    public ObjectId(String id) {
        super(6, encodeArcs(id));
        this.id = id;
    }

    public boolean matches(ObjectId other) {
        return id.equals(other.id);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ObjectId && matches((ObjectId) other);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    /** The first arc is 0, 1 or 2, and under 0 or 1 the second is below 40; no empty arcs or leading zeros. */
    private static byte[] encodeArcs(String id) {
        if (!id.matches("([01]\\.([0-9]|[1-3][0-9])|2" + ARC + ")(" + ARC + ")*")) {
            throw new IllegalArgumentException("string " + id + " not an OID");
        }
        String[] arcs = id.split("\\.");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        writeBase128(out, new BigInteger(arcs[0]).multiply(BigInteger.valueOf(40)).add(new BigInteger(arcs[1])));
        for (int i = 2; i < arcs.length; i++) {
            writeBase128(out, new BigInteger(arcs[i]));
        }
        return out.toByteArray();
    }

    private static void writeBase128(ByteArrayOutputStream out, BigInteger value) {
        for (int i = Math.max((value.bitLength() + 6) / 7, 1) - 1; i >= 0; i--) {
            out.write(value.shiftRight(7 * i).intValue() & 0x7f | (i > 0 ? 0x80 : 0));
        }
    }

    /**
     * Subidentifiers that open with a 0x80 byte, which are non-minimal encodings, are accepted and
     * decoded here, while BouncyCastle rejects such content as an invalid OID.
     */
    static ObjectId fromContent(byte[] content) throws IOException {
        if (content.length == 0 || content[content.length - 1] < 0) {
            throw new IOException("bad OBJECT IDENTIFIER content");
        }
        StringBuilder id = new StringBuilder();
        BigInteger value = BigInteger.ZERO;
        for (byte b : content) {
            value = value.shiftLeft(7).or(BigInteger.valueOf(b & 0x7f));
            if (b >= 0) {
                if (id.length() == 0) {
                    int first = value.compareTo(BigInteger.valueOf(80)) < 0 ? value.intValue() / 40 : 2;
                    id.append(first).append('.').append(value.subtract(BigInteger.valueOf(40 * first)));
                } else {
                    id.append('.').append(value);
                }
                value = BigInteger.ZERO;
            }
        }
        return new ObjectId(id.toString());
    }
}
