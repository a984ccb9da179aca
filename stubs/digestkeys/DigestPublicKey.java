// Stand-in for BouncyCastle's SPHINCSPublicKeyParameters: key data and its tree digest name.
package digestkeys;

import keyparams.KeyParameter;

public class DigestPublicKey extends KeyParameter {
    public final String digest;
    private final byte[] keyData;

    public DigestPublicKey(String digest, byte[] keyData) {
        this.digest = digest;
        this.keyData = keyData;
    }

    public byte[] getKeyData() {
        return keyData;
    }
}
