// Stand-in for the java.nio.file backport's FileTime: a file's time stamp, handing on to the JDK's.
package attributes;

import java.nio.file.attribute.FileTime;

public final class FileTimeValue {
    public final FileTime time;

    public FileTimeValue(FileTime time) {
        this.time = time;
    }

    public long toMillis() {
        return time.toMillis();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FileTimeValue && ((FileTimeValue) other).time.equals(time);
    }

    @Override
    public int hashCode() {
        return time.hashCode();
    }
}
