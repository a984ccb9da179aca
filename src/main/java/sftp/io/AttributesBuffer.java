package sftp.io;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import kotlin.text.Charsets;

import net.schmizz.sshj.common.Buffer;
import net.schmizz.sshj.sftp.FileAttributes.Flag;
import net.schmizz.sshj.sftp.SFTPException;

/**
 * A {@link Buffer} that supports some utility functions for reading/writing file attributes.
 */
public class AttributesBuffer<T extends AttributesBuffer<T>>
        extends Buffer<T>
{
    /**
     * Constructor to be used when a new packet is created for writing.
     *
     * @param type the type of the packet.
     */
    public AttributesBuffer(final FileType type) {
        // The type code is the first thing written.
        super();
        putByte((byte) type.code);
    }

    /**
     * Write an instance of {@link FileAttributes} to the buffer.
     *
     * @param attr the {@link FileAttributes}.
     * @return this buffer for chaining.
     */
    public T putFileAttributes(final FileAttributes attr) {
        // A null attr fails here with NullPointerException before anything is written.
        Objects.requireNonNull(attr);
        // Sections go in the fixed order size, uid/gid, mode, times, extended, each only when its
        // flag is in attr.mask. readFileAttributes reads them in that same order.
        final Buffer<Buffer.PlainBuffer> buf = new Buffer.PlainBuffer();
        buf.putUInt32(attr.mask);
        if (Flag.SIZE.isSet(attr.mask)) {
            buf.putUInt64(attr.size);
        }
        if (Flag.UIDGID.isSet(attr.mask)) {
            buf.putUInt32(attr.uid);
            buf.putUInt32(attr.gid);
        }
        if (Flag.MODE.isSet(attr.mask)) {
            buf.putUInt32(attr.mode.mask);
        }
        if (Flag.ACMODTIME.isSet(attr.mask)) {
            buf.putUInt32(attr.atime);
            buf.putUInt32(attr.mtime);
        }
        if (Flag.EXTENDED.isSet(attr.mask)) {
            // The count comes first, then key and value for each pair in the map's iteration
            // order.
            buf.putUInt32(attr.extended.size());
            for (final Map.Entry<String, String> m : attr.extended.entrySet()) {
                buf.putString(m.getKey(), Charsets.UTF_8);
                buf.putString(m.getValue(), Charsets.UTF_8);
            }
        }
        putRawBytes(buf.getCompactData());
        return (T) this;
    }

    /**
     * Read a {@link FileAttributes} from the buffer.
     *
     * @return the {@link FileAttributes}.
     * @throws SFTPException when it cannot be parsed.
     */
    public FileAttributes readFileAttributes()
            throws SFTPException {
        int i = 0;
        FileMode mode = new FileMode(0);
        HashMap<String, String> extended = new HashMap<>();
        int mask;
        long size;
        int gid;
        int uid;
        long mtime;
        long atime;
        try {
            // mask is rebuilt from the sections actually read: 1 size, 2 uid/gid, 4 mode, 8 times,
            // 0x80000000 extended. Fields that are absent stay 0.
            final int flags = readUInt32AsInt();
            mask = 1;
            if (Flag.SIZE.isSet(flags)) {
                // The high word is read first, since Java evaluates operands left to right. A size
                // with its top bit set comes out negative and is refused.
                size = (readUInt32() << 32) + (readUInt32() & 0xffffffffL);
                if (size < 0L) {
                    throw new Buffer.BufferException("Cannot handle values > Long.MAX_VALUE");
                }
            } else {
                size = 0L;
                mask = 0;
            }
            if (Flag.UIDGID.isSet(flags)) {
                uid = readUInt32AsInt();
                gid = readUInt32AsInt();
                mask |= 2;
            } else {
                uid = 0;
                gid = 0;
            }
            if (Flag.MODE.isSet(flags)) {
                int permissions = readUInt32AsInt();
                mask |= 4;
                mode = new FileMode(permissions | 0xf000 & 0);
            }
            if (Flag.ACMODTIME.isSet(flags)) {
                atime = readUInt32();
                mtime = readUInt32();
                mask |= 8;
            } else {
                atime = 0L;
                mtime = 0L;
            }
            if (Flag.EXTENDED.isSet(flags)) {
                final int count = readUInt32AsInt();
                for (; i < count; i++) {
                    String key = readString();
                    String value = readString();
                    // Set only when at least one pair is read, so a count of 0 leaves the extended
                    // bit clear.
                    mask |= 0x80000000;
                    extended.put(key, value);
                }
            }
        }
        catch (final BufferException be) {
            // Parse errors reach callers only as SFTPException.
            throw new SFTPException(be);
        }
        return new FileAttributes(mask, size, uid, gid, mode, atime, mtime, extended);
    }

    /**
     * Read the file type from the buffer.
     *
     * @return the file type.
     * @throws SFTPException when the buffer cannot be parsed.
     */
    public FileType readFileType()
            throws SFTPException {
        try {
            byte type = readByte();
            // & 0xff maps the signed byte to 0..255. A code past the end of BY_CODE throws
            // ArrayIndexOutOfBoundsException, which is not wrapped.
            return FileType.BY_CODE[type & 0xff];
        }
        catch (final BufferException be) {
            throw new SFTPException(be);
        }
    }

    public AttributesBuffer() {}

    public AttributesBuffer(Buffer<T> buffer) {
        super(buffer);
    }
}
