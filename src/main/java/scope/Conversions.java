package scope;

public final class Conversions {
    private Conversions() {
    }

    public static options.CopyOptions toCopyOptions(java8.nio.file.CopyOption... flags) {
        return app.files.util.FileAppUtils.createCopyOptions(flags);
    }
}
