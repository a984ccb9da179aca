// Stand-in for BouncyCastle's LMSPublicKeyParameters: one level's encoded public key.
package leveledkeys;

import keyparams.KeyParameter;

public class LeafPublicKey extends KeyParameter {
    private final byte[] encoded;

    public LeafPublicKey(byte[] encoded) {
        this.encoded = encoded;
    }

    public byte[] getEncoded() {
        return encoded;
    }
}
