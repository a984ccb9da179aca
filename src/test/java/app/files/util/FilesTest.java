package app.files.util;

import static java8.nio.file.StandardCopyOption.*;
import static org.junit.Assert.*;
import static java8.nio.file.StandardOpenOption.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URI;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.channels.SeekableByteChannel;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.nio.file.attribute.BasicFileAttributeView;
import java.nio.file.attribute.FileTime;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import app.util.AppUtils;
import app.util2.MiscUtils;
import kotlin.Unit;
import me.zhanghai.android.files.file.FileItem;
import me.zhanghai.android.files.provider.common.ProgressCopyOption;
import me.zhanghai.android.files.provider.linux.LinuxPath;
import options.OpenOptions;

public class FilesTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private LinuxPath path(String name) {
        return new LinuxPath(folder.getRoot().toPath().resolve(name));
    }

    @Test
    public void copyFileCopiesFilesDirectoriesAndLinks() throws Exception {
        byte[] content = new byte[20000];
        FileTime mtime = FileTime.fromMillis(1_500_000_000_000L);
        FileTime atime = FileTime.fromMillis(1_400_000_000_000L);
        BasicFileAttributeView source = Files.getFileAttributeView(Files.write(path("a.txt").file, content),
                BasicFileAttributeView.class);
        source.setTimes(mtime, atime, null);
        long[] sum = new long[2];
        ProgressCopyOption counting = new ProgressCopyOption(0, size -> {
            sum[0] += size;
            return Unit.INSTANCE;
        });
        // REPLACE_EXISTING onto a target that does not exist yet.
        MiscUtils.copyFile(path("a.txt"), path("b.txt"), counting, REPLACE_EXISTING);
        Path target = path("b.txt").file;
        assertArrayEquals(content, Files.readAllBytes(target));
        assertEquals(mtime, Files.getLastModifiedTime(target));
        assertNotEquals(atime, Files.getAttribute(target, "lastAccessTime"));
        assertEquals(20000, sum[0]);

        Files.writeString(target, "old");
        assertThrows(java8.nio.file.FileAlreadyExistsException.class,
                () -> MiscUtils.copyFile(path("a.txt"), path("b.txt")));
        source.setTimes(null, atime, null);
        MiscUtils.copyFile(path("a.txt"), path("b.txt"), REPLACE_EXISTING, COPY_ATTRIBUTES);
        assertEquals(atime, Files.getAttribute(target, "lastAccessTime"));
        assertArrayEquals(content, Files.readAllBytes(target));
        assertThrows(UnsupportedOperationException.class,
                () -> MiscUtils.copyFile(path("a.txt"), path("c.txt"), ATOMIC_MOVE));

        folder.newFolder("dir");
        folder.newFile("dir/child");
        MiscUtils.copyFile(path("dir"), path("dir2"));
        assertEquals(0, new File(folder.getRoot(), "dir2").list().length);

        // The link's own time goes to the new link; the file it points at keeps its own.
        FileTime linkTime = FileTime.fromMillis(1_300_000_000_000L);
        Files.setAttribute(Files.createSymbolicLink(path("link").file, Path.of("a.txt")), "lastModifiedTime",
                linkTime, LinkOption.NOFOLLOW_LINKS);
        MiscUtils.copyFile(path("link"), path("link2"), java8.nio.file.LinkOption.NOFOLLOW_LINKS);
        assertEquals(Path.of("a.txt"), Files.readSymbolicLink(path("link2").file));
        assertEquals(linkTime, Files.getLastModifiedTime(path("link2").file, LinkOption.NOFOLLOW_LINKS));
        assertEquals(mtime, Files.getLastModifiedTime(path("a.txt").file));

        MiscUtils.copyWithProgress(new ByteArrayInputStream(content), new ByteArrayOutputStream(), 0,
                size -> sum[1] += (Long) size);
        assertEquals(20000, sum[1]);
    }

    @Test
    public void createFileItemDescribesFilesAndLinks() throws Exception {
        Files.writeString(folder.newFile("notes.txt").toPath(), "hello");
        folder.newFile(".hidden");
        folder.newFolder("photos");
        Files.createSymbolicLink(path("link").file, Path.of("photos"));
        Files.createSymbolicLink(path("gone.png").file, Path.of("missing"));

        FileItem text = FileAppUtils.createFileItem(path("notes.txt"));
        assertEquals("notes.txt", text.nameCollationKey.getSourceString());
        assertFalse(text.isHidden);
        assertEquals("text/plain", text.mimeType);

        FileItem hidden = FileAppUtils.createFileItem(path(".hidden"));
        assertTrue(hidden.isHidden);
        assertEquals("application/octet-stream", hidden.mimeType);
        assertEquals("inode/directory", FileAppUtils.createFileItem(path("photos")).mimeType);

        FileItem link = FileAppUtils.createFileItem(path("link"));
        assertTrue(link.attributes.isSymbolicLink());
        assertEquals("photos", link.symlinkTarget);
        assertTrue(link.symlinkTargetAttributes.isDirectory());
        assertEquals("inode/directory", link.mimeType);
        FileItem dangling = FileAppUtils.createFileItem(path("gone.png"));
        assertEquals("missing", dangling.symlinkTarget);
        assertNull(dangling.symlinkTargetAttributes);
        assertEquals("image/png", dangling.mimeType);
    }

    @Test
    public void copyFlagsBecomeCopyOptions() {
        long[] seen = new long[1];
        ProgressCopyOption progress = new ProgressCopyOption(250, size -> {
            seen[0] = size;
            return Unit.INSTANCE;
        });
        options.CopyOptions all = FileAppUtils.createCopyOptions(new java8.nio.file.CopyOption[]{REPLACE_EXISTING,
                COPY_ATTRIBUTES, ATOMIC_MOVE, java8.nio.file.LinkOption.NOFOLLOW_LINKS, progress});
        assertTrue(all.replaceExisting && all.copyAttributes && all.atomicMove && all.noFollowLinks);
        assertEquals(250, all.progressIntervalMillis);
        all.progressListener.invoke(7L);
        assertEquals(7, seen[0]);
        options.CopyOptions one = FileAppUtils.createCopyOptions(new java8.nio.file.CopyOption[]{COPY_ATTRIBUTES});
        assertTrue(one.copyAttributes && !one.replaceExisting && !one.atomicMove && !one.noFollowLinks);
        assertThrows(UnsupportedOperationException.class,
                () -> FileAppUtils.createCopyOptions(new java8.nio.file.CopyOption[]{new java8.nio.file.CopyOption() {}}));
    }

    @Test
    public void openOptionsGiveDocumentModes() {
        assertEquals("r", MiscUtils.toDocumentMode(new OpenOptions(READ)));
        assertEquals("rw", MiscUtils.toDocumentMode(new OpenOptions(READ, WRITE)));
        assertEquals("wa", MiscUtils.toDocumentMode(new OpenOptions(WRITE, APPEND)));
        assertEquals("rwt", MiscUtils.toDocumentMode(new OpenOptions(READ, WRITE, TRUNCATE_EXISTING)));
        assertThrows(AssertionError.class, () -> MiscUtils.toDocumentMode(new OpenOptions(CREATE)));
        assertThrows(AssertionError.class, () -> MiscUtils.toDocumentMode(new OpenOptions(CREATE_NEW)));
        for (java8.nio.file.StandardOpenOption flag : new java8.nio.file.StandardOpenOption[]{DELETE_ON_CLOSE, SYNC, DSYNC}) {
            assertThrows(UnsupportedOperationException.class,
                    () -> MiscUtils.toDocumentMode(new OpenOptions(READ, flag)));
            assertThrows(UnsupportedOperationException.class,
                    () -> MiscUtils.checkUnsupportedOptions(new OpenOptions(flag)));
        }
        MiscUtils.checkUnsupportedOptions(new OpenOptions(WRITE, CREATE));
    }

    @Test
    public void percentCodingAndUris() {
        assertEquals("a%2Fb%E9%C3%A9", MiscUtils.percentEncode(MiscUtils.percentDecode("a%2fb%E9%c3%A9"), "ab"));
        assertThrows(IllegalArgumentException.class, () -> MiscUtils.percentDecode("a%2"));
        assertThrows(IllegalArgumentException.class, () -> MiscUtils.percentDecode("%zz"));
        assertThrows(IllegalArgumentException.class, () -> MiscUtils.percentDecode("\u00e9"));
        MiscUtils.validatePath(MiscUtils.percentDecode("name"));
        for (String bad : new String[]{"", "a%2Fb", "a%00"}) {
            assertThrows(IllegalArgumentException.class, () -> MiscUtils.validatePath(MiscUtils.percentDecode(bad)));
        }
        URI uri = MiscUtils.createUri(null, "file:///a%20b/c?x=%41");
        assertEquals("/a%20b/c", MiscUtils.percentEncode(MiscUtils.rawPathBytes(uri), "/abc"));
        assertEquals("x=A", MiscUtils.percentEncode(MiscUtils.rawQueryBytes(uri), "x=A"));
        assertNull(MiscUtils.rawPathBytes(URI.create("mailto:x")));
        assertNull(MiscUtils.createUri(null, "a b"));
        assertEquals("http://h/p%20q",
                MiscUtils.createUriFromParts(null, "http", null, "h", -1, "/p q", null, null).toString());
        assertNull(MiscUtils.createUriFromParts(null, "http", null, "h", -1, "rel", null, null));
        assertTrue(MiscUtils.isValidUri(null, "host"));
        assertFalse(MiscUtils.isValidUri(null, "ho st"));
    }

    @Test
    public void namesMimeTypesChannelsAndSplitPaths() throws IOException {
        for (String bad : new String[]{"", "a/b", "a\u0000"}) {
            assertFalse(FileAppUtils.isValidFileName(bad));
        }
        assertEquals("x", FileAppUtils.requireFileName("x"));
        assertThrows(IllegalArgumentException.class, () -> FileAppUtils.requireFileName("a/b"));
        assertTrue(FileAppUtils.isNonEmptyName("a/b"));
        assertFalse(FileAppUtils.isNonEmptyName("") || FileAppUtils.isNonEmptyName("a\u0000"));
        assertTrue(FileAppUtils.isValidMimeType("image/svg+xml; a=b"));
        for (String bad : new String[]{"text", "/plain", "a/;x", "a/+x"}) {
            assertFalse(bad, FileAppUtils.isValidMimeType(bad));
            assertNull(FileAppUtils.mimeTypeOrNull(bad));
        }
        assertEquals("a/b", FileAppUtils.mimeTypeOrNull(FileAppUtils.requireMimeType("a/b")));
        assertThrows(IllegalArgumentException.class, () -> FileAppUtils.requireMimeType("text"));

        FileChannel file = FileChannel.open(folder.newFile().toPath(), StandardOpenOption.READ,
                StandardOpenOption.WRITE);
        try (SeekableByteChannel channel = FileAppUtils.toSeekableByteChannel(new Compat(file))) {
            channel.write(ByteBuffer.wrap("hello world".getBytes(StandardCharsets.US_ASCII)));
            ByteBuffer buffer = ByteBuffer.allocate(5);
            channel.position(6).read(buffer);
            assertEquals("world", new String(buffer.array(), StandardCharsets.US_ASCII));
            assertEquals(11, channel.position());
            assertEquals(5, channel.truncate(5).size());
        }

        Path streamed = folder.newFile().toPath();
        try (OutputStream out = FileAppUtils.toOutputStream(FileChannel.open(streamed, StandardOpenOption.WRITE))) {
            out.write("abc".getBytes(StandardCharsets.US_ASCII));
        }
        try (InputStream in = FileAppUtils.toInputStream(FileChannel.open(streamed))) {
            assertEquals("abc", new String(in.readAllBytes(), StandardCharsets.US_ASCII));
        }

        kotlin.Pair split = AppUtils.splitFilePath(new File("/a/b"));
        assertEquals(new File("/"), split.getFirst());
        assertEquals(List.of(new File("a"), new File("b")), split.getSecond());
        assertEquals(1, AppUtils.getRootLength("/a/b"));
        assertEquals(13, AppUtils.getRootLength("//host/share/x"));
        assertEquals(3, AppUtils.getRootLength("C:/x"));
        assertEquals(0, AppUtils.getRootLength("rel/x"));
    }

    private record Compat(FileChannel c) implements compat.CompatSeekableChannel {
        public int read(ByteBuffer b) throws IOException { return c.read(b); }
        public int write(ByteBuffer b) throws IOException { return c.write(b); }
        public long position() throws IOException { return c.position(); }
        public Compat position(long p) throws IOException { c.position(p); return this; }
        public long size() throws IOException { return c.size(); }
        public Compat truncate(long s) throws IOException { c.truncate(s); return this; }
        public boolean isOpen() { return c.isOpen(); }
        public void close() throws IOException { c.close(); }
    }
}
