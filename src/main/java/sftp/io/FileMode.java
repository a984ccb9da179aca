package sftp.io;

/**
 * SFTP permission and type bits.
 */
public class FileMode {
    public final int mask;

    public FileMode(int mask) {
        this.mask = mask;
    }
}
