// Stand-in for BouncyCastle's bit interleaving (spreading bits apart, as squaring over GF(2) needs).
package bits;

public final class Interleave {
    private Interleave() {
    }

    // Bit i of x[xOff..xOff+n) goes to bit 2i of zz[zOff..zOff+2n); the odd bits are zero.
    public static void expand(long[] x, int xOff, int n, long[] zz, int zOff) {
        for (int i = 0; i < n; i++) {
            long w = x[xOff + i];
            zz[zOff + 2 * i] = spread((int) w);
            zz[zOff + 2 * i + 1] = spread((int) (w >>> 32));
        }
    }

    private static long spread(int v) {
        long r = 0;
        for (int b = 0; b < 32; b++) {
            r |= (long) (v >>> b & 1) << (b << 1);
        }
        return r;
    }
}
