/*
 * Runs under Robolectric, so Android framework classes work inside a JVM test. The application
 * context and two content URIs are shared as fields. The tests check helpers that build share,
 * view, install, location and chooser intents, copy to the clipboard with a toast, find views and
 * clear errors, and show a dialog fragment. They also round-trip wrapped values through a Parcel,
 * format sizes and colours, and inspect bitmaps, the calling thread and persisted URI permissions.
 */
package app.files.util;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputLayout;

import java.math.BigInteger;
import java.nio.file.attribute.FileTime;
import java.time.Instant;
import java.util.List;

import kotlin.jvm.JvmClassMappingKt;

import me.zhanghai.android.files.file.MimeType;
import me.zhanghai.android.files.provider.common.ParcelableFileTime;
import me.zhanghai.android.files.provider.remote.ParcelableObject;
import me.zhanghai.android.files.provider.remote.ParcelableSerializable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.util.AppUtils;
import app.util2.MiscUtils;
import wear.android.files.FilesApplication;

@RunWith(RobolectricTestRunner.class)
public class AndroidJobsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final Uri png = Uri.parse("content://a/1.png");
    private final Uri jpg = Uri.parse("content://a/2.jpg");

    @Test
    public void appStartSetsApplication() {
        // Robolectric installs the application class, and getApplication must return that same
        // instance.
        assertTrue(MiscUtils.getApplication() instanceof FilesApplication);
        assertSame(context, MiscUtils.getApplication());
    }

    @Test
    public void copyToClipboardCutsToastText() {
        ClipboardManager manager = context.getSystemService(ClipboardManager.class);
        // The clipboard always gets the full text. The toast is cut: a third line is dropped and
        // 45 characters become 40, each followed by an ellipsis, while a two-line text is shown
        // unchanged.
        String[][] cases = {{"one\ntwo", "one\ntwo"}, {"a\nb\nc", "a\nb\u2026"},
                {"x".repeat(45), "x".repeat(40) + "\u2026"}};
        for (String[] c : cases) {
            FileAppUtils.copyToClipboard(manager, c[0], context);
            assertEquals(c[0], manager.getPrimaryClip().getItemAt(0).getText().toString());
            assertEquals("Copied \u201c" + c[1] + "\u201d to clipboard", ShadowToast.getTextOfLatestToast());
        }
    }

    /**
     * Wraps each type string in a MimeType so the tests can pass plain strings.
     */
    private static Intent share(List<Uri> uris, String... types) {
        return FileAppUtils.createShareIntent(uris, List.of(types).stream().map(MimeType::new).toList());
    }

    @Test
    public void createShareIntentPicksTypeAndStreams() {
        // One URI gives ACTION_SEND with a single stream extra, matching clip data and only the
        // read-grant flag.
        Intent one = share(List.of(png), "image/png");
        assertEquals(Intent.ACTION_SEND, one.getAction());
        assertEquals("image/png", one.getType());
        assertEquals(png, one.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class));
        assertEquals(png, one.getClipData().getItemAt(0).getUri());
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, one.getFlags());
        Intent two = share(List.of(png, jpg), "image/png", "image/jpeg");
        assertEquals(Intent.ACTION_SEND_MULTIPLE, two.getAction());
        assertEquals("image/*", two.getType());
        assertEquals(List.of(png, jpg), two.getParcelableArrayListExtra(Intent.EXTRA_STREAM, Uri.class));
        assertEquals(jpg, two.getClipData().getItemAt(1).getUri());
        assertEquals("*/*", share(List.of(png, jpg), "image/png", "text/plain").getType());
        Intent none = share(List.of());
        assertEquals("*/*", none.getType());
        assertFalse(none.hasExtra(Intent.EXTRA_STREAM));
        assertNull(none.getClipData());
        assertEquals(0, none.getFlags());
    }

    @Test
    public void otherIntents() {
        Intent install = FileAppUtils.createInstallIntent(png);
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(png, install.getData());
        Intent view = FileAppUtils.createViewIntent(png, "text/markdown");
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // A text/markdown request comes back as text/plain, with read permission granted.
        assertEquals("text/plain", view.getType());
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, view.getFlags());
        Intent app = FileAppUtils.createIntent(JvmClassMappingKt.getKotlinClass(Activity.class));
        assertEquals(Activity.class.getName(), app.getComponent().getClassName());
        Intent location = FileAppUtils.createViewLocationIntent(null, 1.5f, -2f, "A b");
        // The null first argument still yields a geo URI at 0,0. The coordinates go in the query,
        // with the label percent-encoded in brackets.
        assertEquals("geo:0,0?q=1.5,-2.0(A%20b)", location.getDataString());
        Intent chooser = FileAppUtils.createChooserWithInitialIntents(view, install);
        assertEquals(view, chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class));
        assertEquals(install, chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS, Intent.class)[0]);
    }

    @Test
    public void viewsAndTheirErrors() {
        // setup drives the activity through creation so views and dialogs can attach to it.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout frame = new FrameLayout(activity);
        EditText edit = new EditText(activity);
        edit.setId(7);
        frame.addView(edit);
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(frame);
        assertSame(edit, FileAppUtils.findDialogView(dialog, 7));
        assertSame(edit, MiscUtils.requireViewById(frame, 7));
        // An id that is not present throws IllegalArgumentException instead of returning null.
        assertThrows(IllegalArgumentException.class, () -> FileAppUtils.findDialogView(dialog, 8));
        assertThrows(IllegalArgumentException.class, () -> MiscUtils.requireViewById(frame, 8));
        MiscUtils.setTextAndSelectAll(edit, "name.txt");
        // The whole 8-character name is selected.
        assertEquals(0, edit.getSelectionStart());
        assertEquals(8, edit.getSelectionEnd());
        TextInputLayout first = new TextInputLayout(activity);
        TextInputLayout second = new TextInputLayout(activity);
        first.setError("bad");
        second.setError("worse");
        // One text change clears the errors on both layouts.
        FileAppUtils.clearErrorsOnTextChanged(edit, first, second);
        edit.append("x");
        assertNull(first.getError());
        assertNull(second.getError());
        Drawable drawable = new ColorDrawable();
        frame.setForeground(drawable);
        assertSame(drawable, MiscUtils.getForegroundDrawable(frame));
        edit.setForeground(drawable);
        // The drawable is found on both a FrameLayout and a plain EditText.
        assertSame(drawable, MiscUtils.getForegroundDrawable(edit));
    }

    @Test
    public void showDialogFragment() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Fragment fragment = new Fragment();
        activity.getFragmentManager().beginTransaction().add(fragment, "host").commitNow();
        DialogFragment dialogFragment = new DialogFragment();
        FileAppUtils.show(dialogFragment, fragment);
        // Idling the main looper runs the pending show transaction before the dialog is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialogFragment.getDialog().isShowing());
    }

    @Test
    public void parcelablesThroughBundle() {
        // The nanosecond part checks that full precision survives the round trip.
        java8.nio.file.attribute.FileTime time = new java8.nio.file.attribute.FileTime(FileTime.from(Instant.ofEpochSecond(1700000000L, 123456789)));
        Bundle bundle = new Bundle();
        bundle.putParcelable("o", FileAppUtils.toParcelableObject(List.of("a", 1)));
        bundle.putParcelable("s", MiscUtils.toParcelableSerializable(BigInteger.TEN));
        bundle.putParcelable("t", MiscUtils.toParcelableFileTime(time));
        Parcel parcel = Parcel.obtain();
        // Writing the bundle to a Parcel and reading it back forces real serialization instead of
        // returning the same objects.
        bundle.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Bundle read = parcel.readBundle();
        assertEquals(List.of("a", 1), ((ParcelableObject) FileAppUtils.getParcelableWithClassLoader(read, "o")).value);
        assertEquals(BigInteger.TEN, ((ParcelableSerializable) FileAppUtils.getParcelableWithClassLoader(read, "s")).value);
        assertEquals(time, ((ParcelableFileTime) FileAppUtils.getParcelableWithClassLoader(read, "t")).value);
        parcel.recycle();
    }

    @Test
    public void formatSizesAndColors() {
        // 1500 bytes is shown as 1.50 kB, so units step by 1000.
        assertEquals("1.50 kB", MiscUtils.formatFileSize(1500, context));
        assertEquals("1 byte", MiscUtils.formatSizeInBytes(1, context));
        assertEquals("5 bytes", MiscUtils.formatSizeInBytes(5, context));
        // An opaque colour becomes #rrggbb. A translucent one becomes rgba with alpha 0x80/255 =
        // 0.5019608.
        assertEquals("#112233", MiscUtils.toCssColor(0xFF112233));
        assertEquals("rgba(255, 0, 0, 0.5019608)", MiscUtils.toCssColor(0x80FF0000));
    }

    @Test
    public void bitmapsThreadsAndPermissions() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(10, 5, Bitmap.Config.RGB_565);
        // 10×5 pixels at 2 bytes each for RGB_565 gives 100.
        assertEquals(100, AppUtils.getBitmapByteSize(bitmap));
        assertEquals(Bitmap.Config.RGB_565, AppUtils.getConfigOrDefault(bitmap));
        // Null and HARDWARE both fall back to ARGB_8888; ALPHA_8 is kept.
        assertEquals(Bitmap.Config.ARGB_8888, AppUtils.orDefaultConfig(null));
        assertEquals(Bitmap.Config.ARGB_8888, AppUtils.orDefaultConfig(Bitmap.Config.HARDWARE));
        assertEquals(Bitmap.Config.ALPHA_8, AppUtils.orDefaultConfig(Bitmap.Config.ALPHA_8));
        assertTrue(AppUtils.isHardwareConfig(Bitmap.Config.HARDWARE));
        // This cache keeps nothing: get returns null after set, and remove reports false.
        cache.BitmapCache none = MiscUtils.INSTANCE;
        none.set(new cache.CacheKey() { }, bitmap, false, 100);
        assertNull(none.get(new cache.CacheKey() { }));
        assertFalse(none.remove(bitmap));
        bitmap.recycle();
        // Once the bitmap is recycled, its size can no longer be read.
        assertThrows(IllegalStateException.class, () -> AppUtils.getBitmapByteSize(bitmap));
        assertTrue(AppUtils.isMainThread());
        boolean[] off = {true};
        // A one-element array carries the result out of the lambda; on a plain thread it must be
        // false.
        Thread thread = new Thread(() -> off[0] = AppUtils.isMainThread());
        thread.start();
        thread.join();
        assertFalse(off[0]);
        Uri uri = Uri.parse("content://a/tree");
        // The call reports success, and the URI then appears in the resolver's persisted
        // permissions.
        assertTrue(MiscUtils.takePersistablePermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION));
        assertEquals(uri, context.getContentResolver().getPersistedUriPermissions().get(0).getUri());
    }
}
