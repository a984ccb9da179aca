/*
 * Checks fixed-size word-array arithmetic in FileAppUtils, AppUtils, Field521 and MiscUtils
 * against BigInteger results for four prime moduli and for polynomials over GF(2) reduced by a
 * degree-113 trinomial. Helpers convert little-endian 32-bit or 64-bit word arrays to and from
 * BigInteger. samples supplies the same inputs on every run. Each test loops over input pairs,
 * calls a routine into a shared output array r and compares the result before the next call
 * overwrites it.
 */
package app;

import static java.math.BigInteger.ONE;
import static java.math.BigInteger.TWO;
import static java.math.BigInteger.ZERO;
import static java.math.BigInteger.valueOf;
import static org.junit.Assert.assertEquals;

import app.files.util.FileAppUtils;
import app.util.AppUtils;
import app.util2.MiscUtils;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import org.junit.Test;

import sftp.io.Field521;

public class FieldArithmeticTest {
    private static BigInteger pow2(int n) {
        return ONE.shiftLeft(n);
    }

    /**
     * Word 0 is least significant, and the 0xffffffffL mask makes negative ints count as unsigned,
     * so {1, -1} reads as 0xffffffff00000001.
     */
    private static BigInteger big(int[] w) {
        BigInteger v = ZERO;
        for (int i = w.length - 1; i >= 0; i--) {
            v = v.shiftLeft(32).or(valueOf(w[i] & 0xffffffffL));
        }
        return v;
    }

    /**
     * intValue keeps the low 32 bits of each shift, so bits above 32*n are silently dropped rather
     * than rejected.
     */
    private static int[] words(BigInteger v, int n) {
        int[] w = new int[n];
        for (int i = 0; i < n; i++) {
            w[i] = v.shiftRight(32 * i).intValue();
        }
        return w;
    }

    /**
     * Only the first n longs are read, which lets an 8-long array be compared as its low 4;
     * toUnsignedString keeps a set top bit from turning the value negative.
     */
    private static BigInteger big(long[] w, int n) {
        BigInteger v = ZERO;
        for (int i = n - 1; i >= 0; i--) {
            v = v.shiftLeft(64).or(new BigInteger(Long.toUnsignedString(w[i])));
        }
        return v;
    }

    private static long[] longs(BigInteger v, int n) {
        long[] w = new long[n];
        for (int i = 0; i < n; i++) {
            w[i] = v.shiftRight(64 * i).longValue();
        }
        return w;
    }

    // Values below m, some right next to it
    private static List<BigInteger> samples(BigInteger m) {
        // Seeding by bit length makes the inputs repeatable and distinct per modulus: seven fixed
        // edge values (0, 1, 2, m-1, m-2, m-2^32 and 2^(bitLength-9)) plus five random values
        // reduced mod m, 12 in all, so each inner loop runs 144 pairs.
        Random random = new Random(m.bitLength());
        List<BigInteger> list = new ArrayList<>(Arrays.asList(ZERO, ONE, TWO,
                m.subtract(ONE), m.subtract(TWO), m.subtract(pow2(32)), pow2(m.bitLength() - 9)));
        for (int i = 0; i < 5; i++) {
            list.add(new BigInteger(m.bitLength(), random).mod(m));
        }
        return list;
    }

    private static void is(String what, BigInteger expected, int[] actual) {
        assertEquals(what, expected, big(actual));
    }

    @Test
    public void p160FieldMatchesBigInteger() {
        // pp = p^2 is the modulus that the double-width addExtended result is checked against.
        BigInteger p = pow2(160).subtract(pow2(32)).subtract(valueOf(21389));
        BigInteger pp = p.multiply(p);
        int[] r = new int[5];
        for (BigInteger x : samples(p)) {
            int[] xw = words(x, 5);
            for (BigInteger y : samples(p)) {
                int[] yw = words(y, 5);
                FileAppUtils.add(xw, yw, r);
                is("add", x.add(y).mod(p), r);
                FileAppUtils.subtract(xw, yw, r);
                is("subtract", x.subtract(y).mod(p), r);
                FileAppUtils.multiply(xw, yw, r);
                is("multiply", x.multiply(y).mod(p), r);
                // wide = x*2^160 + y fills 10 words with both halves below p, the shape of an
                // unreduced product.
                BigInteger wide = x.shiftLeft(160).add(y);
                FileAppUtils.reduceLimbs(words(wide, 10), r);
                is("reduceLimbs", wide.mod(p), r);
                // a = p^2-1-x, so a + x*y = p^2-1 + x*(y-1) reaches or passes p^2 whenever x >= 1
                // and y >= 2; for x=1, y=2 the sum is exactly p^2 and the expected result is 0.
                BigInteger a = pp.subtract(ONE).subtract(x);
                int[] e = new int[10];
                FileAppUtils.addExtended(words(a, 10), words(x.multiply(y), 10), e);
                is("addExtended", a.add(x.multiply(y)).mod(pp), e);
            }
            FileAppUtils.twice(xw, r);
            is("twice", x.shiftLeft(1).mod(p), r);
            FileAppUtils.reduceModOrder(xw, r);
            // reduceModOrder is held to give p-x, and 0 for x=0.
            is("reduceModOrder", x.negate().mod(p), r);
            FileAppUtils.square(xw, r);
            is("square", x.pow(2).mod(p), r);
            // Three successive squarings give x^(2^3) = x^8.
            FileAppUtils.squareN(xw, 3, r);
            is("squareN", x.pow(8).mod(p), r);
            // overflow is a word above bit 160; -1 is read through the mask as 0xffffffff. words
            // keeps only the low 160 bits of x+p, and the expectation is built from that same
            // truncated value.
            for (int overflow : new int[] {0, 5, -1}) {
                r = words(x.add(p), 5);
                BigInteger before = big(r);
                FileAppUtils.reduce32(overflow, r);
                is("reduce32", before.add(valueOf(overflow & 0xffffffffL).shiftLeft(160)).mod(p), r);
            }
            // zeroMask must return -1 (all bits set) for zero and 0 for every other sample.
            assertEquals(x.signum() == 0 ? -1 : 0, FileAppUtils.zeroMask(xw));
        }
        // All ones is not below p, zero is rejected too, so the third draw is taken.
        SecureRandom scripted = new SecureRandom() {
            // calls counts nextBytes invocations and picks the pattern for each draw.
            int calls;

            @Override
            public void nextBytes(byte[] bytes) {
                for (int i = 0; i < bytes.length; i++) {
                    // First draw fills 0xff bytes, second draw zeros, third draw bytes 1, 2, 3 and
                    // so on; the expected value puts byte 1 in the least significant position.
                    bytes[i] = (byte) (calls == 0 ? -1 : calls == 1 ? 0 : i + 1);
                }
                calls++;
            }
        };
        FileAppUtils.randomNonZero(scripted, r);
        is("randomNonZero", new BigInteger("14131211100f0e0d0c0b0a090807060504030201", 16), r);
    }

    @Test
    public void secp256k1FieldMatchesBigInteger() {
        // p = 2^256-2^32-977 fits exactly in 8 words.
        BigInteger p = pow2(256).subtract(pow2(32)).subtract(valueOf(977));
        int[] r = new int[8];
        for (BigInteger x : samples(p)) {
            int[] xw = words(x, 8);
            for (BigInteger y : samples(p)) {
                int[] yw = words(y, 8);
                AppUtils.multiplyMod(xw, yw, r);
                is("multiplyMod", x.multiply(y).mod(p), r);
                // modAddReduce is held to x-y mod p, not a sum.
                AppUtils.modAddReduce(xw, yw, r);
                is("modAddReduce", x.subtract(y).mod(p), r);
                BigInteger wide = x.shiftLeft(256).add(y);
                AppUtils.modReduce(words(wide, 16), r);
                is("modReduce", wide.mod(p), r);
            }
            AppUtils.square(xw, r);
            is("square", x.pow(2).mod(p), r);
            AppUtils.squareTimes(xw, 3, r);
            is("squareTimes", x.pow(8).mod(p), r);
            for (int small : new int[] {0, 5, -1}) {
                // Eight words keep only the low 256 bits of x+p, and small then adds a multiple of
                // 2^256.
                r = words(x.add(p), 8);
                BigInteger before = big(r);
                AppUtils.addSmall(small, r);
                is("addSmall", before.add(valueOf(small & 0xffffffffL).shiftLeft(256)).mod(p), r);
            }
            assertEquals(x.signum() == 0 ? -1 : 0, AppUtils.isZeroMask(xw));
        }
    }

    @Test
    public void p521FieldMatchesBigInteger() {
        // p = 2^521-1 in 17 words (544 bits) leaves 23 spare bits at the top of word 16.
        BigInteger p = pow2(521).subtract(ONE);
        int[] r = new int[17];
        for (BigInteger x : samples(p)) {
            int[] xw = words(x, 17);
            for (BigInteger y : samples(p)) {
                int[] yw = words(y, 17);
                Field521.multiply(xw, yw, r);
                is("multiply", x.multiply(y).mod(p), r);
                Field521.add(xw, yw, r);
                is("add", x.add(y).mod(p), r);
                Field521.subtract(xw, yw, r);
                is("subtract", x.subtract(y).mod(p), r);
                // wide = x*2^521 + y needs 1042 bits, inside 33 words.
                BigInteger wide = x.shiftLeft(521).add(y);
                Field521.reduce(words(wide, 33), r);
                is("reduce", wide.mod(p), r);
            }
            // square writes the full 33-word product, so it is compared with x^2 without any
            // reduction.
            int[] zz = new int[33];
            Field521.square(xw, zz);
            is("square", x.pow(2), zz);
            Field521.squareReduced(xw, r);
            is("squareReduced", x.pow(2).mod(p), r);
            // Bits above 2^521 in word 16
            r = xw.clone();
            // 0xfffffe00 sets bits 9..31 of word 16, that is bits 521..543, pushing the value
            // above p while leaving bits 512..520 as they were.
            r[16] |= 0xfffffe00;
            BigInteger unreduced = big(r);
            Field521.normalize(r);
            is("normalize", unreduced.mod(p), r);
            assertEquals(x.signum() == 0 ? -1 : 0, Field521.isZero(xw));
        }
    }

    @Test
    public void p224FieldMatchesBigInteger() {
        // p = 2^224-2^96+1 fits in 7 words.
        BigInteger p = pow2(224).subtract(pow2(96)).add(ONE);
        int[] r = new int[7];
        for (BigInteger x : samples(p)) {
            int[] xw = words(x, 7);
            for (BigInteger y : samples(p)) {
                int[] yw = words(y, 7);
                MiscUtils.addMod(xw, yw, r);
                is("addMod", x.add(y).mod(p), r);
                MiscUtils.incrementMod(xw, yw, r);
                is("incrementMod", x.subtract(y).mod(p), r);
                BigInteger wide = x.shiftLeft(224).add(y);
                MiscUtils.reduceWide(words(wide, 14), r);
                is("reduceWide", wide.mod(p), r);
                // r starts as a copy of x and is also the output, so multiplyMod is checked with
                // its result overwriting its first input.
                r = xw.clone();
                MiscUtils.multiplyMod(r, yw, r);
                is("multiplyMod", x.multiply(y).mod(p), r);
            }
            MiscUtils.normalizeField(xw, r);
            is("normalizeField", x.shiftLeft(1).mod(p), r);
            MiscUtils.normalizeMod(xw, r);
            is("normalizeMod", x.add(ONE).mod(p), r);
            MiscUtils.negateMod(xw, r);
            is("negateMod", x.negate().mod(p), r);
            MiscUtils.squareMod(xw, r);
            is("squareMod", x.pow(2).mod(p), r);
            for (int small : new int[] {0, 5, -1}) {
                r = words(x.add(p), 7);
                BigInteger before = big(r);
                MiscUtils.subtractSmall(small, r);
                is("subtractSmall", before.add(valueOf(small & 0xffffffffL).shiftLeft(224)).mod(p), r);
            }
            // high lies between p and p+2^96-2 = 2^224-1, so it fits in 7 words and one
            // subtraction of p is expected; x=0 gives high = p and an expected 0.
            BigInteger high = p.add(x.mod(pow2(96).subtract(ONE)));
            r = words(high, 7);
            MiscUtils.decrementMod(r);
            is("decrementMod", high.subtract(p), r);
            assertEquals(x.signum() == 0 ? -1 : 0, MiscUtils.isZero(xw));
        }
    }

    /**
     * Carry-less product: shifted copies of y are XORed instead of added, so clmul(3, 3) = 3 xor 6
     * = 5.
     */
    private static BigInteger clmul(BigInteger x, BigInteger y) {
        BigInteger z = ZERO;
        for (int i = 0; i < x.bitLength(); i++) {
            if (x.testBit(i)) {
                z = z.xor(y.shiftLeft(i));
            }
        }
        return z;
    }

    /**
     * f has bit length 114, so shifting it by bitLength-114 lines its top bit up with x's and the
     * XOR clears it; the loop stops once the degree is below 113.
     */
    private static BigInteger polyMod(BigInteger x) {
        BigInteger f = pow2(113).or(pow2(9)).or(ONE);
        while (x.bitLength() > 113) {
            x = x.xor(f.shiftLeft(x.bitLength() - 114));
        }
        return x;
    }

    @Test
    public void binaryField113MatchesPolynomialArithmetic() {
        // Values below 2^113 fit in two longs.
        List<BigInteger> values = samples(pow2(113));
        long[] z = new long[2];
        for (BigInteger x : values) {
            long[] xw = longs(x, 2);
            for (BigInteger y : values) {
                long[] yw = longs(y, 2);
                BigInteger product = clmul(x, y);
                MiscUtils.multiplyReduce(xw, yw, z);
                assertEquals("multiplyReduce", polyMod(product), big(z, 2));
                // The product of two values below 2^113 is under 226 bits, so only the first 4 of
                // the 8 longs are compared.
                long[] wide = new long[8];
                MiscUtils.multiplyBinary(xw, yw, wide);
                assertEquals("multiplyBinary", product, big(wide, 4));
                // y is below 2^113, so OR with x shifted by 113 never overlaps and start holds
                // both inputs.
                BigInteger start = x.shiftLeft(113).or(y);
                long[] acc = longs(start, 4);
                MiscUtils.multiplyAccumulate(xw, yw, acc);
                assertEquals("multiplyAccumulate", start.xor(product), big(acc, 4));
                // These three calls are checked only together: after them acc must again equal
                // start xor product.
                MiscUtils.xorElements(wide, acc, acc);
                MiscUtils.xorInto(acc, wide, wide);
                MiscUtils.copyElement(wide, acc);
                assertEquals("xor, copyElement", start.xor(product), big(acc, 4));
            }
            MiscUtils.squareReduce(xw, z);
            assertEquals("squareReduce", polyMod(clmul(x, x)), big(z, 2));
            // Reference for squareNTimes: three rounds of carry-less square then reduce.
            BigInteger expected = x;
            for (int i = 0; i < 3; i++) {
                expected = polyMod(clmul(expected, expected));
            }
            // z is passed as both input and output, so squareNTimes is checked with its result
            // overwriting its input.
            z = xw.clone();
            MiscUtils.squareNTimes(z, 3, z);
            assertEquals("squareNTimes", expected, big(z, 2));
        }
    }
}
