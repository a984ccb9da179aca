package scope;

public final class Conversions {
    private Conversions() {
    }

    public static options.CopyOptions toCopyOptions(paths.CopyFlag... flags) {
        return app.files.util.FileAppUtils.createCopyOptions(flags);
    }
}
