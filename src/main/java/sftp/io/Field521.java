/*
 * Does arithmetic modulo 2^521 − 1 on 17-word values, and separately finds one metadata entry in a
 * tagged binary table and hands it to MetadataTable. multiply and squareReduced first build a
 * 33-word product: the low and high 256-bit halves are multiplied or squared, joined by the
 * Karatsuba identity, and then the word-16 terms are added. reduce then folds the bits above 521
 * back onto the low part. add, subtract and normalize work on the 17-word form directly, and add
 * and normalize use one correction against P521Limbs to bring a result at or past the modulus back
 * below it. The sizing of the top-word products assumes word 16 is at most 511 on input.
 */
package sftp.io;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import bignum.Nat;
import bignum.Nat256;
import bignum.WordArith;
import emoji.MetadataTable;
import wear.android.files.R;

/**
 * Arithmetic on 17-word values, word 0 lowest, where word 16 holds only nine bits once reduced;
 * results are kept below the value in P521Limbs.
 */
public class Field521 {
    public static final int[] SelectableItemAttrs = {16843534, R.attr.selectableItemBackground};
    public static final int[] CheckBoxPreferenceAttrs = {16843247, 16843248, 16843249, R.attr.disableDependentsState, R.attr.summaryOff, R.attr.summaryOn};
    public static final int[] DialogPreferenceAttrs = {16843250, 16843251, 16843252, 16843253, 16843254, 16843255, R.attr.dialogIcon, R.attr.dialogLayout, R.attr.dialogMessage, R.attr.dialogTitle, R.attr.negativeButtonText, R.attr.positiveButtonText};
    public static final int[] MessagePaddingAttrs = {R.attr.pref_disableMessagePaddingFix, R.attr.useSimpleSummaryProvider};
    public static final int[] ListPreferenceAttrs = {16842930, 16843256, R.attr.entries, R.attr.entryValues, R.attr.useSimpleSummaryProvider};
    public static final int[] ListPreferenceBaseAttrs = {16842930, 16843256, R.attr.entries, R.attr.entryValues};
    public static final int[] PreferenceAttrs = {16842754, 16842765, 16842766, 16842994, 16843233, 16843238, 16843240, 16843241, 16843242, 16843243, 16843244, 16843245, 16843246, 16843491, 16844124, 16844129, R.attr.allowDividerAbove, R.attr.allowDividerBelow, R.attr.defaultValue, R.attr.dependency, R.attr.enableCopying, R.attr.enabled, R.attr.fragment, R.attr.icon, R.attr.iconSpaceReserved, R.attr.isPreferenceVisible, R.attr.key, R.attr.layout, R.attr.order, R.attr.persistent, R.attr.selectable, R.attr.shouldDisableView, R.attr.singleLineTitle, R.attr.summary, R.attr.title, R.attr.widgetLayout};
    public static final int[] PreferenceGroupAttrs = {16842994, 16843049, 16843050, R.attr.allowDividerAfterLastItem};
    public static final int[] ExpandableGroupAttrs = {16843239, R.attr.initialExpandedChildrenCount, R.attr.orderingFromXml};
    public static final int[] PreferenceImageAttrs = {16843039, 16843040, R.attr.maxHeight, R.attr.maxWidth};
    public static final int[] SeekBarPreferenceAttrs = {16842994, 16843062, R.attr.adjustable, R.attr.min, R.attr.seekBarIncrement, R.attr.showSeekBarValue, R.attr.updatesContinuously};
    public static final int[] SwitchPreferenceAttrs = {16843247, 16843248, 16843249, 16843627, 16843628, R.attr.disableDependentsState, R.attr.summaryOff, R.attr.summaryOn, R.attr.switchTextOff, R.attr.switchTextOn};
    public static final int[] SwitchPreferenceCompatAttrs = {16843247, 16843248, 16843249, 16843627, 16843628, R.attr.disableDependentsState, R.attr.summaryOff, R.attr.summaryOn, R.attr.switchTextOff, R.attr.switchTextOn};
    /**
     * Sixteen all-ones words plus 511 in word 16 make 2^521 − 1. The checks compare the low 16
     * words against it only after finding the top word equal to 511.
     */
    public static final int[] P521Limbs = {-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, 511};

    /* Squares the 17-word value x into the 33-word product zz. */
    public static void square(int[] x, int[] zz) {
        // Square of the low eight words
        Nat256.square(x, zz);
        // The loop walks i from 7 down to 1 and writes the square of x[i + 8], halved, into zz[2i
        // + 16..2i + 17]. For example, i = 7 puts x[15]² into zz[30..31]. The low bit lost by
        // halving is carried in c into bit 31 of the next word down.
        long x8 = x[8] & 0xffffffffL;
        int i = 7;
        int j = 16;
        int c = 0;
        while (true) {
            int next = i - 1;
            long xi = x[i + 8] & 0xffffffffL;
            long p = xi * xi;
            j--;
            zz[16 + j] = c << 31 | (int) (p >>> 33);
            j--;
            zz[16 + j] = (int) (p >>> 1);
            c = (int) p;
            if (next <= 0) {
                // After x[9], the square of x[8] goes in unhalved at zz[16], with its bit 32 kept
                // for zz[17]. Each cross product x[k]·x[m] with 8 ≤ m < k ≤ 15 is then summed
                // column by column. Each finished word is shifted left one bit, taking the top bit
                // of the word below, which doubles the cross terms and undoes the halving. This
                // leaves the square of words 8..15 in zz[16..31].
                long sq8 = x8 * x8;
                zz[16] = (int) sq8;
                long x9 = x[9] & 0xffffffffL;
                long zz18 = zz[18] & 0xffffffffL;
                long p9x8 = x9 * x8 + (c << 31 & 0xffffffffL | sq8 >>> 33);
                int w17 = (int) p9x8;
                zz[17] = (int) (sq8 >>> 32) & 1 | w17 << 1;
                long x10 = x[10] & 0xffffffffL;
                long zz19 = zz[19] & 0xffffffffL;
                long zz20 = zz[20] & 0xffffffffL;
                long p10x8 = x10 * x8 + (zz18 + (p9x8 >>> 32));
                int w18 = (int) p10x8;
                zz[18] = w17 >>> 31 | w18 << 1;
                long p10x9 = WordArith.mulAdd(x10, x9, p10x8 >>> 32, zz19);
                long s20 = zz20 + (p10x9 >>> 32);
                long x11 = x[11] & 0xffffffffL;
                long s21 = (zz[21] & 0xffffffffL) + (s20 >>> 32);
                int zz22 = zz[22];
                long p11x8 = x11 * x8 + (p10x9 & 0xffffffffL);
                int w19 = (int) p11x8;
                zz[19] = w18 >>> 31 | w19 << 1;
                long p11x9 = WordArith.mulAdd(x11, x9, p11x8 >>> 32, s20 & 0xffffffffL);
                long p11x10 = WordArith.mulAdd(x11, x10, p11x9 >>> 32, s21 & 0xffffffffL);
                long s22 = (zz22 & 0xffffffffL) + (s21 >>> 32) + (p11x10 >>> 32);
                long x12 = x[12] & 0xffffffffL;
                long s23 = (zz[23] & 0xffffffffL) + (s22 >>> 32);
                long s24 = (zz[24] & 0xffffffffL) + (s23 >>> 32);
                long p12x8 = x12 * x8 + (p11x9 & 0xffffffffL);
                int w20 = (int) p12x8;
                zz[20] = w19 >>> 31 | w20 << 1;
                long p12x9 = WordArith.mulAdd(x12, x9, p12x8 >>> 32, p11x10 & 0xffffffffL);
                long p12x10 = WordArith.mulAdd(x12, x10, p12x9 >>> 32, s22 & 0xffffffffL);
                long p12x11 = WordArith.mulAdd(x12, x11, p12x10 >>> 32, s23 & 0xffffffffL);
                long t24 = s24 + (p12x11 >>> 32);
                long x13 = x[13] & 0xffffffffL;
                long s25 = (zz[25] & 0xffffffffL) + (t24 >>> 32);
                long s26 = (zz[26] & 0xffffffffL) + (s25 >>> 32);
                long p13x8 = x13 * x8 + (p12x9 & 0xffffffffL);
                int w21 = (int) p13x8;
                zz[21] = w20 >>> 31 | w21 << 1;
                long p13x9 = WordArith.mulAdd(x13, x9, p13x8 >>> 32, p12x10 & 0xffffffffL);
                long p13x10 = WordArith.mulAdd(x13, x10, p13x9 >>> 32, p12x11 & 0xffffffffL);
                long p13x11 = WordArith.mulAdd(x13, x11, p13x10 >>> 32, t24 & 0xffffffffL);
                long p13x12 = WordArith.mulAdd(x13, x12, p13x11 >>> 32, s25 & 0xffffffffL);
                long t26 = s26 + (p13x12 >>> 32);
                long x14 = x[14] & 0xffffffffL;
                long s27 = (zz[27] & 0xffffffffL) + (t26 >>> 32);
                long s28 = (zz[28] & 0xffffffffL) + (s27 >>> 32);
                long p14x8 = x14 * x8 + (p13x9 & 0xffffffffL);
                int w22 = (int) p14x8;
                zz[22] = w21 >>> 31 | w22 << 1;
                long p14x9 = WordArith.mulAdd(x14, x9, p14x8 >>> 32, p13x10 & 0xffffffffL);
                long p14x10 = WordArith.mulAdd(x14, x10, p14x9 >>> 32, p13x11 & 0xffffffffL);
                long p14x11 = WordArith.mulAdd(x14, x11, p14x10 >>> 32, p13x12 & 0xffffffffL);
                long p14x12 = WordArith.mulAdd(x14, x12, p14x11 >>> 32, t26 & 0xffffffffL);
                long p14x13 = WordArith.mulAdd(x14, x13, p14x12 >>> 32, s27 & 0xffffffffL);
                long t28 = s28 + (p14x13 >>> 32);
                long x15 = x[15] & 0xffffffffL;
                long s29 = (zz[29] & 0xffffffffL) + (t28 >>> 32);
                int zz30 = zz[30];
                long p15x8 = x8 * x15 + (p14x9 & 0xffffffffL);
                int w23 = (int) p15x8;
                zz[23] = w22 >>> 31 | w23 << 1;
                long p15x9 = WordArith.mulAdd(x15, x9, p15x8 >>> 32, p14x10 & 0xffffffffL);
                long p15x10 = WordArith.mulAdd(x15, x10, p15x9 >>> 32, p14x11 & 0xffffffffL);
                long p15x11 = WordArith.mulAdd(x15, x11, p15x10 >>> 32, p14x12 & 0xffffffffL);
                long p15x12 = WordArith.mulAdd(x15, x12, p15x11 >>> 32, p14x13 & 0xffffffffL);
                long p15x13 = WordArith.mulAdd(x15, x13, p15x12 >>> 32, t28 & 0xffffffffL);
                long p15x14 = WordArith.mulAdd(x15, x14, p15x13 >>> 32, s29 & 0xffffffffL);
                long s30 = (zz30 & 0xffffffffL) + (s29 >>> 32) + (p15x14 >>> 32);
                int w24 = (int) p15x9;
                zz[24] = w23 >>> 31 | w24 << 1;
                int w25 = (int) p15x10;
                zz[25] = w24 >>> 31 | w25 << 1;
                int w26 = (int) p15x11;
                zz[26] = w25 >>> 31 | w26 << 1;
                int w27 = (int) p15x12;
                zz[27] = w26 >>> 31 | w27 << 1;
                int w28 = (int) p15x13;
                zz[28] = w27 >>> 31 | w28 << 1;
                int w29 = (int) p15x14;
                zz[29] = w28 >>> 31 | w29 << 1;
                int w30 = (int) s30;
                zz[30] = w29 >>> 31 | w30 << 1;
                // Addition binds before the shift, so the last carry of s30 joins zz[31] before it
                // is doubled.
                zz[31] = w30 >>> 31 | zz[31] + (int) (s30 >>> 32) << 1;
                // Combine the halves with the square of their difference
                int c16 = Nat256.addToEachOther(zz, 8, zz, 16);
                // Call the low and high 256-bit halves of words 0..15 L and H, so zz holds L² and
                // H². These adds place L² + H² in the middle words. Subtracting (H − L)² below
                // then leaves 2·L·H there, because L² + H² − (H − L)² = 2·L·H.
                int c24 = Nat256.addTo(zz, 24, zz, 16, Nat256.addTo(zz, 0, zz, 8, 0) + c16) + c16;
                int[] diff = new int[8];
                Nat256.diff(x, 8, x, 0, diff, 0);
                int[] diffSquared = new int[16];
                Nat256.square(diff, diffSquared);
                // The carries from the middle adds and the result of the subtraction are summed
                // and propagated from word 24 upward.
                Nat.addWordAt(32, Nat.subFrom(16, diffSquared, 0, zz, 8) + c24, zz, 24);
                int x16 = x[16];
                // Word 16 enters last. Since x² = L'² + 2·x16·L'·2^512 + x16²·2^1024, 2·x16 times
                // words 0..15 is added at word 16, and x16² plus that carry fills word 32. With
                // x16 at most 511, x16² is at most 261121 and fits in an int.
                zz[32] = x16 * x16 + Nat.mulWordAddTo(16, x16 << 1, x, 0, zz, 16);
                return;
            }
            i = next;
        }
    }

    /* Multiplies x by y and reduces the product into r. */
    public static void multiply(int[] x, int[] y, int[] r) {
        // tt holds the full 1056-bit product until reduce folds it.
        int[] tt = new int[33];
        // Product of the low eight words
        Nat256.mul(x, y, tt);
        // The high halves x[8..15] and y[8..15] are multiplied schoolbook into tt[16..31]. Row 0
        // writes x[8] times each y word into tt[16..24], and each row i adds x[i + 8]·y at offset
        // 16 + i, with the top carry landing in tt[off + 8].
        long y8 = y[8] & 0xffffffffL;
        long y9 = y[9] & 0xffffffffL;
        long y10 = y[10] & 0xffffffffL;
        long y11 = y[11] & 0xffffffffL;
        long y12 = y[12] & 0xffffffffL;
        long y13 = y[13] & 0xffffffffL;
        long y14 = y[14] & 0xffffffffL;
        long y15 = y[15] & 0xffffffffL;
        long x8 = x[8] & 0xffffffffL;
        long c = 0L;
        long s = x8 * y8;
        tt[16] = (int) s;
        s = x8 * y9 + (s >>> 32);
        tt[17] = (int) s;
        s = x8 * y10 + (s >>> 32);
        tt[18] = (int) s;
        s = x8 * y11 + (s >>> 32);
        tt[19] = (int) s;
        s = x8 * y12 + (s >>> 32);
        tt[20] = (int) s;
        s = x8 * y13 + (s >>> 32);
        tt[21] = (int) s;
        s = x8 * y14 + (s >>> 32);
        tt[22] = (int) s;
        s = x8 * y15 + (s >>> 32);
        tt[23] = (int) s;
        tt[24] = (int) (s >>> 32);
        int off = 16;
        for (int i = 1; i < 8; i++) {
            off++;
            long xi = x[i + 8] & 0xffffffffL;
            long t = xi * y8 + (tt[off] & 0xffffffffL);
            tt[off] = (int) t;
            t = xi * y9 + (tt[off + 1] & 0xffffffffL) + (t >>> 32);
            tt[off + 1] = (int) t;
            t = xi * y10 + (tt[off + 2] & 0xffffffffL) + (t >>> 32);
            tt[off + 2] = (int) t;
            t = xi * y11 + (tt[off + 3] & 0xffffffffL) + (t >>> 32);
            tt[off + 3] = (int) t;
            t = xi * y12 + (tt[off + 4] & 0xffffffffL) + (t >>> 32);
            tt[off + 4] = (int) t;
            t = xi * y13 + (tt[off + 5] & 0xffffffffL) + (t >>> 32);
            tt[off + 5] = (int) t;
            t = xi * y14 + (tt[off + 6] & 0xffffffffL) + (t >>> 32);
            tt[off + 6] = (int) t;
            t = xi * y15 + (tt[off + 7] & 0xffffffffL) + (t >>> 32);
            tt[off + 7] = (int) t;
            tt[off + 8] = (int) (t >>> 32);
        }
        // Combine the halves with the product of their differences
        int c16 = Nat256.addToEachOther(tt, 8, tt, 16);
        int i = 0;
        int c24 = Nat256.addTo(tt, 24, tt, 16, Nat256.addTo(tt, 0, tt, 8, 0) + c16) + c16;
        int[] dx = new int[8];
        int[] dy = new int[8];
        // The middle term uses Lx·Hy + Hx·Ly = Lx·Ly + Hx·Hy − (Hx − Lx)(Hy − Ly). The two diff
        // calls give magnitudes. When the values they return differ, the product of differences is
        // negative, so its magnitude is added instead of subtracted.
        int negative = Nat256.diff(x, 8, x, 0, dx, 0) != Nat256.diff(y, 8, y, 0, dy, 0) ? 1 : 0;
        int[] dd = new int[16];
        Nat256.mul(dx, dy, dd);
        Nat.addWordAt(32, c24 + (negative != 0 ? Nat.addTo(16, dd, 0, tt, 8) : Nat.subFrom(16, dd, 0, tt, 8)), tt, 24);
        // Cross terms of the top words
        int x16 = x[16];
        int y16 = y[16];
        long xTop = x16 & 0xffffffffL;
        long yTop = y16 & 0xffffffffL;
        // Adds x16·y[i] + x[i]·y16 into tt[16 + i] for i from 0 to 15. For top words below 512,
        // each term is under 2^41, so the sum with a word and the carry fits in a long, and c
        // passes the upper bits to the next word.
        do {
            long p = (y[i] & 0xffffffffL) * xTop;
            long sum = (x[i] & 0xffffffffL) * yTop + p;
            int k = 16 + i;
            long t = sum + (tt[k] & 0xffffffffL) + c;
            tt[k] = (int) t;
            c = t >>> 32;
        } while (++i < 16);
        // x16·y16 plus the final carry forms word 32, the 2^1024 term.
        tt[32] = x16 * y16 + (int) c;
        reduce(tt, r);
    }

    /**
     * Works on a duplicate so the caller's buffer keeps its position and order. The header has a
     * 16-bit table count after 4 bytes, and counts above 100 are rejected. It is followed by
     * 16-byte records: tag, a skipped word, offset, and a skipped word.
     */
    public static MetadataTable readMetadata(ByteBuffer buffer) throws IOException {
        ByteBuffer buf = buffer.duplicate();
        buf.order(ByteOrder.BIG_ENDIAN);
        ((Buffer) buf).position(buf.position() + 4);
        int tableCount = buf.getShort() & 0xffff;
        if (tableCount > 100) {
            throw new IOException("Cannot read metadata.");
        }
        ((Buffer) buf).position(buf.position() + 6);
        int entry = 0;
        int table = 0;
        long metaOffset;
        while (true) {
            if (table >= tableCount) {
                // A metaOffset of −1 marks that no record matched. A real offset is read as
                // unsigned 32 bits into a long, so it can never be −1.
                metaOffset = -1L;
                break;
            }
            int tag = buf.getInt();
            ((Buffer) buf).position(buf.position() + 4);
            metaOffset = buf.getInt() & 0xffffffffL;
            ((Buffer) buf).position(buf.position() + 4);
            // 'meta' table tag
            if (1835365473 == tag) {
                break;
            }
            table++;
        }
        if (metaOffset != -1L) {
            // Offsets are treated as absolute positions in the buffer. Skipping by the difference
            // lands on metaOffset, and 12 more bytes reach the entry count.
            int skip = (int) (metaOffset - buf.position());
            ((Buffer) buf).position(buf.position() + skip);
            ((Buffer) buf).position(buf.position() + 12);
            long entryCount = buf.getInt() & 0xffffffffL;
            // Each entry is 12 bytes: tag, data offset from the table start, and a skipped word. A
            // count of zero falls through to the exception.
            while (entry < entryCount) {
                int tag = buf.getInt();
                long dataOffset = buf.getInt() & 0xffffffffL;
                buf.getInt();
                // Only the 'Emji' and 'emji' entries are read
                if (1164798569 != tag && 1701669481 != tag) {
                    entry++;
                    continue;
                }
                ((Buffer) buf).position((int) (dataOffset + metaOffset));
                MetadataTable metadata = new MetadataTable();
                buf.order(ByteOrder.LITTLE_ENDIAN);
                int rootOffset = buf.getInt(buf.position());
                metadata.init(buf.position() + rootOffset, buf);
                return metadata;
            }
        }
        // Reached when no table record matched or the table has no matching entry.
        throw new IOException("Cannot read metadata.");
    }

    /* Reduces the 33-word value xx into the 17-word result z. */
    public static void reduce(int[] xx, int[] z) {
        // Because 2^521 ≡ 1 modulo 2^521 − 1, xx is split at bit 521 and the two parts are added.
        // The loop shifts words 16..32 right by nine bits into z[0..15]. A shift by −9 is a shift
        // by 23 in Java, so z[15] gets the low nine bits of xx[32] on top of xx[31] >>> 9.
        int xx32;
        int prev = xx32 = xx[32];
        int i = 16;
        while (--i >= 0) {
            int next = xx[16 + i];
            z[i + 0] = prev << -9 | next >>> 9;
            prev = next;
        }
        // After the loop, prev is xx[16]. Its low nine bits are the top of the low part, and xx32
        // >>> 9 is the top of the high part, so top is their sum plus the carry from adding
        // xx[0..15] into z.
        int top = Nat.addTo(16, xx, z) + ((prev << -9 >>> 23) + (xx32 >>> 9));
        // Top above 511, or 511 when the low words pass the check against P521Limbs, takes the
        // correction. The & 0x1ff keeps word 16 to nine bits.
        z[16] = top > 511 || top == 511 && Nat.eq(16, z, P521Limbs) ? Nat.inc(16, z) + top & 0x1ff : top;
    }

    /**
     * Squares a into a 33-word temporary and reduces it, giving a² in the same 17-word form that
     * multiply produces.
     */
    public static void squareReduced(int[] a, int[] r) {
        int[] x = new int[33];
        square(a, x);
        reduce(x, r);
    }

    /* Returns -1 if the field element is zero, else 0 */
    public static int isZero(final int[] x) {
        // Any nonzero word makes d nonzero, so d2 ≥ 1 and the result is 0. All-zero words give d2
        // = 0, and −1 >> 31 = −1. Only all-zero words count as zero: words equal to P521Limbs give
        // 0.
        int d = 0;
        for (int i = 0; i < 17; ++i) {
            d |= x[i];
        }
        final int d2 = (d >>> 1) | (d & 1);
        // d2 is zero only when d is zero, and its sign bit is never set.
        return (d2 - 1) >> 31;
    }

    public static void normalize(int[] a) {
        // Bits of word 16 above the ninth are multiples of 2^521 ≡ 1, so x >>> 9 is added into the
        // low words and x & 511 is kept. For example, a[16] = 0x201 adds 1 to the low words and
        // gives top = 1 plus any carry. A top past 511, or exactly 2^521 − 1, is brought down by
        // adding 1 to the low words and masking top to nine bits.
        int x = a[16];
        int top = Nat.addWordTo(16, x >>> 9, a) + (x & 511);
        a[16] = top > 511 || top == 511 && Nat.eq(16, a, P521Limbs) ? Nat.inc(16, a) + top & 511 : top;
    }

    public static void subtract(int[] a, final int[] b, int[] result) {
        // The low 16 words are subtracted with borrow, and then the top words. A negative top
        // means the difference went below zero. Adding 2^521 − 1 is the same as subtracting 1 from
        // the low words and keeping top modulo 512. For example, top = −1 with result[0] nonzero
        // decrements result[0] and gives top = 511.
        int top = Nat.sub(16, a, b, result) + a[16] - b[16];

        // If the result is negative, borrow one from the low words
        if (top < 0) {
            int carry = 0;
            int i = 0;
            // The decrement moves up while a word wraps from 0 to −1. Only if all 16 words wrap
            // does the borrow reach top as −1.
            while (true) {
                if (i < 16) {
                    if (--result[i] == -1) {
                        i++;
                        continue;
                    }
                } else {
                    carry = -1;
                }
                top = top + carry & 511;
                break;
            }
        }
        result[16] = top;
    }

    public static void add(int[] a, final int[] b, int[] r) {
        // top sums the carry out of the low 16 words and both top words, so for top words below
        // 512 it is at most 1023. For example, top = 512 adds 1 to the low words and masks to that
        // carry alone, which removes 2^521 − 1 once.
        final int top = Nat.add(16, a, b, r) + a[16] + b[16];

        // If the result reaches the modulus, fold the overflow back
        r[16] = top > 511 || top == 511 && Nat.eq(16, r, P521Limbs) ? Nat.inc(16, r) + top & 511 : top;
    }
}
