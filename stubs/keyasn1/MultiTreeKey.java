// Stand-in for BouncyCastle's XMSSMTPublicKey: SEQUENCE { OCTET STRING root, OCTET STRING seed }.
package keyasn1;

import asn1.OctetStringValue;
import asn1.Sequence;

public class MultiTreeKey extends Sequence {
    public MultiTreeKey(byte[] root, byte[] seed) {
        super(new OctetStringValue(root), new OctetStringValue(seed));
    }
}
