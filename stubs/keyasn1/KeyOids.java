// Stand-in for BouncyCastle's PQCObjectIdentifiers: SPHINCS-256, NewHope, XMSS, XMSS^MT (Bouncy Castle's
// arc 1.3.6.1.4.1.22554) and McEliece CCA2 (1.3.6.1.4.1.8301.3.1.3.4.2).
package keyasn1;

import asn1.ObjectId;

public final class KeyOids {
    public static final ObjectId DIGEST = new ObjectId("1.3.6.1.4.1.22554.2.1");
    public static final ObjectId PLAIN = new ObjectId("1.3.6.1.4.1.22554.3.1");
    public static final ObjectId SINGLE_TREE = new ObjectId("1.3.6.1.4.1.22554.2.2");
    public static final ObjectId MULTI_TREE = new ObjectId("1.3.6.1.4.1.22554.2.3");
    public static final ObjectId MATRIX = new ObjectId("1.3.6.1.4.1.8301.3.1.3.4.2");

    private KeyOids() {
    }
}
