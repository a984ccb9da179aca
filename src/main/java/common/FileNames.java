package common;

import java.util.List;

public final class FileNames {
    // What a file name may not contain.
    public static final List<String> values = List.of("\u0000", "/");

    private FileNames() {
    }
}
