/*
 * Each file helper unwraps the java8 Path to the JDK path inside a LinuxPath and maps any java8
 * options to the JDK constants of the same name. It then runs the JDK call through io and wraps
 * the result back into java8 types: a LinuxPath, LocalAttributes or a java8 FileTime. valueOf
 * instead reads an enum setting from SharedPreferences through core.AppContext.
 */
package helpers;

import android.preference.PreferenceManager;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.OpenOption;
import java.nio.file.StandardOpenOption;
import java.nio.file.attribute.BasicFileAttributeView;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.Arrays;

import java8.nio.file.LinkOption;
import java8.nio.file.Path;
import java8.nio.file.attribute.FileTime;

import me.zhanghai.android.files.provider.linux.LinuxPath;

/**
 * Path and setting helpers. The file operations work on local paths (LinuxPath) through
 * java.nio.file; IOException leaves them undeclared, and the JDK's FileAlreadyExistsException
 * comes out as java8.nio.file.FileAlreadyExistsException.
 */
public class Extensions {
    protected Extensions() {
    }

    // The last name of the path; "" for the root.
    public static String getName(Path path) {
        String string = path.toString();
        // For "/a/b.txt" lastIndexOf gives 2 and the result is "b.txt". A string with no '/' gives
        // -1, so the whole string is returned.
        return string.substring(string.lastIndexOf('/') + 1);
    }

    public static <A extends java8.nio.file.attribute.BasicFileAttributes> A readAttributes(Path path, Class<A> type,
            LinkOption... flags) {
        // Only the JDK's basic attribute set is read, whatever type asks for, so type must be one
        // that LocalAttributes implements or the cast throws.
        BasicFileAttributes attributes = io(() -> Files.readAttributes(file(path), BasicFileAttributes.class,
                linkOptions(flags)));
        return type.cast(new LocalAttributes(attributes));
    }

    public static boolean exists(Path path, LinkOption... flags) {
        // Called outside io because Files.exists throws no IOException. It returns false both for
        // a missing file and for one whose existence cannot be checked.
        return Files.exists(file(path), linkOptions(flags));
    }

    // Nothing happens when the path does not exist.
    public static void delete(Path path) {
        io(() -> Files.deleteIfExists(file(path)));
    }

    public static InputStream newInputStream(Path path, LinkOption... flags) {
        return io(() -> Files.newInputStream(file(path), linkOptions(flags)));
    }

    public static OutputStream newOutputStream(Path path, java8.nio.file.StandardOpenOption... flags) {
        // Each option maps to the JDK constant of the same name. When none are given, the JDK
        // opens the file with create, truncate and write.
        OpenOption[] options = Arrays.stream(flags).map(flag -> StandardOpenOption.valueOf(flag.name()))
                .toArray(OpenOption[]::new);
        return io(() -> Files.newOutputStream(file(path), options));
    }

    public static void createDirectory(Path path) {
        io(() -> Files.createDirectory(file(path)));
    }

    public static Path readSymbolicLink(Path path) {
        return new LinuxPath(io(() -> Files.readSymbolicLink(file(path))));
    }

    public static void createSymbolicLink(Path link, Path target) {
        io(() -> Files.createSymbolicLink(file(link), file(target)));
    }

    // The view of the path itself: a link's own times, not its target's.
    public static <V extends java8.nio.file.attribute.FileAttributeView> V getAttributeView(Path path, Class<V> type) {
        BasicFileAttributeView view = Files.getFileAttributeView(file(path), BasicFileAttributeView.class,
                java.nio.file.LinkOption.NOFOLLOW_LINKS);
        // The returned view is a lambda over the JDK view, so setTimes is the one operation it
        // supplies.
        java8.nio.file.attribute.BasicFileAttributeView basicView = (lastModifiedTime, lastAccessTime, creationTime) -> io(() -> {
            view.setTimes(time(lastModifiedTime), time(lastAccessTime), time(creationTime));
            return null;
        });
        return type.cast(basicView);
    }

    // The setting's value in the app's default SharedPreferences, or its default when unset.
    public static <E extends Enum<E>> E valueOf(prefs.Settings.EnumSetting<E> setting) {
        String name = PreferenceManager.getDefaultSharedPreferences(core.AppContext.get()).getString(setting.key,
                null);
        return name == null ? setting.defaultValue : Enum.valueOf(setting.type, name);
    }

    private static java.nio.file.Path file(Path path) {
        // Any path other than a LinuxPath, such as a DocumentPath, fails here with
        // ClassCastException.
        return ((LinuxPath) path).file;
    }

    private static java.nio.file.LinkOption[] linkOptions(LinkOption[] flags) {
        // An empty flags array gives an empty JDK array, which makes the JDK calls follow symbolic
        // links.
        return Arrays.stream(flags).map(flag -> java.nio.file.LinkOption.valueOf(flag.name()))
                .toArray(java.nio.file.LinkOption[]::new);
    }

    private static java.nio.file.attribute.FileTime time(FileTime value) {
        // null is kept as null so that the JDK setTimes leaves that time unchanged.
        return value == null ? null : value.time;
    }

    private interface IoCall<T> {
        T call() throws IOException;
    }

    private static <T> T io(IoCall<T> call) {
        try {
            return call.call();
        } catch (java.nio.file.FileAlreadyExistsException e) {
            // Rebuilt as the java8 exception with the same file, other file and reason. This catch
            // must come before the IOException one, since Java rejects a subclass caught after its
            // superclass.
            throw sneakyThrow(new java8.nio.file.FileAlreadyExistsException(e.getFile(), e.getOtherFile(),
                    e.getReason()));
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased, so a checked exception escapes without a throws
        // clause. The RuntimeException return type only lets callers write throw, because this
        // never returns.
        throw (T) thrown;
    }

    /**
     * Each time getter wraps the JDK time in a new java8 FileTime on every call.
     */
    private static final class LocalAttributes implements java8.nio.file.attribute.BasicFileAttributes {
        private final BasicFileAttributes attributes;

        LocalAttributes(BasicFileAttributes attributes) {
            this.attributes = attributes;
        }

        @Override
        public boolean isRegularFile() {
            return attributes.isRegularFile();
        }

        @Override
        public boolean isDirectory() {
            return attributes.isDirectory();
        }

        @Override
        public boolean isSymbolicLink() {
            return attributes.isSymbolicLink();
        }

        @Override
        public long size() {
            return attributes.size();
        }

        @Override
        public FileTime lastModifiedTime() {
            return new FileTime(attributes.lastModifiedTime());
        }

        @Override
        public FileTime lastAccessTime() {
            return new FileTime(attributes.lastAccessTime());
        }

        @Override
        public FileTime creationTime() {
            return new FileTime(attributes.creationTime());
        }
    }
}
