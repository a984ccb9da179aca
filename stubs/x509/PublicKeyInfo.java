// Stand-in for BouncyCastle's SubjectPublicKeyInfo: SEQUENCE { AlgorithmId, BIT STRING key }.
package x509;

import asn1.Encodable;
import asn1.Primitive;
import asn1.Sequence;

public class PublicKeyInfo extends Sequence {
    public PublicKeyInfo(AlgorithmId algorithm, byte[] key) {
        super(algorithm, bitString(key));
    }

    /** The key's DER encoding becomes the BIT STRING's bytes. */
    public PublicKeyInfo(AlgorithmId algorithm, Encodable key) {
        this(algorithm, key.toPrimitive().toDer());
    }

    private static Primitive bitString(byte[] key) {
        byte[] content = new byte[key.length + 1];
        System.arraycopy(key, 0, content, 1, key.length);
        return new Primitive(3, content);
    }
}
