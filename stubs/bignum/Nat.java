// Stand-in for BouncyCastle's Nat word routines of any length.
package bignum;

import java.util.Arrays;

/**
 * Little-endian 32-bit word arithmetic. A carry is 0 or 1, a borrow 0 or -1.
 */
public final class Nat {
    private static final long M = 0xffffffffL;

    private Nat() {
    }

    // z = x + y + cIn over len words; returns the carry.
    static int add(int len, int[] x, int xOff, int[] y, int yOff, int cIn, int[] z, int zOff) {
        long c = cIn & M;
        for (int i = 0; i < len; i++) {
            c += (x[xOff + i] & M) + (y[yOff + i] & M);
            z[zOff + i] = (int) c;
            c >>>= 32;
        }
        return (int) c;
    }

    // z = x - y over len words; returns the borrow.
    static int sub(int len, int[] x, int xOff, int[] y, int yOff, int[] z, int zOff) {
        long c = 0;
        for (int i = 0; i < len; i++) {
            c += (x[xOff + i] & M) - (y[yOff + i] & M);
            z[zOff + i] = (int) c;
            c >>= 32;
        }
        return (int) c;
    }

    // Adds the nonnegative w into z from word zPos up to word len - 1; returns the carry.
    static int addAt(int len, long w, int[] z, int zOff, int zPos) {
        long c = w;
        for (int i = zPos; i < len && c != 0; i++) {
            c += z[zOff + i] & M;
            z[zOff + i] = (int) c;
            c >>>= 32;
        }
        return (int) c;
    }

    // Subtracts the nonnegative w from z from word zPos up to word len - 1; returns the borrow.
    static int subAt(int len, long w, int[] z, int zPos) {
        long c = -w;
        for (int i = zPos; i < len && c != 0; i++) {
            c += z[i] & M;
            z[i] = (int) c;
            c >>= 32;
        }
        return (int) c;
    }

    static boolean gte(int len, int[] x, int xOff, int[] y, int yOff) {
        for (int i = len - 1; i >= 0; i--) {
            int cmp = Integer.compareUnsigned(x[xOff + i], y[yOff + i]);
            if (cmp != 0) {
                return cmp > 0;
            }
        }
        return true;
    }

    // zz = x * y, 2 * len words; zz must not overlap x or y.
    static void mul(int len, int[] x, int[] y, int[] zz) {
        Arrays.fill(zz, 0, len << 1, 0);
        for (int i = 0; i < len; i++) {
            zz[i + len] = mulWordAddTo(len, x[i], y, 0, zz, i);
        }
    }

    // z += c + 2^32
    public static int add33To(int len, int c, int[] z) {
        return addAt(len, (c & M) + (1L << 32), z, 0, 0);
    }

    // z -= c + 2^32
    public static int sub33From(int len, int c, int[] z) {
        return subAt(len, (c & M) + (1L << 32), z, 0);
    }

    public static int incAt(int len, int[] z, int zOff, int zPos) {
        return addAt(len, 1, z, zOff, zPos);
    }

    public static int incAt(int len, int[] z, int zPos) {
        return addAt(len, 1, z, 0, zPos);
    }

    public static int decAt(int len, int[] z, int zPos) {
        return subAt(len, 1, z, zPos);
    }

    public static boolean gte(int len, int[] x, int[] y) {
        return gte(len, x, 0, y, 0);
    }

    public static int addTo(int len, int[] x, int[] z) {
        return add(len, x, 0, z, 0, 0, z, 0);
    }

    public static int addTo(int len, int[] x, int xOff, int[] z, int zOff) {
        return add(len, x, xOff, z, zOff, 0, z, zOff);
    }

    public static int subFrom(int len, int[] x, int xOff, int[] z, int zOff) {
        return sub(len, z, zOff, x, xOff, z, zOff);
    }

    public static int sub(int len, int[] x, int[] y, int[] z) {
        return sub(len, x, 0, y, 0, z, 0);
    }

    public static int add(int len, int[] x, int[] y, int[] z) {
        return add(len, x, 0, y, 0, 0, z, 0);
    }

    public static boolean eq(int len, int[] x, int[] y) {
        return Arrays.equals(x, 0, len, y, 0, len);
    }

    public static int inc(int len, int[] z) {
        return addAt(len, 1, z, 0, 0);
    }

    public static int inc(int len, int[] x, int[] z) {
        System.arraycopy(x, 0, z, 0, len);
        return addAt(len, 1, z, 0, 0);
    }

    public static int addWordTo(int len, int w, int[] z) {
        return addAt(len, w & M, z, 0, 0);
    }

    public static int addWordAt(int len, int w, int[] z, int zPos) {
        return addAt(len, w & M, z, 0, zPos);
    }

    // z = x << 1 with bit c shifted in; returns the bit shifted out.
    public static int shiftUpBit(int len, int[] x, int c, int[] z) {
        for (int i = 0; i < len; i++) {
            int next = x[i];
            z[i] = next << 1 | c;
            c = next >>> 31;
        }
        return c;
    }

    // 1 when x < y, else 0.
    public static int lessThan(int len, int[] x, int[] y) {
        return gte(len, x, 0, y, 0) ? 0 : 1;
    }

    // z += w * x; returns the carry word.
    public static int mulWordAddTo(int len, int w, int[] x, int xOff, int[] z, int zOff) {
        long wv = w & M;
        long c = 0;
        for (int i = 0; i < len; i++) {
            c += wv * (x[xOff + i] & M) + (z[zOff + i] & M);
            z[zOff + i] = (int) c;
            c >>>= 32;
        }
        return (int) c;
    }
}
