// Stand-in for BouncyCastle's AlgorithmIdentifier: SEQUENCE { algorithm OID, parameters if any }.
package x509;

import asn1.Encodable;
import asn1.ObjectId;
import asn1.Sequence;

public class AlgorithmId extends Sequence {
    public AlgorithmId(ObjectId algorithm) {
        super(algorithm);
    }

    public AlgorithmId(ObjectId algorithm, Encodable parameters) {
        super(algorithm, parameters);
    }
}
