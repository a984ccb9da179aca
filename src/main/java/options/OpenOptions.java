package options;

import java.util.Arrays;
import java.util.List;

import paths.OpenFlag;

public final class OpenOptions {
    public final boolean read;
    public final boolean write;
    public final boolean append;
    public final boolean truncateExisting;
    public final boolean create;
    public final boolean createNew;
    public final boolean deleteOnClose;
    public final boolean sync;
    public final boolean dsync;

    public OpenOptions(OpenFlag... flags) {
        List<OpenFlag> list = Arrays.asList(flags);
        read = list.contains(OpenFlag.READ);
        write = list.contains(OpenFlag.WRITE);
        append = list.contains(OpenFlag.APPEND);
        truncateExisting = list.contains(OpenFlag.TRUNCATE_EXISTING);
        create = list.contains(OpenFlag.CREATE);
        createNew = list.contains(OpenFlag.CREATE_NEW);
        deleteOnClose = list.contains(OpenFlag.DELETE_ON_CLOSE);
        sync = list.contains(OpenFlag.SYNC);
        dsync = list.contains(OpenFlag.DSYNC);
    }
}
