// Stand-in for BouncyCastle's HSSPublicKeyParameters: the level count and the top level's key.
package leveledkeys;

import keyparams.KeyParameter;

public class LeveledPublicKey extends KeyParameter {
    public final int levels;
    public final LeafPublicKey top;

    public LeveledPublicKey(int levels, LeafPublicKey top) {
        this.levels = levels;
        this.top = top;
    }
}
