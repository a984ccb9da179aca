// Stand-in for BouncyCastle's Nat224: word routines on 7 words.
package bignum;

public final class Nat224 {
    private Nat224() {
    }

    public static int add(int[] x, int[] y, int[] z) {
        return Nat.add(7, x, 0, y, 0, 0, z, 0);
    }

    public static int sub(int[] x, int[] y, int[] z) {
        return Nat.sub(7, x, 0, y, 0, z, 0);
    }

    public static boolean gte(int[] x, int[] y) {
        return Nat.gte(7, x, 0, y, 0);
    }

    public static void mul(int[] x, int[] y, int[] zz) {
        Nat.mul(7, x, y, zz);
    }

    public static void square(int[] x, int[] zz) {
        // Plain multiply, not BouncyCastle's own squaring; same result.
        Nat.mul(7, x, x, zz);
    }
}
