package common;

import java.util.List;

public final class FileNameRules {
    // Names that a path element may not take for a file of its own.
    public static final List<String> RESERVED = List.of(".", "..");

    private FileNameRules() {
    }
}
