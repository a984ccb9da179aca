package perm;

import java.nio.file.attribute.PosixFilePermission;
import java.util.Set;

public final class ModeBits {
    private ModeBits() {
    }

    /**
     * The nine permission bits, owner read (0400) down to others execute (01), in the enum's order.
     */
    public static int toMode(Set<PosixFilePermission> permissions) {
        int mode = 0;
        for (PosixFilePermission permission : permissions) {
            mode |= 0400 >> permission.ordinal();
        }
        return mode;
    }
}
