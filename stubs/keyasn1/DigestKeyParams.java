// Stand-in for BouncyCastle's SPHINCS256KeyParams: SEQUENCE { tree digest AlgorithmId }.
package keyasn1;

import asn1.Sequence;
import x509.AlgorithmId;

public class DigestKeyParams extends Sequence {
    public DigestKeyParams(AlgorithmId treeDigest) {
        super(treeDigest);
    }
}
