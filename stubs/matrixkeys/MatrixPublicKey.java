// Stand-in for BouncyCastle's McElieceCCA2PublicKeyParameters: code length n, error count t, the
// encoded generator matrix and the digest name.
package matrixkeys;

import keyparams.KeyParameter;

public class MatrixPublicKey extends KeyParameter {
    public final int length;
    public final int errorCount;
    public final byte[] matrix;
    public final String digest;

    public MatrixPublicKey(int length, int errorCount, byte[] matrix, String digest) {
        this.length = length;
        this.errorCount = errorCount;
        this.matrix = matrix;
        this.digest = digest;
    }
}
