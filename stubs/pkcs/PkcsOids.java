// Stand-in for BouncyCastle's PKCSObjectIdentifiers: id-alg-hss-lms-hashsig (RFC 8708), the HSS/LMS key OID.
package pkcs;

import asn1.ObjectId;

public final class PkcsOids {
    public static final ObjectId LEVELED_SIGNATURE = new ObjectId("1.2.840.113549.1.9.16.3.17");

    private PkcsOids() {
    }
}
