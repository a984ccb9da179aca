/*
 * Turns a varargs list of java8 StandardOpenOption values into one boolean per option the
 * constructor checks. Each boolean is true when its option appears at least once.
 */
package options;

import java.util.Arrays;
import java.util.List;

import java8.nio.file.StandardOpenOption;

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

    public OpenOptions(StandardOpenOption... flags) {
        // asList wraps the array without copying it. Repeated options and their order make no
        // difference, and passing no flags leaves every field false.
        List<StandardOpenOption> list = Arrays.asList(flags);
        read = list.contains(StandardOpenOption.READ);
        write = list.contains(StandardOpenOption.WRITE);
        append = list.contains(StandardOpenOption.APPEND);
        truncateExisting = list.contains(StandardOpenOption.TRUNCATE_EXISTING);
        create = list.contains(StandardOpenOption.CREATE);
        createNew = list.contains(StandardOpenOption.CREATE_NEW);
        deleteOnClose = list.contains(StandardOpenOption.DELETE_ON_CLOSE);
        sync = list.contains(StandardOpenOption.SYNC);
        dsync = list.contains(StandardOpenOption.DSYNC);
    }
}
