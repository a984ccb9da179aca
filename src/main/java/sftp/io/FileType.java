package sftp.io;

/**
 * SFTP file types by their protocol code.
 */
public enum FileType {
    REGULAR(1), DIRECTORY(2), SYMLINK(3), SPECIAL(4), UNKNOWN(5), SOCKET(6), CHAR_DEVICE(7), BLOCK_DEVICE(8),
    FIFO(9);

    /** Index = code; code 0 has no type. */
    public static final FileType[] BY_CODE = new FileType[10];

    static {
        for (FileType type : values()) {
            BY_CODE[type.code] = type;
        }
    }

    public final int code;

    FileType(int code) {
        this.code = code;
    }
}
