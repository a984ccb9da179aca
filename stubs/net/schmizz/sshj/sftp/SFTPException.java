// Stand-in for sshj's SFTP error (an IOException wrapping the cause).
package net.schmizz.sshj.sftp;

import java.io.IOException;

public class SFTPException extends IOException {
    public SFTPException(Throwable cause) {
        super(cause);
    }
}
