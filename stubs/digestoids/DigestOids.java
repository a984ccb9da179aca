// Stand-in for BouncyCastle's NISTObjectIdentifiers: the registered digest OIDs (NIST hashAlgs arc).
package digestoids;

import asn1.ObjectId;

public final class DigestOids {
    public static final ObjectId SHA_256 = new ObjectId("2.16.840.1.101.3.4.2.1");
    public static final ObjectId SHA_512 = new ObjectId("2.16.840.1.101.3.4.2.3");
    public static final ObjectId SHAKE_128 = new ObjectId("2.16.840.1.101.3.4.2.11");
    public static final ObjectId SHAKE_256 = new ObjectId("2.16.840.1.101.3.4.2.12");

    private DigestOids() {
    }
}
