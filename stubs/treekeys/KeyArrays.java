// Stand-in for BouncyCastle's Arrays.clone for byte arrays.
package treekeys;

public final class KeyArrays {
    private KeyArrays() {
    }

    public static byte[] copyOf(byte[] data) {
        return data.clone();
    }
}
