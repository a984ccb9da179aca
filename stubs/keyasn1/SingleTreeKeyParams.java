// Stand-in for BouncyCastle's XMSSKeyParams: SEQUENCE { INTEGER height, tree digest AlgorithmId }.
package keyasn1;

import asn1.Primitive;
import asn1.Sequence;
import x509.AlgorithmId;

public class SingleTreeKeyParams extends Sequence {
    public SingleTreeKeyParams(int height, AlgorithmId treeDigest) {
        super(Primitive.integer(height), treeDigest);
    }
}
