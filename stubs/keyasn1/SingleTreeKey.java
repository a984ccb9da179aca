// Stand-in for BouncyCastle's XMSSPublicKey: SEQUENCE { OCTET STRING root, OCTET STRING seed }.
package keyasn1;

import asn1.OctetStringValue;
import asn1.Sequence;

public class SingleTreeKey extends Sequence {
    public SingleTreeKey(byte[] root, byte[] seed) {
        super(new OctetStringValue(root), new OctetStringValue(seed));
    }
}
