/*
 * Checks plain static helpers by their return values and side effects only. Each test builds its
 * own inputs, so no state passes between tests. Small hand-worked numbers cover set ordering, byte
 * order, hex digits, argument checks, deep array text, colour maths and a binary table lookup, so
 * a changed formula shows up as a mismatch. One test swaps System.err for a capturing stream and
 * puts the real one back in a finally block.
 */
package app;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import app.files.util.FileAppUtils;
import app.util.AppUtils;
import app.util2.MiscUtils;
import emoji.MetadataTable;
import logging.ErrorReporter;
import logging.Logger;
import org.junit.Test;
import sftp.io.Field521;

public class RuntimeHelpersTest {
    @Test
    public void setsAppendAndLogError() throws IOException {
        assertTrue(AppUtils.setOfElements().isEmpty());
        assertEquals(Set.of("a"), AppUtils.setOfElements("a"));
        // Duplicates are dropped but first-seen order is kept: b, a, b, c comes back as b, a, c.
        assertEquals(List.of("b", "a", "c"), new ArrayList<>(AppUtils.setOfElements("b", "a", "b", "c")));
        Set linked = AppUtils.linkedSetOfElements("b", "a", "b");
        assertEquals(List.of("b", "a"), new ArrayList<>(linked));
        // The set returned for no arguments accepts an add, so it must be a fresh mutable set.
        assertTrue(AppUtils.linkedSetOfElements().add("x"));
        assertEquals(Set.of(1), AppUtils.singletonSet(1));

        StringBuilder sb = new StringBuilder();
        // Only the first call supplies a mapper, which turns 5 into <5>. The later calls rely on
        // the default text for a char, a CharSequence, null and an Integer, in that order.
        AppUtils.appendElement(sb, 5, x -> "<" + x + ">");
        AppUtils.appendElement(sb, 'c', null);
        AppUtils.appendElement(sb, "cs", null);
        AppUtils.appendElement(sb, null, null);
        AppUtils.appendElement(sb, 42, null);
        assertEquals("<5>ccsnull42", sb.toString());

        List<Object> logged = new ArrayList<>();
        Throwable tr = new Throwable();
        // Only the level-6 logger records a call. It gets the message, level 6, a null tag and the
        // same throwable, while the level-7 logger gets nothing.
        for (int level : new int[] {6, 7}) {
            AppUtils.logError(new Logger() {
                public int getLevel() {
                    return level;
                }

                public void log(String message, int lvl, String tag, Throwable t) {
                    logged.addAll(Arrays.asList(message, lvl, tag, t));
                }
            }, "m" + level, tr);
        }
        assertEquals(Arrays.asList("m6", 6, null, tr), logged);
    }

    @Test
    public void byteOrder() {
        // The same four bytes are read several ways. Big-endian from offset 0 gives 0x1234,
        // little-endian from offset 2 gives the signed short 0x8756, and little-endian over all
        // four gives 0x87563412.
        byte[] b = {0x12, 0x34, 0x56, (byte) 0x87};
        assertEquals(0x1234, AppUtils.readShortBigEndian(b, 0));
        assertEquals((short) 0x8756, AppUtils.readShortLittleEndian(b, 2));
        assertEquals(0x87563412, AppUtils.readIntLittleEndian(b, 0));
        assertEquals(0x87563412, MiscUtils.readIntLe(b, 0));
        byte[] out = new byte[5];
        // The write returns its byte count of 4 and starts at offset 1, so out[0] stays 0.
        assertEquals(4, AppUtils.writeIntBigEndian(0x87563412, out, 1));
        assertArrayEquals(new byte[] {0, (byte) 0x87, 0x56, 0x34, 0x12}, out);
        // This write covers indexes 0 to 3, so out[4] keeps the 0x12 left by the previous write.
        assertEquals(4, AppUtils.writeIntLittleEndian(0x87563412, out, 0));
        assertArrayEquals(new byte[] {0x12, 0x34, 0x56, (byte) 0x87, 0x12}, out);
        // Unlike the AppUtils writers, the return value is not checked here, only the bytes 04 03
        // 02 01 at offset 1.
        MiscUtils.writeIntLe(0x01020304, out, 1);
        assertArrayEquals(new byte[] {0x12, 4, 3, 2, 1}, out);
        // With true the bytes are taken in array order, giving 0x12345687. With false the two
        // bytes of each 16-bit half are swapped, giving 0x34128756.
        assertEquals(0x12345687L, FileAppUtils.bytesToLong(b, true));
        assertEquals(0x34128756L, FileAppUtils.bytesToLong(b, false));
        // Digits are read case-insensitively: "fF" becomes -1.
        assertArrayEquals(new byte[] {0, -1, 0x7a}, FileAppUtils.hexToBytes("00fF7a"));
        // 0x1ab and 0xab share the low byte 0xab and give 1; 0x80 and 0 give 0.
        assertEquals(1, FileAppUtils.byteEquals(0x1ab, 0xab));
        assertEquals(0, FileAppUtils.byteEquals(0x80, 0));
        byte[] x = new byte[33];
        byte[] y = new byte[33];
        y[32] = 1;
        // With 33-byte arrays, a difference at index 32 alone still gives 1, while one at index 31
        // gives 0.
        assertEquals(1, FileAppUtils.constantTimeEquals(x, y));
        y[31] = 1;
        assertEquals(0, FileAppUtils.constantTimeEquals(x, y));
        // Seeds 1 and 2 give equal hashes for the same array, but reversing the array changes the
        // hash, so element order counts.
        assertEquals(FileAppUtils.hashOf(1, new int[] {1, 2}), FileAppUtils.hashOf(2, new int[] {1, 2}));
        assertNotEquals(FileAppUtils.hashOf(1, new int[] {1, 2}), FileAppUtils.hashOf(1, new int[] {2, 1}));
        // A null holder returns the value itself. A single value plus a second becomes a list, and
        // later appends grow that same list object.
        assertEquals("a", FileAppUtils.appendValue(null, "a"));
        Object list = FileAppUtils.appendValue("a", "b");
        assertSame(list, FileAppUtils.appendValue(list, "c"));
        assertEquals(List.of("a", "b", "c"), list);
    }

    @Test
    public void smallChecks() {
        // No exception is thrown even though %d has no argument, so the message is only formatted
        // when the check fails.
        AppUtils.checkState(true, "%d");
        assertEquals("bad x", assertThrows(IllegalStateException.class,
                () -> AppUtils.checkState(false, "bad %s", "x")).getMessage());
        assertEquals(1f, AppUtils.clampFloat(5f, 0f, 1f), 0f);
        assertEquals(0.5f, AppUtils.clampFloat(0.5f, 0f, 1f), 0f);
        assertEquals(-1, AppUtils.clampInt(-9, -1, 1));
        ByteArrayInputStream in = new ByteArrayInputStream(new byte[10]);
        // Draining reads to the end, leaving nothing available.
        AppUtils.drainStream(in);
        assertEquals(0, in.available());
        assertTrue(AppUtils.equalsNullSafe(null, null) && AppUtils.equalsNullSafe("a", new String("a")));
        assertFalse(AppUtils.equalsNullSafe(null, "a") || AppUtils.equalsNullSafe("a", null));
        char[] chars = new char[2];
        AppUtils.fillSpaces(chars);
        // A null array is accepted without an exception.
        AppUtils.fillSpaces(null);
        assertEquals("  ", new String(chars));
        // 7 has both bits of 5 set; 4 lacks the low bit, so it fails.
        assertTrue(FileAppUtils.hasFlags(7, 5));
        assertFalse(FileAppUtils.hasFlags(4, 5));
        // é is encoded as two UTF-8 bytes, C3 A9. Null gives an empty array, not an exception.
        assertArrayEquals(new byte[] {(byte) 0xc3, (byte) 0xa9}, FileAppUtils.toBytes("\u00e9"));
        assertEquals(0, FileAppUtils.toBytes(null).length);
        List<Throwable> seen = new ArrayList<>();
        Throwable tr = new Throwable();
        // The throwable goes to each reporter in turn, so the shared list receives it twice.
        FileAppUtils.reportError(tr, new ErrorReporter(seen::add), new ErrorReporter(seen::add));
        assertEquals(List.of(tr, tr), seen);
        // The supplied name is followed by CRLF.
        assertEquals("name\r\n", new FileAppUtils().describe(() -> "name"));
    }

    @Test
    public void miscUtils() throws Exception {
        Object[] self = {new int[] {1, 2}, null};
        // The array now contains itself, which tests how deepAppend stops on a cycle.
        self[1] = self;
        Object[] twice = {"t"};
        Object bad = new Object() {
            public String toString() {
                throw new IllegalStateException();
            }
        };
        StringBuilder sb = new StringBuilder();
        PrintStream err = System.err;
        ByteArrayOutputStream captured = new ByteArrayOutputStream();
        // The failing toString is reported on standard error. The stream is captured for checking
        // and restored in finally even if the call throws.
        System.setErr(new PrintStream(captured, true));
        try {
            MiscUtils.deepAppend(sb, new Object[] {self, twice, twice, new char[] {'c'}, new double[] {1.5}, null, bad},
                    new HashMap());
        } finally {
            System.setErr(err);
        }
        // The self reference prints as [...], while the same array reached twice side by side
        // prints in full both times. The throwing object becomes a placeholder and the rest is
        // still rendered.
        assertEquals("[[[1, 2], [...]], [t], [t], [c], [1.5], null, [FAILED toString()]]", sb.toString());
        assertTrue(captured.toString().contains("SLF4J: Failed toString() invocation on an object of type ["
                + bad.getClass().getName() + "]"));
        // The digest is expected as uppercase hex.
        assertEquals("BA7816BF8F01CFEA414140DE5DAE2223B00361A396177A9CB410FF61F20015AD",
                MiscUtils.hashHex("abc", "SHA-256"));
        // c=12, F=15 and 7=7 add up to 34. In the next lines, b=11, B=11 and 0=0 give 22, and
        // a=10, F=15 and 7=7 give 32.
        assertEquals(34, MiscUtils.parseHexDigit('c') + MiscUtils.parseHexDigit('F') + MiscUtils.parseHexDigit('7'));
        assertEquals(22, MiscUtils.hexValue('b') + MiscUtils.hexValue('B') + MiscUtils.hexValue('0'));
        assertEquals(32, MiscUtils.hexNibbleValue((byte) 'a') + MiscUtils.hexNibbleValue((byte) 'F')
                + MiscUtils.hexNibbleValue((byte) '7'));
        assertEquals('9', MiscUtils.nibbleToHex((byte) 9));
        // Values above 9 map to uppercase letters.
        assertEquals('B', MiscUtils.nibbleToHex((byte) 11));
        assertEquals("Unexpected hex digit: g", assertThrows(IllegalArgumentException.class,
                () -> MiscUtils.parseHexDigit('g')).getMessage());
        assertEquals("Non-hex-character z for percent-encoding in URI", assertThrows(IllegalArgumentException.class,
                () -> MiscUtils.hexNibbleValue((byte) 'z')).getMessage());
        assertEquals("Non-half-byte 16 for percent-encoding in URI", assertThrows(IllegalArgumentException.class,
                () -> MiscUtils.nibbleToHex((byte) 16)).getMessage());
        // The result is as long as the first array: 1^3=2 and 2^2=0, and the extra 9 is ignored.
        assertArrayEquals(new byte[] {2, 0}, MiscUtils.xorBytes(new byte[] {1, 2}, new byte[] {3, 2, 9}));
        assertArrayEquals(new byte[] {2, 3}, MiscUtils.lastBytes(new byte[] {1, 2, 3}, 2));
        assertArrayEquals(new Object[] {"a"}, MiscUtils.dropLast(new Object[] {"a", "b"}));
        assertEquals(0, MiscUtils.dropLast(new Object[] {"a"}).length);
        // Dropping from an empty array is refused with IllegalStateException instead of returning
        // an empty array.
        assertThrows(IllegalStateException.class, () -> MiscUtils.dropLast(new Object[0]));
        Throwable tr = new Throwable();
        // Only a Throwable in the final slot is returned. One earlier in the array, or a null
        // array, gives null.
        assertSame(tr, MiscUtils.lastThrowable(new Object[] {1, tr}));
        assertNull(MiscUtils.lastThrowable(new Object[] {tr, 1}));
        assertNull(MiscUtils.lastThrowable(null));
        // True needs both "getsockname failed" in the message and a cause. Either one alone gives
        // false.
        assertTrue(MiscUtils.isGetSockNameError(new AssertionError("x getsockname failed", tr)));
        assertFalse(MiscUtils.isGetSockNameError(new AssertionError("getsockname failed")));
        assertFalse(MiscUtils.isGetSockNameError(new AssertionError("other", tr)));
        // The boundaries checked: 200 and 299 count as success and 300 does not; 300 counts as
        // redirect and 299 and 400 do not; 100 counts as informational and 99 and 200 do not.
        assertTrue(MiscUtils.isSuccessCode(200) && MiscUtils.isSuccessCode(299) && !MiscUtils.isSuccessCode(300));
        assertTrue(MiscUtils.isRedirectCode(300) && !MiscUtils.isRedirectCode(400) && !MiscUtils.isRedirectCode(299));
        assertTrue(MiscUtils.isInformationalCode(100) && !MiscUtils.isInformationalCode(200)
                && !MiscUtils.isInformationalCode(99));
    }

    @Test
    public void colours() {
        // Expected values hold only within the given tolerances.
        assertEquals(18.42f, MiscUtils.lightnessToLuminance(50f), 0.01f);
        assertEquals(0.8856f, MiscUtils.lightnessToLuminance(8f), 0.001f);
        assertEquals(100f, MiscUtils.channelToLuminance(255), 0.001f);
        assertEquals(21.59f, MiscUtils.channelToLuminance(128), 0.01f);
        assertEquals(0.3035f, MiscUtils.channelToLuminance(10), 0.001f);
        // Lightness 0.9 maps to opaque black, 99.1 to opaque white, and 50 to a grey with all
        // three channels at 0x77.
        assertEquals(0xff000000, MiscUtils.lightnessToArgb(0.9f));
        assertEquals(0xffffffff, MiscUtils.lightnessToArgb(99.1f));
        assertEquals(0xff777777, MiscUtils.lightnessToArgb(50f));
    }

    /**
     * Writes a 96-byte big-endian buffer: a 32-bit value, then the table count at offset 4, then
     * two 16-byte records from offset 12. The second record points to offset 44, where a block
     * holds an entry tagged with entryTag, followed by one little-endian int. The buffer is
     * returned at position 0.
     */
    private static ByteBuffer font(int tables, int entryTag) {
        ByteBuffer b = ByteBuffer.allocate(96);
        b.putInt(0x10000).putShort((short) tables).position(12);
        b.putInt(0x636d6170).putInt(0).putInt(0).putInt(0);
        b.putInt(0x6d657461).putInt(0).putInt(44).putInt(0);
        b.putInt(1).putInt(0).putInt(0).putInt(2);
        b.putInt(0x61626364).putInt(0).putInt(0);
        b.putInt(entryTag).putInt(40).putInt(12);
        b.order(ByteOrder.LITTLE_ENDIAN).putInt(8);
        return b.order(ByteOrder.BIG_ENDIAN).position(0);
    }

    @Test
    public void readMetadata() throws IOException {
        ByteBuffer buffer = font(2, 0x456d6a69);
        MetadataTable table = Field521.readMetadata(buffer);
        // The table's buffer is switched to little-endian, but the caller's buffer is left at
        // position 0.
        assertEquals(92, table.position);
        assertEquals(ByteOrder.LITTLE_ENDIAN, table.buffer.order());
        assertEquals(0, buffer.position());
        // A second tag value, differing only in its top byte, is also accepted.
        assertEquals(92, Field521.readMetadata(font(2, 0x656d6a69)).position);
        // Each failing case changes one input: a count of 101, a different entry tag, or a count
        // of 1 that leaves the second record out of the scan.
        assertThrows(IOException.class, () -> Field521.readMetadata(font(101, 0x456d6a69)));
        assertThrows(IOException.class, () -> Field521.readMetadata(font(2, 0x456d6a6a)));
        assertThrows(IOException.class, () -> Field521.readMetadata(font(1, 0x456d6a69)));
    }
}
