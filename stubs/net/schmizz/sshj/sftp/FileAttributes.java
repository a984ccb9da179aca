// Stand-in for sshj's SFTP file attributes: only its flag test (FileAttributes.Flag.isSet).
package net.schmizz.sshj.sftp;

public final class FileAttributes {
    public enum Flag {
        SIZE(0x1), UIDGID(0x2), MODE(0x4), ACMODTIME(0x8), EXTENDED(0x80000000);

        private final int flag;

        Flag(int flag) {
            this.flag = flag;
        }

        public boolean isSet(int mask) {
            return (mask & flag) != 0;
        }
    }

    private FileAttributes() {
    }
}
