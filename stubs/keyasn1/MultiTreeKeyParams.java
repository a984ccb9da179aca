// Stand-in for BouncyCastle's XMSSMTKeyParams: SEQUENCE { INTEGER height, INTEGER layers, tree digest AlgorithmId }.
package keyasn1;

import asn1.Primitive;
import asn1.Sequence;
import x509.AlgorithmId;

public class MultiTreeKeyParams extends Sequence {
    public MultiTreeKeyParams(int height, int layers, AlgorithmId treeDigest) {
        super(Primitive.integer(height), Primitive.integer(layers), treeDigest);
    }
}
