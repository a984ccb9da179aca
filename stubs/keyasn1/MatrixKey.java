// Stand-in for BouncyCastle's McElieceCCA2PublicKey: SEQUENCE { INTEGER n, INTEGER t, OCTET STRING matrix, digest OID }.
package keyasn1;

import asn1.ObjectId;
import asn1.OctetStringValue;
import asn1.Primitive;
import asn1.Sequence;

public class MatrixKey extends Sequence {
    public MatrixKey(int n, int t, byte[] matrix, ObjectId digest) {
        super(Primitive.integer(n), Primitive.integer(t), new OctetStringValue(matrix), digest);
    }
}
