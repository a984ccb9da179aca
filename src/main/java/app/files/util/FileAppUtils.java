package app.files.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import bignum.Nat;
import bignum.Nat160;
import bignum.Pack;
import com.google.android.material.textfield.TextInputLayout;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.Channels;
import java.nio.channels.ReadableByteChannel;
import java.nio.channels.SeekableByteChannel;
import java.nio.channels.WritableByteChannel;
import java.security.SecureRandom;
import java.text.CollationKey;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import java8.nio.file.CopyOption;
import java8.nio.file.LinkOption;
import java8.nio.file.Path;
import java8.nio.file.StandardCopyOption;
import java8.nio.file.attribute.BasicFileAttributes;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import me.zhanghai.android.files.file.FileItem;
import me.zhanghai.android.files.file.MimeType;
import me.zhanghai.android.files.provider.common.ProgressCopyOption;
import me.zhanghai.android.files.provider.document.DocumentPath;
import me.zhanghai.android.files.provider.remote.ParcelableObject;

import wear.android.files.R;

public class FileAppUtils implements format.EntryFormatter {
    public static final View findDialogView(Dialog dialog, int resId) {
        View view;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            view = dialog.requireViewById(resId);
        } else {
            view = dialog.findViewById(resId);
            if (view == null) {
                throw new IllegalArgumentException("ID does not reference a View inside this"
                        + " Dialog");
            }
        }
        return view;
    }

    public static final options.CopyOptions createCopyOptions(
            CopyOption[] options) {
        boolean replaceExisting = false;
        boolean copyAttributes = false;
        boolean noFollowLinks = false;
        boolean recursive = false;
        long interval = 0L;
        Function1<Long, Unit> listener = null;
        for (CopyOption option : options) {
            if (option instanceof StandardCopyOption) {
                switch (((StandardCopyOption) option).ordinal()) {
                    case 0:
                        replaceExisting = true;
                        break;
                    case 1:
                        copyAttributes = true;
                        break;
                    case 2:
                        recursive = true;
                        break;
                    default:
                        throw new UnsupportedOperationException(option.toString());
                }
            } else if (option == LinkOption.NOFOLLOW_LINKS) {
                noFollowLinks = true;
            } else if (option instanceof ProgressCopyOption) {
                interval = ((ProgressCopyOption) option).intervalMillis;
                listener = ((ProgressCopyOption) option).listener;
            } else {
                throw new UnsupportedOperationException(option.toString());
            }
        }
        return new options.CopyOptions(replaceExisting, copyAttributes, recursive, noFollowLinks, interval, listener);
    }

    public static final Intent createChooserWithInitialIntents(Intent intent, Intent... initialIntents) {
        Intent[] intents = Arrays.copyOf(initialIntents, initialIntents.length);
        Intent chooser = Intent.createChooser(intent, null);
        chooser.putExtra("android.intent.extra.INITIAL_INTENTS", intents);
        return chooser;
    }

    public static void reportError(Throwable tr, logging.ErrorReporter... reporters) {
        for (logging.ErrorReporter log : reporters) {
            log.delegate.onError(tr);
        }
    }

    public static final void copyToClipboard(ClipboardManager manager, CharSequence text, Context context) {
        manager.setPrimaryClip(ClipData.newPlainText(null, text));
        int maxCharacters = 40;
        boolean tooMuchText = false;
        if (text.length() > maxCharacters) {
            text = text.subSequence(0, maxCharacters);
            tooMuchText = true;
        }
        int index = StringsKt.indexOf(text, '\n', 0, false);
        if (index != -1) {
            index = StringsKt.indexOf(text, '\n', index + 1, false);
            if (index != -1) {
                text = text.subSequence(0, index);
                tooMuchText = true;
            }
        }
        if (tooMuchText) {
            text = text + "\u2026";
        }
        CharSequence copiedText = text;
        String message = context.getString(R.string.copied_to_clipboard_format, copiedText);
        common.Toasts.showToast(context, message, 0, 2);
    }

    public static final FileAppUtils DEFAULT = new FileAppUtils(Integer.MAX_VALUE, false);

    public FileAppUtils() {
    }

    public FileAppUtils(int limbs, boolean standardError) {
    }

    // Constants as little-endian 32-bit limbs.
    public static final int[] groupOrderLimbs = new int[]{-21389, -2, -1, -1, -1};

    public static final int[] fieldPrimeLimbs = new int[]{457489321, 42778, 1, 0, 0, -42778, -3, -1, -1, -1};

    public static final int[] negFieldPrimeLimbs = new int[]{-457489321, -42779, -2, -1, -1, 42777, 2};

    @Override
    public String describe(format.NamedEntry entry) {
        return new StringBuilder().append(entry.getName()).append(LINE_SEPARATOR_CHARS).toString();
    }

    // Reduces a 10-limb value into 5 limbs.
    public static void reduceLimbs(int[] limbs, int[] result) {
        long towo_literal = 0xFFFFFFFFL;
        long array4ConstantAsUnsignedInt = 21389 & towo_literal;
        long array0AsUnsignedInt = limbs[0] & towo_literal;
        long array5AsUnsignedInt = limbs[5] & towo_literal;
        long summer = array0AsUnsignedInt + 0L + (array5AsUnsignedInt * array4ConstantAsUnsignedInt);
        result[0] = (int) summer;
        long array1AsUnsignedInt = limbs[1] & towo_literal;
        long array6AsUnsignedInt = limbs[6] & towo_literal;
        summer = array1AsUnsignedInt + (summer >>> 32) + (array6AsUnsignedInt * array4ConstantAsUnsignedInt) + array5AsUnsignedInt;
        result[1] = (int) summer;
        long array2AsUnsignedInt = limbs[2] & towo_literal;
        array5AsUnsignedInt = limbs[7] & towo_literal;
        summer = array2AsUnsignedInt + (summer >>> 32) + (array5AsUnsignedInt * array4ConstantAsUnsignedInt) + array6AsUnsignedInt;
        result[2] = (int) summer;
        long array3AsUnsignedInt = limbs[3] & towo_literal;
        array6AsUnsignedInt = limbs[8] & towo_literal;
        summer = array3AsUnsignedInt + (summer >>> 32) + (array6AsUnsignedInt * array4ConstantAsUnsignedInt) + array5AsUnsignedInt;
        result[3] = (int) summer;
        array5AsUnsignedInt = limbs[4] & towo_literal;
        array3AsUnsignedInt = limbs[9] & towo_literal;
        summer = array5AsUnsignedInt + (summer >>> 32) + (array3AsUnsignedInt * array4ConstantAsUnsignedInt) + array6AsUnsignedInt;
        result[4] = (int) summer;
        long carry = (summer >>> 32) + array3AsUnsignedInt;

        array5AsUnsignedInt = carry & towo_literal;
        summer = (array5AsUnsignedInt * array4ConstantAsUnsignedInt) + (result[0] & towo_literal) + 0L;
        result[0] = (int) summer;

        carry = carry >>> 32;
        summer = (carry * array4ConstantAsUnsignedInt) + array5AsUnsignedInt + (result[1] & towo_literal) + (summer >>> 32);
        result[1] = (int) summer;

        summer = carry + (result[2] & towo_literal) + (summer >>> 32);
        result[2] = (int) summer;

        summer = (summer >>> 32) + (result[3] & towo_literal);
        result[3] = (int) summer;

        carry = summer >>> 32;

        if ((carry != 0 && Nat.incAt(5, result, 0, 4) != 0)
                || (result[4] == -1 && Nat160.gte(result, groupOrderLimbs))) {
            Nat.add33To(5, 21389, result);
        }
    }

    // Folds a 32-bit overflow word back into 5 limbs.
    public static void reduce32(int overflow, int[] result) {
        if (overflow != 0) {
            long overflowAsUnsignedInt = overflow & 0xffffffffL;
            long summer = (21389 & 0xffffffffL) * overflowAsUnsignedInt + (result[0] & 0xffffffffL) + 0L;
            result[0] = (int) summer;
            summer = overflowAsUnsignedInt + (result[1] & 0xffffffffL) + (summer >>> 32);
            result[1] = (int) summer;
            summer = (summer >>> 32) + (0xffffffffL & result[2]);
            result[2] = (int) summer;
            if ((summer >>> 32 != 0L ? Nat.incAt(5, result, 0, 3) : 0) != 0) {
                Nat.add33To(5, 21389, result);
                return;
            }
        }
        if (result[4] != -1 || !Nat160.gte(result, groupOrderLimbs)) {
            return;
        }
        Nat.add33To(5, 21389, result);
    }

    // Fills result with random limbs until the value is accepted and nonzero.
    public static void randomNonZero(SecureRandom random, int[] result) {
        do {
            byte[] bytes = new byte[20];
            do {
                random.nextBytes(bytes);
                Pack.littleEndianToInt(bytes, 0, result, 0, 5);
            } while (Nat.lessThan(5, result, groupOrderLimbs) == 0);
        } while (zeroMask(result) != 0);
    }

    // Returns -1 if all five limbs are zero, otherwise 0.
    public static int zeroMask(int[] limbs) {
        int bits = 0;
        for (int i = 0; i < 5; i++) {
            bits |= limbs[i];
        }
        return (bits >>> 1 | bits & 1) - 1 >> 31;
    }

    public static void multiply(int[] x, int[] y, int[] result) {
        int[] product = new int[10];
        Nat160.mul(x, y, product);
        reduceLimbs(product, result);
    }

    public static void addExtended(int[] x, int[] y, int[] result) {
        if (Nat160.addExt(x, y, result) != 0 || result[9] == -1 && Nat.gte(10, result, fieldPrimeLimbs)) {
            int[] negated = negFieldPrimeLimbs;
            if (Nat.addTo(negated.length, negated, result) != 0) {
                Nat.incAt(10, result, negated.length);
            }
        }
    }

    public static void reduceModOrder(int[] limbs, int[] result) {
        if (zeroMask(limbs) != 0) {
            Nat160.sub(groupOrderLimbs, groupOrderLimbs, result);
        } else {
            Nat160.sub(groupOrderLimbs, limbs, result);
        }
    }

    public static void square(int[] x, int[] result) {
        int[] product = new int[10];
        Nat160.square(x, product);
        reduceLimbs(product, result);
    }

    // Squares x the given number of times.
    public static void squareN(int[] x, int times, int[] result) {
        int[] product = new int[10];
        Nat160.square(x, product);
        while (true) {
            reduceLimbs(product, result);
            if (--times <= 0) {
                return;
            }
            Nat160.square(result, product);
        }
    }

    public static void subtract(int[] x, int[] y, int[] result) {
        if (Nat160.sub(x, y, result) != 0) {
            Nat.sub33From(5, 21389, result);
        }
    }

    public static void twice(int[] x, int[] result) {
        if (Nat.shiftUpBit(5, x, 0, result) != 0 || result[4] == -1 && Nat160.gte(result, groupOrderLimbs)) {
            Nat.add33To(5, 21389, result);
        }
    }

    public static void add(int[] x, int[] y, int[] result) {
        if (Nat160.add(x, y, result) != 0 || result[4] == -1 && Nat160.gte(result, groupOrderLimbs)) {
            Nat.add33To(5, 21389, result);
        }
    }

    public static final byte[] EMPTY_BYTES = new byte[0];

    public static final String requireFileName(String fileName) {
        if (!isValidFileName(fileName)) {
            throw new IllegalArgumentException("Failed requirement.");
        } else {
            return fileName;
        }
    }

    public static byte[] toBytes(String invalidRecordString) {
        return invalidRecordString == null ? EMPTY_BYTES : invalidRecordString.getBytes(Charsets.UTF_8);
    }

    public static final int[] ELEVATION_ATTRS = new int[]{R.attr.elevation};

    public static final boolean isValidMimeType(String mimeType) {
        int slashIndex = StringsKt.indexOf(mimeType, '/', 0, false);
        if (slashIndex != -1 && 1 <= slashIndex && slashIndex < mimeType.length() - 1) {
            int semicolonIndex = StringsKt.indexOf(mimeType, ';', 0, false);

            if (semicolonIndex != -1) {
                if (!(semicolonIndex < mimeType.length() - 1 && slashIndex + 2 <= semicolonIndex)) {
                    return false;
                }
            }
            int plusIndex = StringsKt.indexOf(mimeType, '+', 0, false);

            if (plusIndex != -1 && (semicolonIndex == -1 || plusIndex <= semicolonIndex) && !(plusIndex < (semicolonIndex != -1 ? semicolonIndex - 1 : mimeType.length() - 1) && slashIndex + 2 <= plusIndex)) {
                return false;
            } else {
                return true;
            }
        } else {
            return false;
        }
    }

    public static final String requireMimeType(String mimeType) {
        if (!isValidMimeType(mimeType)) {
            throw new IllegalArgumentException("Failed requirement.");
        } else {
            return mimeType;
        }
    }

    public static final String mimeTypeOrNull(String mimeTypeString) {
        if (isValidMimeType(mimeTypeString)) {
            return mimeTypeString;
        } else {
            return null;
        }
    }

    public static final boolean isValidFileName(String fileName) {
        return (fileName.length() > 0) && !StringsKt.contains(fileName, '\u0000', false)
                && !StringsKt.contains(fileName, '/', false);
    }

    public static final boolean isNonEmptyName(String name) {
        return (name.length() > 0) && !StringsKt.contains(name, '\u0000', false);
    }

    public static final char[] LINE_SEPARATOR_CHARS = new char[]{'\r', '\n'};

    public static final FileItem createFileItem(Path path) {
        Collator collator = Collator.getInstance();

        CollationKey nameCollationKey = me.zhanghai.android.files.filelist.CollationKeys.of(collator,
                helpers.Extensions.getName(path));
        BasicFileAttributes attributes = helpers.Extensions.readAttributes(path,
                BasicFileAttributes.class, LinkOption.NOFOLLOW_LINKS);

        boolean isHidden = path.getFileSystem().provider().isHidden(path);
        String type;
        if (!attributes.isSymbolicLink()) {
            type = fileops.MimeTypeResolver.INSTANCE.getMimeType(path, attributes);
            requireMimeType(type);
            return new FileItem(path, nameCollationKey, attributes, null, null, isHidden, type, null);
        } else {
            String targetPathString = helpers.Extensions.readSymbolicLink(path).toString();
            BasicFileAttributes targetAttributes;
            try {
                // Lets the catch below compile although the call declares no IOException.
                if (false) {
                    throw (IOException) null;
                }
                targetAttributes = helpers.Extensions.readAttributes(
                        path, BasicFileAttributes.class
                );
            } catch (IOException e) {
                e.printStackTrace();
                targetAttributes = null;
            }

            type = fileops.MimeTypeResolver.INSTANCE.getMimeType(path,
                    targetAttributes == null ? attributes : targetAttributes);
            requireMimeType(type);
            return new FileItem(path, nameCollationKey, attributes, targetPathString, targetAttributes, isHidden, type, null);
        }
    }

    public static final Intent createShareIntent(Collection uris, Collection mimeTypes) {
        Context context = core.AppContext.get();
        Intent intent = new Intent().setAction("android.intent.action.SEND");
        intent.putExtra("androidx.core.app.EXTRA_CALLING_PACKAGE",
                context.getPackageName());
        intent.putExtra("android.support.v4.app.EXTRA_CALLING_PACKAGE",
                context.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);

        Activity activity;
        while (true) {
            if (!(context instanceof ContextWrapper)) {
                activity = null;
                break;
            }
            if (context instanceof Activity) {
                activity = (Activity) context;
                break;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }

        if (activity != null) {
            ComponentName thisActity = activity.getComponentName();
            intent.putExtra("androidx.core.app.EXTRA_CALLING_ACTIVITY", thisActity);
            intent.putExtra("android.support.v4.app.EXTRA_CALLING_ACTIVITY",
                    thisActity);
        }

        Map<String, MimeType> mappings = mime.IntentMimeTypes.mappings;
        String commonMimeType;
        if (!mimeTypes.isEmpty()) {
            ArrayList intentMimeTypes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(mimeTypes, 10));
            Iterator iterator = mimeTypes.iterator();

            while (iterator.hasNext()) {
                String intentMimeType = mime.IntentMimeTypes.toIntentMimeType(((MimeType) iterator.next()).value);
                intentMimeTypes.add(new MimeType(intentMimeType));
            }

            commonMimeType = ((MimeType) CollectionsKt.first(intentMimeTypes)).value;

            boolean mimeTypesAreCompatible = true;
            Iterator compatibleIterator = intentMimeTypes.iterator();
            while (compatibleIterator.hasNext()) {
                if (!MimeType.matches(commonMimeType, ((MimeType) compatibleIterator.next()).value)) {
                    mimeTypesAreCompatible = false;
                    break;
                }
            }

            if (!mimeTypesAreCompatible) {
                    commonMimeType = MimeType.getType(commonMimeType) + "/*";
                requireMimeType(commonMimeType);

                boolean slashedCommonMimeTypeMatchesAll = true;
                Iterator slashedIterator = intentMimeTypes.iterator();
                while (slashedIterator.hasNext()) {
                    if (!MimeType.matches(commonMimeType, ((MimeType) slashedIterator.next()).value)) {
                        slashedCommonMimeTypeMatchesAll = false;
                        break;
                    }
                }

                if (!slashedCommonMimeTypeMatchesAll) {
                    commonMimeType = MimeType.ANY;
                }
            }
        } else {
            commonMimeType = MimeType.ANY;
        }
        intent.setType(commonMimeType);

        Iterator uriIterator = uris.iterator();
        ArrayList<Uri> streams = null;
        while (uriIterator.hasNext()) {
            Uri uri = (Uri) uriIterator.next();
            if (streams == null) {
                streams = new ArrayList<>();
            }
            streams.add(uri);
        }

        if (streams == null || streams.size() <= 1) {
            intent.setAction("android.intent.action.SEND");
            if (streams == null || streams.isEmpty()) {
                intent.removeExtra("android.intent.extra.STREAM");
                intent.setClipData(null);
                intent.setFlags(intent.getFlags() & ~1);
            } else {
                intent.putExtra("android.intent.extra.STREAM", streams.get(0));
                share.StreamClipData.apply(intent, streams);
            }
        } else {
            intent.setAction("android.intent.action.SEND_MULTIPLE");
            intent.putParcelableArrayListExtra("android.intent.extra.STREAM",
                    streams);
            share.StreamClipData.apply(intent, streams);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.removeFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        } else {
            intent.setFlags(intent.getFlags() & ~0x80000);
        }

        return intent;
    }

    public static final Intent createInstallIntent(Uri uri) {
        Intent pack = new Intent("android.intent.action.INSTALL_PACKAGE");
        pack.setDataAndType(uri, MimeType.APK).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return pack;
    }

    public static final Intent createViewIntent(Uri uri, String mimeType) {
        Intent androidIntent = new Intent("android.intent.action.VIEW");

        Map<String, MimeType> mappings = mime.IntentMimeTypes.mappings;
        mimeType = mime.IntentMimeTypes.toIntentMimeType(mimeType);
        androidIntent.setDataAndType(uri, mimeType).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return androidIntent;
    }

    public static final Parcelable getParcelableWithClassLoader(Bundle bundle, String key) {
        bundle.setClassLoader(parcel.ClassLoaders.appClassLoader);
        return bundle.getParcelable(key);
    }

    public static final int hashOf(Object receiver, Object... values) {
        return Arrays.deepHashCode(values);
    }

    public static final InputStream toInputStream(ReadableByteChannel channel) {
        return Channels.newInputStream(channel);
    }

    public static final OutputStream toOutputStream(WritableByteChannel channel) {
        return Channels.newOutputStream(channel);
    }

    // Holds a single value as is and several values in an ArrayList.
    public static final Object appendValue(Object current, Object value) {
        if (current == null) {
            current = value;
        } else if (current instanceof ArrayList) {
            ((ArrayList) current).add(value);
        } else {
            ArrayList list = new ArrayList<>(4);
            list.add(current);
            list.add(value);
            current = list;
        }
        return current;
    }

    public static final void show(androidx.fragment.app.DialogFragment dialogFragment, Fragment fragment) {
        dialogFragment.show(fragment.getParentFragmentManager(), null);
    }

    public static final SeekableByteChannel toSeekableByteChannel(compat.CompatSeekableChannel channel) {
        SeekableByteChannel seekableChannel;
        if (channel instanceof SeekableByteChannel) {
            seekableChannel = (SeekableByteChannel) channel;
        } else {
            seekableChannel = null;
        }
        return seekableChannel == null ? new adapter.SeekableChannelAdapter(channel) : seekableChannel;
    }

    public static final ParcelableObject toParcelableObject(Object value) {
        return new ParcelableObject(value);
    }

    // Reads the bytes as an unsigned number; swaps each byte pair first unless bigEndian.
    public static long bytesToLong(byte[] bytes, boolean bigEndian) {
        if (bytes.length % 2 != 0) {
            throw new UnsupportedOperationException();
        }
        int length = bytes.length;
        byte[] copy = new byte[length];
        System.arraycopy(bytes, 0, copy, 0, bytes.length);
        int i = 1;
        if (!bigEndian) {
            int next;
            for (int current = 0; current < length; current = next + 1) {
                byte b = copy[current];
                next = current + 1;
                copy[current] = copy[next];
                copy[next] = b;
            }
        }
        long value = copy[0] & 0xff;
        for (; i < length; i++) {
            value = value << 8 | copy[i] & 0xff;
        }
        return value;
    }

    public static final Intent createIntent(KClass kClass) {
        return new Intent(core.AppContext.get(), JvmClassMappingKt.getJavaClass(kClass));
    }

    public static final Intent createViewUriIntent(Uri uri) {
        return new Intent("android.intent.action.VIEW", uri);
    }

    public static final Intent createViewLocationIntent(KClass kClass, float latitude, float longitude, String label) {
        Uri uri = Uri.parse("geo:0,0?q=" + latitude + "," + longitude + "(" + Uri.encode(label) + ")");
        return createViewUriIntent(uri);
    }

    // Returns 1 if the low 8 bits of both values are equal, otherwise 0.
    public static int byteEquals(int x, int y) {
        int difference = x ^ y;
        int bits = 0;
        for (int shift = 0; shift < 8; shift++) {
            bits |= difference >> shift;
        }
        return (bits ^ 1) & 1;
    }

    // Compares the first 32 bytes without an early exit.
    public static int constantTimeEquals(byte[] x, byte[] y) {
        int difference = 0;
        for (int i = 0; i < 32; i++) {
            difference |= x[i] ^ y[i];
        }
        return byteEquals(difference, 0);
    }

    public static final long fileSize(BasicFileAttributes attributes) {
        return attributes.size();
    }

    public static final boolean hasFlags(long flags, long mask) {
        return (flags & mask) == mask;
    }

    public static byte[] hexToBytes(String hex) {
        int length = hex.length();
        byte[] bytes = new byte[length / 2];
        for (int i = 0; i < length; i += 2) {
            int index = i / 2;
            int high = Character.digit(hex.charAt(i), 16) << 4;
            bytes[index] = (byte) (Character.digit(hex.charAt(i + 1), 16) + high);
        }
        return bytes;
    }

    public static final void clearErrorsOnTextChanged(TextView view, TextInputLayout... layouts) {
        view.addTextChangedListener(new common.ErrorClearingTextWatcher(layouts));
    }

    public static final boolean isDocumentPath(Path path) {
        return path instanceof DocumentPath;
    }
}
