// Stand-in for the XMSS and XMSS^MT key OIDs whose keys carry their RFC 8391 type code
// (RFC 9802: id-alg-xmss-hashsig, id-alg-xmssmt-hashsig).
package keyoids;

import asn1.ObjectId;

public final class EncodedKeyOids {
    public static final ObjectId SINGLE_TREE = new ObjectId("1.3.6.1.5.5.7.6.34");
    public static final ObjectId MULTI_TREE = new ObjectId("1.3.6.1.5.5.7.6.35");

    private EncodedKeyOids() {
    }
}
