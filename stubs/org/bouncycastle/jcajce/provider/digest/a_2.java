// Stand-in for sshj's SFTP attribute flag test (FileAttributes.Flag.isSet), filed under this minified name.
package org.bouncycastle.jcajce.provider.digest;

public final class a_2 {
    // Index = flag: 1 size, 2 uid/gid, 3 mode, 4 times, 5 extended.
    private static final int[] BITS = {0, 0x1, 0x2, 0x4, 0x8, 0x80000000};

    private a_2() {
    }

    public static boolean b(int flag, int mask) {
        return (mask & BITS[flag]) != 0;
    }
}
