/*
 * Checks MiscUtils' stream adapters: file sinks that append or truncate, sources over input
 * streams and sockets, and buffering wrappers around both. Bytes written through a buffered sink
 * are read back through a buffered source. A socket source with a short timeout must throw and
 * close its socket.
 */
package app.util2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.TimeUnit;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import streams.BufferedSink;
import streams.Source;

public class StreamsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * The buffered sink is closed before returning, so the text is in place by the time the file
     * is read back.
     */
    private static void write(streams.Sink sink, String text) throws IOException {
        try (BufferedSink buffered = MiscUtils.bufferSink(sink)) {
            buffered.writeUtf8(text);
        }
    }

    /**
     * Reads the whole file as UTF-8 through a buffered source over a file input stream.
     */
    private static String read(File file) throws IOException {
        return MiscUtils.bufferSource(MiscUtils.inputSource(new FileInputStream(file))).readUtf8();
    }

    @Test
    public void fileSinksAppendOrTruncateAndSourceReadsBack() throws IOException {
        File file = folder.newFile();
        write(MiscUtils.appendingSink(file), "one");
        write(MiscUtils.appendingSink(file), " two");
        assertEquals("one two", read(file));
        // As the results show, true with 1 replaces the content, true with 0 appends, and false
        // with 0 replaces it again.
        write(MiscUtils.fileSinkDefault(file, true, 1, null), "three");
        assertEquals("three", read(file));
        write(MiscUtils.fileSinkDefault(file, true, 0, null), "+four");
        assertEquals("three+four", read(file));
        write(MiscUtils.fileSinkDefault(file, false, 0, null), "five");
        assertEquals("five", read(file));
    }

    @Test(timeout = 10_000)
    public void socketSinkAndSourceCarryBytes() throws IOException {
        InetAddress loopback = InetAddress.getLoopbackAddress();
        // The server listens on a free loopback port with a backlog of 1. The client connection
        // queues there, so accept returns it without needing another thread.
        try (ServerSocket server = new ServerSocket(0, 1, loopback);
                Socket client = new Socket(loopback, server.getLocalPort());
                Socket accepted = server.accept()) {
            BufferedSink sink = MiscUtils.bufferSink(MiscUtils.socketSink(client));
            sink.write(new byte[] {1, 2, (byte) 0xff});
            // Flushing pushes the buffered bytes into the socket before the other end reads
            // exactly three.
            sink.flush();
            assertArrayEquals(new byte[] {1, 2, (byte) 0xff},
                    MiscUtils.bufferSource(MiscUtils.socketSource(accepted)).readByteArray(3));
        }
    }

    @Test(timeout = 10_000)
    public void timedOutSocketIsClosed() throws IOException {
        InetAddress loopback = InetAddress.getLoopbackAddress();
        try (ServerSocket server = new ServerSocket(0, 1, loopback);
                Socket client = new Socket(loopback, server.getLocalPort());
                Socket accepted = server.accept()) {
            Source source = MiscUtils.socketSource(client);
            // The accepted end never writes, so the read waits until the 50 ms timeout and throws
            // InterruptedIOException. The client socket is then expected to be closed.
            source.timeout().timeout(50, TimeUnit.MILLISECONDS);
            assertThrows(InterruptedIOException.class, () -> MiscUtils.bufferSource(source).readByteArray(1));
            assertTrue(client.isClosed());
        }
    }
}
