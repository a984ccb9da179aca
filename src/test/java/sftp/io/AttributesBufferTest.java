/*
 * Tests AttributesBuffer, which writes and reads SFTP file attributes as a file-type byte followed
 * by the attribute block. It also tests MiscUtils.toFileAttributes. The bits in the mask decide
 * which sections are written: fields outside the mask read back as zero, and the expected hex pins
 * the exact layout. Truncated input or an oversized size must raise SFTPException, and POSIX
 * permission sets map to mode bits.
 */
package sftp.io;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.nio.file.attribute.PosixFilePermission;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.Map;

import app.util2.MiscUtils;
import net.schmizz.sshj.sftp.SFTPException;
import org.junit.Test;

public class AttributesBufferTest {
    /**
     * Encodes type and attrs and returns only the bytes actually written.
     */
    private static byte[] written(FileType type, FileAttributes attrs) {
        return new AttributesBuffer(type).putFileAttributes(attrs).getCompactData();
    }

    /**
     * Builds a buffer holding the given raw bytes so that reads can be tried on them.
     */
    private static AttributesBuffer over(byte[] bytes) {
        AttributesBuffer buffer = new AttributesBuffer();
        buffer.putRawBytes(bytes);
        return buffer;
    }

    @Test
    public void attributesRoundTrip() throws Exception {
        Map<String, String> extended = new LinkedHashMap<>();
        extended.put("a@x", "1");
        extended.put("ü", "zwei");
        // The mask sets the extended bit 0x80000000 plus the size, uid/gid, permissions and time
        // bits (1, 2, 4, 8). The size needs more than 32 bits and atime exceeds 2^31, so both
        // exercise unsigned and wide handling, and gid -2 must survive.
        FileAttributes attrs = new FileAttributes(0x8000000f, 0x123456789L, 1000, -2, new FileMode(0100644),
                3_000_000_000L, 1_700_000_000L, extended);
        // Writes into one buffer, then reads it back through a second buffer built from the first,
        // starting with the type byte.
        AttributesBuffer reader = new AttributesBuffer(new AttributesBuffer(FileType.SYMLINK).putFileAttributes(attrs));
        assertSame(FileType.SYMLINK, reader.readFileType());
        FileAttributes back = reader.readFileAttributes();
        assertEquals(0x8000000f, back.mask);
        assertEquals(0x123456789L, back.size);
        assertEquals(1000, back.uid);
        assertEquals(-2, back.gid);
        assertEquals(0100644, back.mode.mask);
        assertEquals(3_000_000_000L, back.atime);
        assertEquals(1_700_000_000L, back.mtime);
        assertEquals(extended, back.extended);

        // Only the mode section: the others read as 0 and stay out of the mask.
        attrs = new FileAttributes(4, 7L, 1, 2, new FileMode(0755), 3L, 4L, extended);
        AttributesBuffer modeOnly = over(written(FileType.REGULAR, attrs));
        assertSame(FileType.REGULAR, modeOnly.readFileType());
        back = modeOnly.readFileAttributes();
        assertEquals(4, back.mask);
        assertEquals(0755, back.mode.mask);
        assertEquals(0L, back.size);
        assertEquals(0, back.uid + back.gid);
        assertEquals(0L, back.atime + back.mtime);
        assertTrue(back.extended.isEmpty());

        // SFTP v3: type byte, then big-endian uint32 mask, uint64 size, uint32 uid, gid, mode, atime,
        // mtime, pair count and length-prefixed strings.
        assertEquals("02" + "8000000f" + "0000000000000005" + "00000001" + "00000002" + "000001a4" + "00000003"
                + "00000004" + "00000001" + "000000036b6579" + "0000000576616c7565",
                HexFormat.of().formatHex(written(FileType.DIRECTORY, new FileAttributes(0x8000000f, 5L, 1, 2,
                        new FileMode(0644), 3L, 4L, Map.of("key", "value")))));
    }

    @Test
    public void badBytesThrowSFTPException() {
        Map<String, String> extended = new LinkedHashMap<>();
        extended.put("key", "value");
        // Full layout: type byte at offset 0, mask at 1–4, size at 5–12, uid, gid, mode, atime and
        // mtime in four bytes each from 13, the pair count at 33–36, then the key length at 37.
        byte[] full = written(FileType.DIRECTORY,
                new FileAttributes(0x8000000f, 5L, 1, 2, new FileMode(0644), 3L, 4L, extended));
        // Cut inside the mask, the size, atime, the first key length and the last value.
        for (int end : new int[] {3, 9, 27, 39, full.length - 1}) {
            // Copying from offset 1 drops the type byte, and each end stops inside a field. End 3
            // keeps two of the mask's four bytes, end 9 keeps four of the size's eight, and end 39
            // stops inside the key length.
            AttributesBuffer cut = over(Arrays.copyOfRange(full, 1, end));
            assertThrows(SFTPException.class, cut::readFileAttributes);
        }
        // Empty input has no type byte to read.
        assertThrows(SFTPException.class, over(new byte[0])::readFileType);
        // A size of 2^63 or more is refused.
        AttributesBuffer huge = new AttributesBuffer();
        // Mask 1 selects only the size. The two words 0x80000000 and 0 form 0x8000000000000000,
        // which is 2^63 and too large for a signed long.
        huge.putUInt32(1);
        huge.putUInt32(0x80000000L);
        huge.putUInt32(0);
        assertThrows(SFTPException.class, huge::readFileAttributes);
    }

    @Test
    public void permissionsToAttributes() {
        // rw-r--r-- gives mode 0644 and a mask of 4, the permissions bit alone.
        FileAttributes attrs = MiscUtils.toFileAttributes(EnumSet.of(PosixFilePermission.OWNER_READ,
                PosixFilePermission.OWNER_WRITE, PosixFilePermission.GROUP_READ, PosixFilePermission.OTHERS_READ));
        assertEquals(4, attrs.mask);
        assertEquals(0644, attrs.mode.mask);
        // All nine permissions give 0777.
        assertEquals(0777, MiscUtils.toFileAttributes(EnumSet.allOf(PosixFilePermission.class)).mode.mask);
    }
}
