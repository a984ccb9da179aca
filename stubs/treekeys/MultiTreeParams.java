// Stand-in for BouncyCastle's XMSSMTParameters: total height and number of layers.
package treekeys;

public class MultiTreeParams extends TreeParams {
    public final int layers;

    public MultiTreeParams(int height, int layers) {
        super(height);
        this.layers = layers;
    }
}
