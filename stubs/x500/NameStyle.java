// Stand-in for BouncyCastle's X500NameStyle: maps attribute names to OIDs.
package x500;

import asn1.ObjectId;

public interface NameStyle {
    ObjectId attributeOid(String name);
}
