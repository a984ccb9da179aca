// Stand-in for BouncyCastle's word multiply-add helper (a * b + c + d on 64-bit words).
package bignum;

public final class WordArith {
    private WordArith() {
    }

    public static long mulAdd(long a, long b, long c, long d) {
        return a * b + c + d;
    }
}
