// Stand-in for the java.nio.file backport's FileTime: a file's time stamp, handing on to the JDK's.
package java8.nio.file.attribute;

public final class FileTime {
    public final java.nio.file.attribute.FileTime time;

    public FileTime(java.nio.file.attribute.FileTime time) {
        this.time = time;
    }

    public long toMillis() {
        return time.toMillis();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FileTime && ((FileTime) other).time.equals(time);
    }

    @Override
    public int hashCode() {
        return time.hashCode();
    }
}
