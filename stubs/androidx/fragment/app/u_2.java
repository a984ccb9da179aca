// Stand-in for BouncyCastle's Nat word routines under minified names.
package androidx.fragment.app;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

/**
 * Little-endian 32-bit word arithmetic. A carry is 0 or 1, a borrow 0 or -1.
 */
public final class u_2 {
    private static final long M = 0xffffffffL;

    private u_2() {
    }

    // z = x + y + cIn over len words; returns the carry.
    private static int add(int len, int[] x, int xOff, int[] y, int yOff, int cIn, int[] z, int zOff) {
        long c = cIn & M;
        for (int i = 0; i < len; i++) {
            c += (x[xOff + i] & M) + (y[yOff + i] & M);
            z[zOff + i] = (int) c;
            c >>>= 32;
        }
        return (int) c;
    }

    // z = x - y over len words; returns the borrow.
    private static int sub(int len, int[] x, int xOff, int[] y, int yOff, int[] z, int zOff) {
        long c = 0;
        for (int i = 0; i < len; i++) {
            c += (x[xOff + i] & M) - (y[yOff + i] & M);
            z[zOff + i] = (int) c;
            c >>= 32;
        }
        return (int) c;
    }

    // Adds the nonnegative w into z from word zPos up to word len - 1; returns the carry.
    private static int addAt(int len, long w, int[] z, int zOff, int zPos) {
        long c = w;
        for (int i = zPos; i < len && c != 0; i++) {
            c += z[zOff + i] & M;
            z[zOff + i] = (int) c;
            c >>>= 32;
        }
        return (int) c;
    }

    // Subtracts the nonnegative w from z from word zPos up to word len - 1; returns the borrow.
    private static int subAt(int len, long w, int[] z, int zPos) {
        long c = -w;
        for (int i = zPos; i < len && c != 0; i++) {
            c += z[i] & M;
            z[i] = (int) c;
            c >>= 32;
        }
        return (int) c;
    }

    private static boolean gte(int len, int[] x, int xOff, int[] y, int yOff) {
        for (int i = len - 1; i >= 0; i--) {
            int cmp = Integer.compareUnsigned(x[xOff + i], y[yOff + i]);
            if (cmp != 0) {
                return cmp > 0;
            }
        }
        return true;
    }

    // zz = x * y, 2 * len words; zz must not overlap x or y.
    private static void mul(int len, int[] x, int[] y, int[] zz) {
        Arrays.fill(zz, 0, len << 1, 0);
        for (int i = 0; i < len; i++) {
            zz[i + len] = V2(len, x[i], y, 0, zz, i);
        }
    }

    // 5 words

    public static int L(int[] x, int[] y, int[] z) {
        return add(5, x, 0, y, 0, 0, z, 0);
    }

    public static int D3(int[] x, int[] y, int[] z) {
        return sub(5, x, 0, y, 0, z, 0);
    }

    public static boolean I1(int[] x, int[] y) {
        return gte(5, x, 0, y, 0);
    }

    public static void K2(int[] x, int[] y, int[] zz) {
        mul(5, x, y, zz);
    }

    public static void t3(int[] x, int[] zz) {
        mul(5, x, x, zz);
    }

    public static int R2(int[] xx, int[] yy, int[] zz) {
        return add(10, xx, 0, yy, 0, 0, zz, 0);
    }

    // 7 words

    public static int P(int[] x, int[] y, int[] z) {
        return add(7, x, 0, y, 0, 0, z, 0);
    }

    public static int G3(int[] x, int[] y, int[] z) {
        return sub(7, x, 0, y, 0, z, 0);
    }

    public static boolean K1(int[] x, int[] y) {
        return gte(7, x, 0, y, 0);
    }

    public static void M2(int[] x, int[] y, int[] zz) {
        mul(7, x, y, zz);
    }

    public static void v3(int[] x, int[] zz) {
        mul(7, x, x, zz);
    }

    // 8 words

    public static int H3(int[] x, int[] y, int[] z) {
        return sub(8, x, 0, y, 0, z, 0);
    }

    public static boolean L1(int[] x, int[] y) {
        return gte(8, x, 0, y, 0);
    }

    public static void N2(int[] x, int[] y, int[] zz) {
        mul(8, x, y, zz);
    }

    public static void w3(int[] x, int[] zz) {
        mul(8, x, x, zz);
    }

    // u and v both receive u + v.
    public static int j0(int[] u, int uOff, int[] v, int vOff) {
        long c = 0;
        for (int i = 0; i < 8; i++) {
            c += (u[uOff + i] & M) + (v[vOff + i] & M);
            u[uOff + i] = (int) c;
            v[vOff + i] = (int) c;
            c >>>= 32;
        }
        return (int) c;
    }

    public static int g0(int[] x, int xOff, int[] z, int zOff, int cIn) {
        return add(8, x, xOff, z, zOff, cIn, z, zOff);
    }

    // z = |x - y|; true when x >= y.
    public static boolean e1(int[] x, int xOff, int[] y, int yOff, int[] z, int zOff) {
        boolean pos = gte(8, x, xOff, y, yOff);
        if (pos) {
            sub(8, x, xOff, y, yOff, z, zOff);
        } else {
            sub(8, y, yOff, x, xOff, z, zOff);
        }
        return pos;
    }

    // Any length

    // z += c + 2^32
    public static int S(int len, int c, int[] z) {
        return addAt(len, (c & M) + (1L << 32), z, 0, 0);
    }

    // z -= c + 2^32
    public static int I3(int len, int c, int[] z) {
        return subAt(len, (c & M) + (1L << 32), z, 0);
    }

    public static int Q1(int len, int[] z, int zOff, int zPos) {
        return addAt(len, 1, z, zOff, zPos);
    }

    public static int P1(int len, int[] z, int zPos) {
        return addAt(len, 1, z, 0, zPos);
    }

    public static int S0(int len, int[] z, int zPos) {
        return subAt(len, 1, z, zPos);
    }

    public static boolean G1(int len, int[] x, int[] y) {
        return gte(len, x, 0, y, 0);
    }

    public static int e0(int len, int[] x, int[] z) {
        return add(len, x, 0, z, 0, 0, z, 0);
    }

    public static int c0(int len, int[] x, int xOff, int[] z, int zOff) {
        return add(len, x, xOff, z, zOff, 0, z, zOff);
    }

    public static int J3(int len, int[] x, int xOff, int[] z, int zOff) {
        return sub(len, z, zOff, x, xOff, z, zOff);
    }

    public static int y3(int len, int[] x, int[] y, int[] z) {
        return sub(len, x, 0, y, 0, z, 0);
    }

    public static int D(int len, int[] x, int[] y, int[] z) {
        return add(len, x, 0, y, 0, 0, z, 0);
    }

    public static boolean m1(int len, int[] x, int[] y) {
        return Arrays.equals(x, 0, len, y, 0, len);
    }

    public static int N1(int len, int[] z) {
        return addAt(len, 1, z, 0, 0);
    }

    public static int O1(int len, int[] x, int[] z) {
        System.arraycopy(x, 0, z, 0, len);
        return addAt(len, 1, z, 0, 0);
    }

    public static int l0(int len, int w, int[] z) {
        return addAt(len, w & M, z, 0, 0);
    }

    public static int k0(int len, int w, int[] z, int zPos) {
        return addAt(len, w & M, z, 0, zPos);
    }

    // z = x << 1 with bit c shifted in; returns the bit shifted out.
    public static int m3(int len, int[] x, int c, int[] z) {
        for (int i = 0; i < len; i++) {
            int next = x[i];
            z[i] = next << 1 | c;
            c = next >>> 31;
        }
        return c;
    }

    // 1 when x < y, else 0.
    public static int v2(int len, int[] x, int[] y) {
        return gte(len, x, 0, y, 0) ? 0 : 1;
    }

    // z += w * x; returns the carry word.
    public static int V2(int len, int w, int[] x, int xOff, int[] z, int zOff) {
        long wv = w & M;
        long c = 0;
        for (int i = 0; i < len; i++) {
            c += wv * (x[xOff + i] & M) + (z[zOff + i] & M);
            z[zOff + i] = (int) c;
            c >>>= 32;
        }
        return (int) c;
    }

    public static void x2(byte[] bs, int bOff, int[] ns, int nOff, int count) {
        ByteBuffer.wrap(bs, bOff, count << 2).order(ByteOrder.LITTLE_ENDIAN).asIntBuffer().get(ns, nOff, count);
    }
}
