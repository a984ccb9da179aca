// Stand-in for BouncyCastle's DERSequence: a SEQUENCE of DER objects, kept as elements.
package asn1;

import java.io.ByteArrayOutputStream;

public class Sequence extends Primitive {
    public final Encodable[] elements;

    public Sequence(Encodable... elements) {
        super(0x30, concat(elements));
        this.elements = elements;
    }

    private static byte[] concat(Encodable[] elements) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (Encodable element : elements) {
            out.writeBytes(element.toPrimitive().toDer());
        }
        return out.toByteArray();
    }
}
