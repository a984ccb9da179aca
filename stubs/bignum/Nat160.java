// Stand-in for BouncyCastle's Nat160: word routines on 5 words.
package bignum;

public final class Nat160 {
    private Nat160() {
    }

    public static int add(int[] x, int[] y, int[] z) {
        return Nat.add(5, x, 0, y, 0, 0, z, 0);
    }

    public static int sub(int[] x, int[] y, int[] z) {
        return Nat.sub(5, x, 0, y, 0, z, 0);
    }

    public static boolean gte(int[] x, int[] y) {
        return Nat.gte(5, x, 0, y, 0);
    }

    public static void mul(int[] x, int[] y, int[] zz) {
        Nat.mul(5, x, y, zz);
    }

    public static void square(int[] x, int[] zz) {
        // General multiply, unlike BouncyCastle's dedicated squaring routine; same product.
        Nat.mul(5, x, x, zz);
    }

    // The 10-word sum of two products.
    public static int addExt(int[] xx, int[] yy, int[] zz) {
        return Nat.add(10, xx, 0, yy, 0, 0, zz, 0);
    }
}
