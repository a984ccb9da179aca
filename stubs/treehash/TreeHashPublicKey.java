// Stand-in for a BouncyCastle hash-based public key named by its digest.
package treehash;

import keyparams.KeyParameter;

public class TreeHashPublicKey extends KeyParameter {
    public final String digest;
    private final byte[] keyData;

    public TreeHashPublicKey(String digest, byte[] keyData) {
        this.digest = digest;
        this.keyData = keyData;
    }

    public byte[] getKeyData() {
        return keyData;
    }
}
