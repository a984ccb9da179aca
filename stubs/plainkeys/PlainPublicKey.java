// Stand-in for BouncyCastle's NHPublicKeyParameters: plain key data.
package plainkeys;

import keyparams.KeyParameter;

public class PlainPublicKey extends KeyParameter {
    private final byte[] keyData;

    public PlainPublicKey(byte[] keyData) {
        this.keyData = keyData;
    }

    public byte[] getKeyData() {
        return keyData;
    }
}
