package sftp.io;

import java.util.Map;

/**
 * SFTP file attributes; mask says which sections are set (1 size, 2 uid/gid, 4 mode, 8 times,
 * 0x80000000 extended).
 */
public class FileAttributes {
    public final int mask;
    public final long size;
    public final int uid;
    public final int gid;
    public final FileMode mode;
    public final long atime;
    public final long mtime;
    public final Map<String, String> extended;

    public FileAttributes(int mask, long size, int uid, int gid, FileMode mode, long atime, long mtime,
            Map<String, String> extended) {
        this.mask = mask;
        this.size = size;
        this.uid = uid;
        this.gid = gid;
        this.mode = mode;
        this.atime = atime;
        this.mtime = mtime;
        this.extended = extended;
    }
}
