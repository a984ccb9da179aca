package sftp;

/**
 * sftp.io.FileMode under the name MiscUtils uses; bits is its mask.
 */
public class FileMode extends sftp.io.FileMode {
    public final int bits;

    public FileMode(int bits) {
        super(bits);
        this.bits = bits;
    }
}
