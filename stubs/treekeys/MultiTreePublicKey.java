// Stand-in for BouncyCastle's XMSSMTPublicKeyParameters: root, seed, the key's encoding (with a leading
// type code when it carries one), tree parameters and tree digest name.
package treekeys;

import keyparams.KeyParameter;

public class MultiTreePublicKey extends KeyParameter {
    public final byte[] root;
    public final byte[] seed;
    private final byte[] encoded;
    public final MultiTreeParams params;
    public final String treeDigest;

    public MultiTreePublicKey(byte[] root, byte[] seed, byte[] encoded, MultiTreeParams params, String treeDigest) {
        this.root = root;
        this.seed = seed;
        this.encoded = encoded;
        this.params = params;
        this.treeDigest = treeDigest;
    }

    public byte[] toByteArray() {
        return encoded;
    }
}
