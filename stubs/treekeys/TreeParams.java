// Stand-in for BouncyCastle's XMSSParameters: the tree height.
package treekeys;

public class TreeParams {
    public final int height;

    public TreeParams(int height) {
        this.height = height;
    }
}
