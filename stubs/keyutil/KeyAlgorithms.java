// Stand-in for BouncyCastle's pqc key Utils: a digest name as its AlgorithmId.
package keyutil;

import x509.AlgorithmId;

public final class KeyAlgorithms {
    private KeyAlgorithms() {
    }

    public static AlgorithmId digestAlgorithm(String digest) {
        return new AlgorithmId(app.util2.MiscUtils.digestOid(digest));
    }

    public static AlgorithmId treeHashAlgorithm(String digest) {
        return digestAlgorithm(digest);
    }

    public static AlgorithmId treeDigestAlgorithm(String digest) {
        return digestAlgorithm(digest);
    }
}
