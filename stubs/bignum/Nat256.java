// Stand-in for BouncyCastle's Nat256: word routines on 8 words.
package bignum;

public final class Nat256 {
    private static final long M = 0xffffffffL;

    private Nat256() {
    }

    public static int sub(int[] x, int[] y, int[] z) {
        return Nat.sub(8, x, 0, y, 0, z, 0);
    }

    public static boolean gte(int[] x, int[] y) {
        return Nat.gte(8, x, 0, y, 0);
    }

    public static void mul(int[] x, int[] y, int[] zz) {
        Nat.mul(8, x, y, zz);
    }

    public static void square(int[] x, int[] zz) {
        // Plain multiply, not BouncyCastle's dedicated squaring; same product.
        Nat.mul(8, x, x, zz);
    }

    // u and v both receive u + v.
    public static int addToEachOther(int[] u, int uOff, int[] v, int vOff) {
        long c = 0;
        for (int i = 0; i < 8; i++) {
            c += (u[uOff + i] & M) + (v[vOff + i] & M);
            u[uOff + i] = (int) c;
            v[vOff + i] = (int) c;
            c >>>= 32;
        }
        return (int) c;
    }

    public static int addTo(int[] x, int xOff, int[] z, int zOff, int cIn) {
        return Nat.add(8, x, xOff, z, zOff, cIn, z, zOff);
    }

    // z = |x - y|; true when x >= y.
    public static boolean diff(int[] x, int xOff, int[] y, int yOff, int[] z, int zOff) {
        boolean pos = Nat.gte(8, x, xOff, y, yOff);
        if (pos) {
            Nat.sub(8, x, xOff, y, yOff, z, zOff);
        } else {
            Nat.sub(8, y, yOff, x, xOff, z, zOff);
        }
        return pos;
    }
}
