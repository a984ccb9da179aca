/*
 * Checks how MiscUtils.runInRootMode chooses between its normal and root results. The choice
 * depends on the stored root strategy, whether the path can be read or written, and
 * RootSupport.disabled. The test also checks that the Linux and document path checks tell the two
 * path kinds apart.
 */
package app.files.util;

import static org.junit.Assert.*;

import android.preference.PreferenceManager;

import java.nio.file.Path;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.util2.MiscUtils;
import me.zhanghai.android.files.provider.document.DocumentPath;
import me.zhanghai.android.files.provider.linux.LinuxPath;
import me.zhanghai.android.files.provider.root.RootSupport;

@RunWith(RobolectricTestRunner.class)
public class RootModeTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Commits the strategy synchronously so it is stored before runInRootMode runs. The identity
     * callback returns whichever of "normal" or "root" was chosen.
     */
    private static Object run(java8.nio.file.Path path, String strategy) {
        PreferenceManager.getDefaultSharedPreferences(core.AppContext.get()).edit()
                .putString(prefs.Settings.ROOT_STRATEGY.key, strategy).commit();
        return MiscUtils.runInRootMode(path, false, "normal", "root", result -> result);
    }

    @Test
    public void runInRootModeFollowsSettingAndPath() throws Exception {
        LinuxPath readable = new LinuxPath(folder.newFile().toPath());
        LinuxPath missing = new LinuxPath(folder.getRoot().toPath().resolve("missing"));
        assertEquals("normal", run(readable, "NEVER"));
        assertEquals("root", run(readable, "ALWAYS"));
        assertEquals("normal", run(readable, "AUTOMATIC"));
        // Under AUTOMATIC, a path that does not exist goes to root, while the readable new file
        // stays normal.
        assertEquals("root", run(missing, "AUTOMATIC"));
        // Readable, but not writable even by root.
        LinuxPath readOnly = new LinuxPath(Path.of("/proc/sys/kernel/ostype"));
        assertEquals("normal", run(readOnly, "AUTOMATIC"));
        // The strategy is still AUTOMATIC from the previous call. Passing true instead of false
        // turns the same read-only file to root, so the flag makes write access count.
        assertEquals("root", MiscUtils.runInRootMode(readOnly, true, "normal", "root", result -> result));
        // With root support disabled, even ALWAYS falls back to normal. The finally block clears
        // the static flag so later code sees it reset.
        RootSupport.disabled = true;
        try {
            assertEquals("normal", run(missing, "ALWAYS"));
        } finally {
            RootSupport.disabled = false;
        }
        DocumentPath document = new DocumentPath("/tree/a");
        // A document path is refused with IllegalArgumentException instead of getting either
        // result.
        assertThrows(IllegalArgumentException.class, () -> run(document, "ALWAYS"));
        assertTrue(MiscUtils.isLinuxPath(readable) && FileAppUtils.isDocumentPath(document));
        assertFalse(MiscUtils.isLinuxPath(document) || FileAppUtils.isDocumentPath(readable));
    }
}
