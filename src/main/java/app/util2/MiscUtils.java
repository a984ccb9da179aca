/*
 * Collects unrelated static helpers in one class, mostly small adapters plus several
 * self-contained algorithm groups. copyFile drives copyWithProgress to copy one file, directory or
 * link and then copies timestamps. The distinguished-name helpers chain together: parseDnString
 * splits text and uses unescapeDnValue, appendRdn and appendAttribute format names through
 * encodeDnValue, and rdnsEqual compares values through canonicalName. The percent helpers pair
 * percentDecode with charAsAsciiByte and hexNibbleValue, and percentEncode with nibbleToHex. The
 * seven-word int[] functions share MODULUS and end in decrementMod, while the long[] functions
 * combine multiplyBinary, clmulWindow and reduceBinary. The class is also a BitmapCache that
 * stores nothing, and its only mutable static state is the application field.
 */
package app.util2;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.format.Formatter;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import bignum.Nat;
import bignum.Nat224;

import options.CopyOptions;
import options.OpenOptions;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.io.Serializable;
import java.net.Socket;
import java.net.URI;
import java.net.URISyntaxException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import java8.nio.file.CopyOption;
import java8.nio.file.FileAlreadyExistsException;
import java8.nio.file.LinkOption;
import java8.nio.file.Path;
import java8.nio.file.StandardOpenOption;
import java8.nio.file.attribute.BasicFileAttributeView;
import java8.nio.file.attribute.BasicFileAttributes;
import java8.nio.file.attribute.FileAttributeView;
import java8.nio.file.attribute.FileTime;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import me.zhanghai.android.files.file.FileItem;
import me.zhanghai.android.files.filelist.FileItemSet;
import me.zhanghai.android.files.provider.common.ByteString;
import me.zhanghai.android.files.provider.common.ParcelableFileTime;
import me.zhanghai.android.files.provider.linux.LinuxPath;
import me.zhanghai.android.files.provider.remote.ParcelableSerializable;

import asn1.OctetStringValue;
import asn1.UniversalStringValue;

import x509.PublicKeyInfo;

import cache.BitmapCache;

import treekeys.KeyArrays;
import treekeys.SingleTreePublicKey;

import wear.android.files.R;

import streams.RealBufferedSink;
import streams.RealBufferedSource;
import streams.Sink;
import streams.SocketTimeout;
import streams.Source;
import streams.Timeout;

/**
 * As a BitmapCache it keeps nothing: lookups return null, removals report false and stores are
 * dropped, so INSTANCE can be used wherever a cache is needed but none should be kept.
 */
public class MiscUtils implements BitmapCache {
    /**
     * Must be assigned before getApplication is called; getApplication throws while this is still
     * null.
     */
    public static Application application;
    /**
     * Each of the matrix constants is stored row by row as three rows of three floats.
     */
    public static final float[][] FORWARD_MATRIX = {{0.401288F, 0.650173F, -0.051461F}, {-0.250268F, 1.204414F, 0.045854F},
            {-0.002079F, 0.048952F, 0.953127F}};
    public static final float[][] INVERSE_MATRIX = {{1.8620678F, -1.0112547F, 0.14918678F}, {0.38752654F, 0.62144744F, -0.00897398F},
            {-0.0158415F, -0.03412294F, 1.0499644F}};
    /**
     * lightnessToArgb multiplies its relative X, Y and Z values by these three components in that
     * order.
     */
    public static final float[] WHITE_POINT = {95.047F, 100.0F, 108.883F};
    public static final float[][] SRGB_TO_XYZ = {{0.41233894F, 0.35762063F, 0.18051042F}, {0.2126F, 0.7152F, 0.0722F},
            {0.01932141F, 0.11916382F, 0.9503448F}};
    // Field modulus as seven little-endian 32-bit words
    public static final int[] MODULUS = {1, 0, 0, -1, -1, -1, -1};
    public static final int[] WIDE_MODULUS = {1, 0, 0, -2, -1, -1, 0, 2, 0, 0, -2, -1, -1, -1};
    public static final int[] WIDE_MODULUS_COMPLEMENT = {-1, -1, -1, 1, 0, 0, -1, -3, -1, -1, 1};
    /**
     * A single shared instance; it holds no fields of its own, so sharing it is harmless.
     */
    public static final MiscUtils INSTANCE = new MiscUtils();
    /**
     * Indexed by nibble value, giving lowercase digits.
     */
    public static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    /**
     * Reads in 8192-byte chunks until end of stream, and throws InterruptedIOException as soon as
     * the thread is seen to be interrupted after a write. A null listener disables all reporting
     * but not the copy.
     */
    public static final void copyWithProgress(InputStream inputStream, OutputStream outputStream, long intervalMillis,
            kotlin.jvm.functions.Function1 listener) throws IOException {
        Intrinsics.checkNotNullParameter(outputStream, "outputStream");
        byte[] buffer = new byte[8192];
        // Starts the interval clock at entry, so the first report comes no sooner than
        // intervalMillis after the copy begins.
        long lastProgressMillis = System.currentTimeMillis();
        long copiedSize = 0L;
        while (true) {
            // read blocks until at least one byte is available or the stream ends; -1 marks the
            // end.
            int read = inputStream.read(buffer);
            if (read == -1) {
                if (listener != null) {
                    // The final report carries whatever was copied since the last periodic report,
                    // which is zero if a report fell exactly on the last chunk.
                    listener.invoke(copiedSize);
                }
                return;
            }
            outputStream.write(buffer, 0, read);
            copiedSize += (long) read;
            // Checked after each write so that cancelling a long copy does not wait for the stream
            // to end; Thread.interrupted also clears the flag.
            if (Thread.interrupted()) {
                throw new InterruptedIOException();
            }
            long currentTimeMillis = System.currentTimeMillis();
            // Progress is reported at most once per interval, with the size copied since the last report
            if (listener != null && currentTimeMillis >= lastProgressMillis + intervalMillis) {
                listener.invoke(copiedSize);
                copiedSize = 0L;
                lastProgressMillis = currentTimeMillis;
            }
        }
    }

    /**
     * When the Nat224.sub call returns nonzero, this adds 1 − 2^96 (+1 at word 0, −1 at word 3). That
     * is the reverse of decrementMod, and equals adding MODULUS modulo 2^224.
     */
    public static void incrementMod(int[] x, int[] y, int[] z) {
        // The nonzero result of Nat224.sub marks a borrow out of the top word, meaning the 224-bit
        // difference wrapped around.
        if (Nat224.sub(x, y, z) != 0) {
            long sum = (z[0] & 0xffffffffL) + 1L;
            z[0] = (int) sum;
            long carry = sum >> 32;
            // The +1 ripples up through words 1 and 2 only if word 0 overflowed; the leftover
            // carry then joins the −1 applied at word 3.
            if (carry != 0L) {
                long sum1 = carry + (z[1] & 0xffffffffL);
                z[1] = (int) sum1;
                long sum2 = (sum1 >> 32) + (z[2] & 0xffffffffL);
                z[2] = (int) sum2;
                carry = sum2 >> 32;
            }
            long sum3 = (0xffffffffL & z[3]) - 1L + carry;
            z[3] = (int) sum3;
            // A borrow out of word 3 continues as a decrement from word 4 upward.
            if (sum3 >> 32 != 0L) {
                Nat.decAt(7, z, 4);
            }
        }
    }

    /**
     * Maps each supported public key type to an algorithm identifier and its key encoding, trying
     * the types in a fixed order; a parameter of any other type fails with IOException.
     */
    public static PublicKeyInfo toKeyInfo(keyparams.KeyParameter keyParameter) throws IOException {
        if (keyParameter instanceof treehash.TreeHashPublicKey) {
            treehash.TreeHashPublicKey key = (treehash.TreeHashPublicKey) keyParameter;
            x509.AlgorithmId algorithmId = keyutil.KeyAlgorithms.treeHashAlgorithm(key.digest);
            return new PublicKeyInfo(algorithmId, key.getKeyData());
        }
        if (keyParameter instanceof digestkeys.DigestPublicKey) {
            digestkeys.DigestPublicKey key = (digestkeys.DigestPublicKey) keyParameter;
            x509.AlgorithmId algorithmId = new x509.AlgorithmId(keyasn1.KeyOids.DIGEST,
                    new keyasn1.DigestKeyParams(keyutil.KeyAlgorithms.digestAlgorithm(key.digest)));
            return new PublicKeyInfo(algorithmId, key.getKeyData());
        }
        if (keyParameter instanceof plainkeys.PlainPublicKey) {
            plainkeys.PlainPublicKey key = (plainkeys.PlainPublicKey) keyParameter;
            x509.AlgorithmId algorithmId = new x509.AlgorithmId(keyasn1.KeyOids.PLAIN);
            return new PublicKeyInfo(algorithmId, key.getKeyData());
        }
        if (keyParameter instanceof leveledkeys.LeafPublicKey) {
            leveledkeys.LeafPublicKey key = (leveledkeys.LeafPublicKey) keyParameter;
            // The leaf and leveled cases share one layout: a four-byte big-endian level count
            // followed by the encoded top-level leaf key.
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // Level count of 1 as a big-endian int
            stream.write((byte) 0);
            stream.write((byte) 0);
            stream.write((byte) 0);
            stream.write((byte) 1);
            // ByteArrayOutputStream.write(byte[]) is declared to throw IOException, so the call
            // sits in a try block; any failure, including from getEncoded, is rethrown as
            // RuntimeException.
            try {
                stream.write(key.getEncoded());
            } catch (Exception e) {
                throw new RuntimeException(e.getMessage(), e);
            }
            byte[] encoded = stream.toByteArray();
            x509.AlgorithmId algorithmId = new x509.AlgorithmId(pkcs.PkcsOids.LEVELED_SIGNATURE);
            return new PublicKeyInfo(algorithmId, new OctetStringValue(encoded));
        }
        if (keyParameter instanceof leveledkeys.LeveledPublicKey) {
            leveledkeys.LeveledPublicKey key = (leveledkeys.LeveledPublicKey) keyParameter;
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // Written high byte first; for example levels = 3 produces bytes 00 00 00 03.
            int levels = key.levels;
            stream.write((byte) (levels >>> 24));
            stream.write((byte) (levels >>> 16));
            stream.write((byte) (levels >>> 8));
            stream.write((byte) levels);
            leveledkeys.LeafPublicKey top = key.top;
            try {
                stream.write(top.getEncoded());
            } catch (Exception e) {
                throw new RuntimeException(e.getMessage(), e);
            }
            byte[] encoded = stream.toByteArray();
            x509.AlgorithmId algorithmId = new x509.AlgorithmId(pkcs.PkcsOids.LEVELED_SIGNATURE);
            return new PublicKeyInfo(algorithmId, new OctetStringValue(encoded));
        }
        // Root and seed are copied before the length test, and the test only compares sizes.
        if (keyParameter instanceof SingleTreePublicKey) {
            SingleTreePublicKey key = (SingleTreePublicKey) keyParameter;
            byte[] root = KeyArrays.copyOf(key.root);
            byte[] seed = KeyArrays.copyOf(key.seed);
            byte[] encoded = key.getEncoded();
            // An encoding longer than root plus seed carries more than the two arrays, so it is
            // stored whole as an octet string under the encoded-key identifier; otherwise height
            // and digest go into the algorithm parameters.
            if (encoded.length > root.length + seed.length) {
                x509.AlgorithmId algorithmId = new x509.AlgorithmId(keyoids.EncodedKeyOids.SINGLE_TREE);
                return new PublicKeyInfo(algorithmId, new OctetStringValue(encoded));
            }
            x509.AlgorithmId algorithmId = new x509.AlgorithmId(keyasn1.KeyOids.SINGLE_TREE,
                    new keyasn1.SingleTreeKeyParams(key.params.height, keyutil.KeyAlgorithms.treeDigestAlgorithm(key.treeDigest)));
            return new PublicKeyInfo(algorithmId, new keyasn1.SingleTreeKey(root, seed));
        }
        if (keyParameter instanceof treekeys.MultiTreePublicKey) {
            treekeys.MultiTreePublicKey key = (treekeys.MultiTreePublicKey) keyParameter;
            byte[] root = KeyArrays.copyOf(key.root);
            byte[] seed = KeyArrays.copyOf(key.seed);
            byte[] encoded = key.toByteArray();
            // Same rule as the single-tree case, but the parameters hold both height and layer
            // count.
            if (encoded.length > root.length + seed.length) {
                x509.AlgorithmId algorithmId = new x509.AlgorithmId(keyoids.EncodedKeyOids.MULTI_TREE);
                return new PublicKeyInfo(algorithmId, new OctetStringValue(encoded));
            }
            treekeys.MultiTreeParams params = key.params;
            x509.AlgorithmId algorithmId = new x509.AlgorithmId(keyasn1.KeyOids.MULTI_TREE,
                    new keyasn1.MultiTreeKeyParams(params.height, params.layers, keyutil.KeyAlgorithms.treeDigestAlgorithm(key.treeDigest)));
            return new PublicKeyInfo(algorithmId, new keyasn1.MultiTreeKey(KeyArrays.copyOf(key.root), KeyArrays.copyOf(key.seed)));
        }
        // Reaching here means every earlier type test failed; only a matrix key is still accepted.
        if (!(keyParameter instanceof matrixkeys.MatrixPublicKey)) {
            throw new IOException("key parameters not recognized");
        }
        matrixkeys.MatrixPublicKey key = (matrixkeys.MatrixPublicKey) keyParameter;
        // digestOid throws IllegalArgumentException for a digest name outside its four supported
        // values.
        keyasn1.MatrixKey matrixKey = new keyasn1.MatrixKey(key.length, key.errorCount, key.matrix,
                digestOid(key.digest));
        x509.AlgorithmId algorithmId = new x509.AlgorithmId(keyasn1.KeyOids.MATRIX);
        return new PublicKeyInfo(algorithmId, matrixKey);
    }

    /**
     * Builds a mode string from the options: "r", "w" or "rw", then 'a' for append and 't' for
     * truncate. For example read, write and truncateExisting give "rwt". Options with neither read
     * nor write still give "r".
     */
    public static final String toDocumentMode(OpenOptions options) {
        StringBuilder builder = new StringBuilder();
        if (options.read && options.write) {
            builder.append("rw");
        } else {
            builder.append(options.write ? 'w' : 'r');
        }
        if (options.append) {
            builder.append('a');
        }
        if (options.truncateExisting) {
            builder.append('t');
        }
        // CREATE and CREATE_NEW must be handled by the caller beforehand; reaching this with
        // either set fails with AssertionError rather than a mode.
        if (options.create || options.createNew) {
            throw new AssertionError(StandardOpenOption.CREATE + " and " + StandardOpenOption.CREATE_NEW
                    + " should have been handled before calling OpenOptions.toDocumentMode()");
        }
        if (options.deleteOnClose) {
            throw new UnsupportedOperationException("DELETE_ON_CLOSE");
        }
        if (options.sync) {
            throw new UnsupportedOperationException("SYNC");
        }
        if (options.dsync) {
            throw new UnsupportedOperationException("DSYNC");
        }
        String mode = builder.toString();
        Intrinsics.checkNotNullExpressionValue(mode, "StringBuilder().apply {\n\u2026       }\n    }.toString()");
        return mode;
    }

    /**
     * Appends a readable form of any value: "null" for null, toString for non-arrays, and
     * bracketed, comma-separated elements for arrays, recursing into Object arrays. The seen map
     * must be supplied by the caller and is left as it was found.
     */
    public static void deepAppend(StringBuilder builder, Object value, Map seen) {
        if (value == null) {
            builder.append("null");
            return;
        }
        // Every non-array value, including boxed numbers and collections, goes through toString.
        if (!value.getClass().isArray()) {
            try {
                builder.append(value.toString());
            } catch (Throwable e) {
                logging.Reports.report(new StringBuilder("SLF4J: Failed toString() invocation on an object of type [")
                        .append(value.getClass().getName()).append("]").toString(), e);
                builder.append("[FAILED toString()]");
            }
        } else if (value instanceof boolean[]) {
            boolean[] array = (boolean[]) value;
            builder.append('[');
            int length = array.length;
            for (int i = 0; i < length; i++) {
                builder.append(array[i]);
                if (i != length - 1) {
                    builder.append(", ");
                }
            }
            builder.append(']');
        } else if (value instanceof byte[]) {
            byte[] array = (byte[]) value;
            builder.append('[');
            int length = array.length;
            for (int i = 0; i < length; i++) {
                builder.append(array[i]);
                if (i != length - 1) {
                    builder.append(", ");
                }
            }
            builder.append(']');
        } else if (value instanceof char[]) {
            char[] array = (char[]) value;
            builder.append('[');
            int length = array.length;
            for (int i = 0; i < length; i++) {
                builder.append(array[i]);
                if (i != length - 1) {
                    builder.append(", ");
                }
            }
            builder.append(']');
        } else if (value instanceof short[]) {
            short[] array = (short[]) value;
            builder.append('[');
            int length = array.length;
            for (int i = 0; i < length; i++) {
                builder.append(array[i]);
                if (i != length - 1) {
                    builder.append(", ");
                }
            }
            builder.append(']');
        } else if (value instanceof int[]) {
            int[] array = (int[]) value;
            builder.append('[');
            int length = array.length;
            for (int i = 0; i < length; i++) {
                builder.append(array[i]);
                if (i != length - 1) {
                    builder.append(", ");
                }
            }
            builder.append(']');
        } else if (value instanceof long[]) {
            long[] array = (long[]) value;
            builder.append('[');
            int length = array.length;
            for (int i = 0; i < length; i++) {
                builder.append(array[i]);
                if (i != length - 1) {
                    builder.append(", ");
                }
            }
            builder.append(']');
        } else if (value instanceof float[]) {
            float[] array = (float[]) value;
            builder.append('[');
            int length = array.length;
            for (int i = 0; i < length; i++) {
                builder.append(array[i]);
                if (i != length - 1) {
                    builder.append(", ");
                }
            }
            builder.append(']');
        } else if (value instanceof double[]) {
            double[] array = (double[]) value;
            builder.append('[');
            int length = array.length;
            for (int i = 0; i < length; i++) {
                builder.append(array[i]);
                if (i != length - 1) {
                    builder.append(", ");
                }
            }
            builder.append(']');
        } else {
            // Any remaining array is an array of references.
            Object[] array = (Object[]) value;
            builder.append('[');
            // Arrays already being printed are shown as "..." to stop self-references
            if (!seen.containsKey(array)) {
                seen.put(array, null);
                int length = array.length;
                for (int i = 0; i < length; i++) {
                    deepAppend(builder, array[i], seen);
                    if (i != length - 1) {
                        builder.append(", ");
                    }
                }
                // The entry is removed once the array is done, so the same array appearing twice
                // side by side prints in full; only a cycle prints "...". Example: an Object[] a
                // holding itself prints "[[...]]".
                seen.remove(array);
            } else {
                builder.append("...");
            }
            builder.append(']');
        }
    }

    /**
     * Hashes the string and returns the digest as uppercase hex, two characters per byte. An
     * unknown algorithm name raises NoSuchAlgorithmException.
     */
    public static final String hashHex(String data, String algorithm) throws NoSuchAlgorithmException {
        // String.getBytes with no argument uses the platform default charset, so non-ASCII input
        // can hash differently across platforms.
        byte[] bytes = data.getBytes();
        MessageDigest md = MessageDigest.getInstance(algorithm);
        md.reset();
        md.update(bytes);
        byte[] digest = md.digest();
        StringBuilder sb = new StringBuilder(digest.length << 1);
        for (byte b : digest) {
            // Masking with 0xff treats the byte as unsigned; a single-digit result is padded, so
            // byte 0x0a becomes "0a" and then "0A".
            String hexString = Integer.toHexString(b & 0xff);
            if (hexString.length() == 1) {
                sb.append('0');
            }
            sb.append(hexString);
        }
        return sb.toString().toUpperCase();
    }

    /**
     * Converts a permission set into SFTP attributes whose mode comes from ModeBits.toMode; apart
     * from the literal 4 and the mode, the remaining constructor arguments are zeros and an empty
     * map.
     */
    public static final sftp.io.FileAttributes toFileAttributes(Set set) {
        Intrinsics.checkNotNullParameter(set, "<this>");
        sftp.io.FileMode emptyMode = new sftp.io.FileMode(0);
        HashMap<String, String> extended = new HashMap<>();
        int mode = perm.ModeBits.toMode(set);
        sftp.io.FileMode fileMode = new sftp.io.FileMode(mode | emptyMode.mask & 0xf000);
        return new sftp.io.FileAttributes(4, 0L, 0, 0, fileMode, 0L, 0L, extended);
    }

    /**
     * Returns a fresh FileItemSet holding the given items; passing no items gives an empty set.
     */
    public static final FileItemSet newFileItemSet(FileItem... fileItemArr) {
        FileItemSet fileItemSet = new FileItemSet();
        fileItemSet.addAll(kotlin.collections.ArraysKt.asList(fileItemArr));
        return fileItemSet;
    }

    /**
     * Reads a view's foreground through whichever route it supports.
     */
    public static final Drawable getForegroundDrawable(View view) {
        if (view instanceof FrameLayout) {
            return ((FrameLayout) view).getForeground();
        }
        // Below API level M, or when the native foreground is not in use, the view must implement
        // ForegroundSupport, or the cast throws ClassCastException.
        return (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || !foreground.ForegroundChecks.hasNativeForeground(view))
                ? ((foreground.ForegroundSupport) view).getSupportForeground() : view.getForeground();
    }

    /**
     * Resolves a curve first by registered name and then by reading the string as a dotted object
     * identifier; returns null when neither route finds parameters.
     */
    public static curvespec.NamedCurveSpec getNamedCurveParams(String str) {
        asn1.ObjectId oid = curves.NamedCurves.BY_NAME.get(str);
        x9.CurveParameters parameters;
        if (oid == null) {
            parameters = null;
        } else {
            parameters = curves.NamedCurves.parametersFor(oid);
        }
        // Also reached when the name is registered but parametersFor returns nothing for it.
        if (parameters == null) {
            try {
                parameters = curves.NamedCurves.parametersFor(new asn1.ObjectId(str));
            } catch (IllegalArgumentException e) {
                return null;
            }
        }
        if (parameters == null) {
            return null;
        }
        return new curvespec.NamedCurveSpec(str, parameters.curve, parameters.getGenerator(), parameters.order,
                parameters.cofactor, parameters.getSeed());
    }

    /**
     * True only when the error has a cause and its own message contains "getsockname failed"; the
     * match is case-sensitive because ignoreCase is false.
     */
    public static final boolean isGetSockNameError(AssertionError assertionError) {
        Throwable cause = assertionError.getCause();
        boolean result = false;
        if (cause != null) {
            String message = assertionError.getMessage();
            if (message != null ? StringsKt.contains(message, "getsockname failed", false) : false) {
                result = true;
            }
        }
        return result;
    }

    /**
     * Accepts 0-9, a-f and A-F and throws IllegalArgumentException for anything else.
     */
    public static final int parseHexDigit(char c) {
        if ('0' <= c && c < ':') {
            return c - '0';
        }
        if ('a' <= c && c < 'g') {
            // 'W' is 'a' minus 10, so 'c' gives 99 - 87 = 12; likewise '7' is 'A' minus 10 in the
            // next branch.
            return c - 'W';
        }
        if ('A' <= c && c < 'G') {
            return c - '7';
        }
        throw new IllegalArgumentException("Unexpected hex digit: " + c);
    }

    /**
     * Writes one relative distinguished name: several values are joined with '+', and each is
     * written as type=value by appendAttribute.
     */
    public static void appendRdn(StringBuffer stringBuffer, x500.Rdn rdn, Hashtable hashtable) {
        if (rdn.values.elements.length > 1) {
            x500.TypeAndValue[] values = rdn.getValues();
            boolean first = true;
            for (int i = 0; i != values.length; i++) {
                if (first) {
                    first = false;
                } else {
                    stringBuffer.append('+');
                }
                appendAttribute(stringBuffer, values[i], hashtable);
            }
            return;
        }
        // A single-valued name writes only its first pair; a name with no pair writes nothing.
        if (rdn.getFirst() != null) {
            appendAttribute(stringBuffer, rdn.getFirst(), hashtable);
        }
    }

    /**
     * Compares two names value by value in order, so the same pairs in a different order count as
     * unequal.
     */
    public static boolean rdnsEqual(x500.Rdn rdn, x500.Rdn other) {
        if (rdn.size() != other.size()) {
            return false;
        }
        x500.TypeAndValue[] values = rdn.getValues();
        x500.TypeAndValue[] otherValues = other.getValues();
        if (values.length != otherValues.length) {
            return false;
        }
        for (int i = 0; i != values.length; i++) {
            x500.TypeAndValue value = values[i];
            x500.TypeAndValue otherValue = otherValues[i];
            // Identical or both-null pairs match; otherwise types must match and the canonicalName
            // forms must be equal, which ignores case, escaped edge spaces and runs of spaces.
            if (value != otherValue && (value == null || otherValue == null || !value.type.matches(otherValue.type)
                    || !canonicalName(value.value).equals(canonicalName(otherValue.value)))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Uses the table's short name for the type when it has one, otherwise the dotted identifier,
     * and then the escaped value.
     */
    public static void appendAttribute(StringBuffer stringBuffer, x500.TypeAndValue typeAndValue, Hashtable hashtable) {
        String str = (String) hashtable.get(typeAndValue.type);
        if (str != null) {
            stringBuffer.append(str);
        } else {
            stringBuffer.append(typeAndValue.type.id);
        }
        stringBuffer.append('=');
        stringBuffer.append(encodeDnValue(typeAndValue.value));
    }

    /**
     * Splits a distinguished name string into relative names at commas outside quotes and
     * backslash escapes, then into type/value pairs on '+' and '='. Example: "cn=a,ou=b" yields
     * two names, cn=a then ou=b. A segment with no '=' throws IllegalArgumentException.
     */
    public static x500.Rdn[] parseDnString(String str, x500.NameStyle style) {
        StringBuffer stringBuffer = new StringBuffer();
        Vector rdns = new Vector<>();
        int index = -1;
        // index starts at -1 so the first pass's increment lands on position 0; each later pass
        // steps past the comma that ended the previous token.
        while (index != str.length()) {
            String token;
            if (index != str.length()) {
                index++;
                stringBuffer.setLength(0);
                boolean escaped = false;
                boolean quoted = false;
                // Reads up to the next comma outside quotes and escapes
                for (; index != str.length(); index++) {
                    char charAt = str.charAt(index);
                    // Quote characters toggle quoting unless escaped, and are kept in the token so
                    // unescapeDnValue can see them.
                    if (charAt == '"') {
                        if (!escaped) {
                            quoted = !quoted;
                        }
                    } else if (!escaped && !quoted) {
                        // The backslash is kept and the next character is taken literally, so an
                        // escaped comma does not end the token.
                        if (charAt == '\\') {
                            stringBuffer.append(charAt);
                            escaped = true;
                            continue;
                        }
                        if (charAt == ',') {
                            break;
                        }
                        stringBuffer.append(charAt);
                        continue;
                    }
                    stringBuffer.append(charAt);
                    escaped = false;
                }
                token = stringBuffer.toString();
            } else {
                token = null;
            }
            x500.Rdn rdn;
            // A '+' at position 0 does not count here, so such a token goes down the single-value
            // path.
            if (token.indexOf(43) > 0) {
                x500tokens.Tokenizer plusTokens = new x500tokens.Tokenizer(token, '+');
                x500tokens.Tokenizer equalsTokens = new x500tokens.Tokenizer(plusTokens.next(), '=');
                String attribute = equalsTokens.next();
                if (!equalsTokens.hasMore()) {
                    throw new IllegalArgumentException("badly formatted directory string");
                }
                String value = equalsTokens.next();
                asn1.ObjectId oid = style.attributeOid(attribute.trim());
                // If the tokenizer yields just one segment, the token is handled as a single pair
                // below.
                if (plusTokens.hasMore()) {
                    Vector oids = new Vector<>();
                    Vector values = new Vector<>();
                    while (true) {
                        oids.addElement(oid);
                        values.addElement(unescapeDnValue(value));
                        // The loop adds the current pair before testing for more, so the first
                        // pair is included and the last one is not dropped.
                        if (!plusTokens.hasMore()) {
                            break;
                        }
                        x500tokens.Tokenizer nextTokens = new x500tokens.Tokenizer(plusTokens.next(), '=');
                        String nextAttribute = nextTokens.next();
                        if (!nextTokens.hasMore()) {
                            throw new IllegalArgumentException("badly formatted directory string");
                        }
                        value = nextTokens.next();
                        oid = style.attributeOid(nextAttribute.trim());
                    }
                    int size = oids.size();
                    asn1.ObjectId[] oidArray = new asn1.ObjectId[size];
                    for (int i = 0; i != size; i++) {
                        oidArray[i] = (asn1.ObjectId) oids.elementAt(i);
                    }
                    int valueCount = values.size();
                    String[] valueArray = new String[valueCount];
                    for (int i = 0; i != valueCount; i++) {
                        valueArray[i] = (String) values.elementAt(i);
                    }
                    asn1.Encodable[] encodedValues = new asn1.Encodable[valueCount];
                    for (int i = 0; i != valueCount; i++) {
                        // Multi-valued names require style to be a BaseNameStyle; any other
                        // NameStyle fails here with ClassCastException.
                        encodedValues[i] = ((namestyle.BaseNameStyle) style).stringToValue(oidArray[i], valueArray[i]);
                    }
                    x500.TypeAndValue[] pairs = new x500.TypeAndValue[size];
                    for (int i = 0; i != size; i++) {
                        pairs[i] = new x500.TypeAndValue(oidArray[i], encodedValues[i]);
                    }
                    rdns.addElement(new x500.Rdn(pairs));
                    continue;
                }
                String unescaped = unescapeDnValue(value);
                asn1.Encodable encoded = ((namestyle.BaseNameStyle) style).stringToValue(oid, unescaped);
                rdn = new x500.Rdn(oid, encoded);
            } else {
                x500tokens.Tokenizer equalsTokens = new x500tokens.Tokenizer(token, '=');
                String attribute = equalsTokens.next();
                if (!equalsTokens.hasMore()) {
                    throw new IllegalArgumentException("badly formatted directory string");
                }
                String value = equalsTokens.next();
                asn1.ObjectId oid = style.attributeOid(attribute.trim());
                String unescaped = unescapeDnValue(value);
                asn1.Encodable encoded = ((namestyle.BaseNameStyle) style).stringToValue(oid, unescaped);
                rdn = new x500.Rdn(oid, encoded);
            }
            rdns.addElement(rdn);
        }
        int size = rdns.size();
        x500.Rdn[] rdnArray = new x500.Rdn[size];
        for (int i = 0; i != size; i++) {
            rdnArray[i] = (x500.Rdn) rdns.elementAt(i);
        }
        // The parsed names are wrapped in a DistinguishedName with the same style and then read
        // back from it.
        return new x500.DistinguishedName(style, rdnArray).getRdns();
    }

    /**
     * Opens the file for appending, creating it if needed, and wraps it as a Sink with a fresh
     * Timeout.
     */
    public static final Sink appendingSink(File file) throws FileNotFoundException {
        Intrinsics.checkNotNullParameter(file, "$this$appendingSink");
        FileOutputStream stream = new FileOutputStream(file, true);
        return new streams.OutputStreamSink(stream, new Timeout());
    }

    /**
     * Accepts a non-empty name containing neither byte 0 nor byte 47 and returns it unchanged;
     * otherwise throws IllegalArgumentException.
     */
    public static final ByteString validatePath(ByteString byteString) {
        if (!byteString.isNotEmpty() || byteString.contains((byte) 0) || byteString.contains((byte) 47)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        return byteString;
    }

    public static final BufferedState asBuffered(RawState state) {
        return new BufferedStateImpl<>(state, null);
    }

    public static final streams.BufferedSink bufferSink(Sink sink) {
        return new RealBufferedSink(sink);
    }

    public static final streams.BufferedSource bufferSource(Source source) {
        Intrinsics.checkNotNullParameter(source, "$this$buffer");
        return new RealBufferedSource(source);
    }

    /**
     * Runs block with either rootResult or normalResult, chosen by the root strategy, and returns
     * block's result. path must be a RootablePath or IllegalArgumentException is thrown.
     */
    public static final Object runInRootMode(Path path, boolean isWrite, Object normalResult, Object rootResult,
            kotlin.jvm.functions.Function1 block) {
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(block, "block");
        if ((path instanceof me.zhanghai.android.files.provider.root.RootablePath
                ? (me.zhanghai.android.files.provider.root.RootablePath) path : null) == null) {
            throw new IllegalArgumentException(path + " is not a RootablePath");
        }
        me.zhanghai.android.files.provider.root.RootStrategy strategy;
        // When root support is disabled the setting is not read at all.
        if (me.zhanghai.android.files.provider.root.RootSupport.disabled) {
            strategy = me.zhanghai.android.files.provider.root.RootStrategy.NEVER;
        } else {
            strategy = helpers.Extensions.valueOf(prefs.Settings.ROOT_STRATEGY);
        }
        // Ordinal 0 uses normalResult, 1 lets the path decide from isWrite, 2 always uses
        // rootResult; any other ordinal throws NoWhenBranchMatchedException.
        int ordinal = strategy.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    throw new NoWhenBranchMatchedException();
                }
                return block.invoke(rootResult);
            }
            // With the path-decides strategy, a false answer falls through to normalResult.
            if (((me.zhanghai.android.files.provider.root.RootablePath) path).shouldUseRoot(isWrite)) {
                return block.invoke(rootResult);
            }
        }
        return block.invoke(normalResult);
    }

    /**
     * The same SocketTimeout is handed to both the inner stream sink and the outer TimeoutSink
     * wrapper, so both see one deadline.
     */
    public static final Sink socketSink(Socket socket) throws IOException {
        Intrinsics.checkNotNullParameter(socket, "$this$sink");
        SocketTimeout timeout = new SocketTimeout(socket);
        OutputStream outputStream = socket.getOutputStream();
        Intrinsics.checkNotNullExpressionValue(outputStream, "getOutputStream()");
        streams.OutputStreamSink sink = new streams.OutputStreamSink(outputStream, timeout);
        return new streams.TimeoutSink(timeout, sink);
    }

    /**
     * Produces a comparison key for a name value: hex-encoded string values are decoded to their
     * text, then the result is lowercased, escaped spaces are trimmed from both ends and space
     * runs are collapsed.
     */
    public static String canonicalName(asn1.Encodable value) {
        String encoded = encodeDnValue(value);
        // encodeDnValue escapes a literal leading '#', so an unescaped one here always marks the
        // '#' plus hex DER form.
        if (encoded.length() > 0 && encoded.charAt(0) == '#') {
            asn1.Primitive primitive;
            try {
                if (false) {
                    throw (IOException) null;
                }
                // Skips the '#' and decodes the rest as hex; a parse failure becomes
                // IllegalStateException.
                primitive = asn1.Primitive.fromBytes(hex.HexCodec.decode(encoded, 1, encoded.length() - 1));
            } catch (IOException e) {
                throw new IllegalStateException("unknown encoding in name: " + e);
            }
            if (primitive instanceof asn1.StringValue) {
                encoded = ((asn1.StringValue) primitive).getText();
            }
        }
        // Strings shorter than two characters skip the trimming and collapsing below.
        String canonical = strings.CaseUtils.toLower(encoded);
        int length = canonical.length();
        if (length >= 2) {
            int last = length - 1;
            // Strips escaped spaces from both ends
            int start;
            // Example: "\ ab\ " has start moving from 0 to 2 and end from 5 to 3, so the substring
            // is "ab".
            for (start = 0; start < last && canonical.charAt(start) == '\\' && canonical.charAt(start + 1) == ' '; start += 2) {}
            int minEnd = start + 1;
            int end;
            for (end = last; end > minEnd && canonical.charAt(end - 1) == '\\' && canonical.charAt(end) == ' '; end -= 2) {}
            // Substring is taken only if something was actually stripped.
            if (start > 0 || end < last) {
                canonical = canonical.substring(start, end + 1);
            }
            // Collapses runs of spaces into one
            if (canonical.indexOf("  ") >= 0) {
                StringBuffer buffer = new StringBuffer();
                char previous = canonical.charAt(0);
                buffer.append(previous);
                for (int i = 1; i < canonical.length(); i++) {
                    char current = canonical.charAt(i);
                    // previous changes only when a character is kept, so any run of spaces leaves
                    // exactly one: "a   b" becomes "a b".
                    if (previous != ' ' || current != ' ') {
                        buffer.append(current);
                        previous = current;
                    }
                }
                canonical = buffer.toString();
            }
        }
        return canonical;
    }

    /**
     * Bit 0 of defaultsMask means "use the default", which forces append to false so the file is
     * truncated when opened.
     */
    public static Sink fileSinkDefault(File file, boolean append, int defaultsMask, Object unused) throws FileNotFoundException {
        boolean appending = (defaultsMask & 1) != 0 ? false : append;
        Intrinsics.checkNotNullParameter(file, "$this$sink");
        FileOutputStream stream = new FileOutputStream(file, appending);
        return new streams.OutputStreamSink(stream, new Timeout());
    }

    /**
     * Rejects the three options that have no support here with UnsupportedOperationException; all
     * other options pass silently.
     */
    public static final void checkUnsupportedOptions(OpenOptions options) {
        if (options.deleteOnClose) {
            throw new UnsupportedOperationException("DELETE_ON_CLOSE");
        }
        if (options.sync) {
            throw new UnsupportedOperationException("SYNC");
        }
        if (options.dsync) {
            throw new UnsupportedOperationException("DSYNC");
        }
    }

    /**
     * Wraps a stream as a Source with a fresh Timeout.
     */
    public static final Source inputSource(InputStream inputStream) {
        return new streams.InputStreamSource(inputStream, new Timeout());
    }

    /**
     * Collects upstream through an OperatorFlow running action. Returns COROUTINE_SUSPENDED if
     * collection suspends, otherwise Unit.
     */
    public static final Object collectInto(Upstream upstream, kotlin.jvm.functions.Function2 action,
            continuations.Continuation continuation) {
        // The action is wrapped in CollectLambda and run as an operator over upstream; the
        // collected values themselves go to a collector that discards them.
        CollectLambda lambda = new CollectLambda(action, null);
        flow.OperatorFlow operatorFlow = new flow.OperatorFlow<>(lambda, upstream, null, 0, null, 28);
        flow.BaseChannelFlow channelFlow = operatorFlow;
        context.ExecutionContext context = channelFlow.context;
        Intrinsics.checkNotNullParameter(context, "context");
        int capacity = channelFlow.capacity;
        int newCapacity = 0;
        // The capacities -3 and -2 are mapped to 0; any other value is kept, with a negative sum
        // clamped to Integer.MAX_VALUE.
        if (capacity != -3 && capacity != -2) {
            newCapacity = 0 + capacity;
            if (newCapacity < 0) {
                newCapacity = Integer.MAX_VALUE;
            }
        }
        channels.BufferOverflow overflow = channelFlow.overflow;
        // A new flow is built only if context, capacity or overflow changed; otherwise the same
        // flow is collected.
        flow.BaseChannelFlow updatedFlow = !Intrinsics.areEqual(context, channelFlow.context)
                || newCapacity != channelFlow.capacity || overflow != channelFlow.overflow
                ? operatorFlow.update(context, newCapacity, overflow) : channelFlow;
        flow.NoOpCollector collector = flow.NoOpCollector.INSTANCE;
        // NoOpCollector ignores the emitted values, so only the action's effects and the
        // suspension result matter.
        Object result = ((flow.CollectingFlow) updatedFlow).collect(collector, continuation);
        suspension.CoroutineMarkers suspended = suspension.CoroutineMarkers.COROUTINE_SUSPENDED;
        if (result != suspended) {
            result = kotlin.Unit.INSTANCE;
        }
        return result != suspended ? kotlin.Unit.INSTANCE : result;
    }

    /**
     * Builds the read side with the same timeout sharing as socketSink.
     */
    public static final Source socketSource(Socket socket) throws IOException {
        Intrinsics.checkNotNullParameter(socket, "$this$source");
        SocketTimeout timeout = new SocketTimeout(socket);
        InputStream inputStream = socket.getInputStream();
        Intrinsics.checkNotNullExpressionValue(inputStream, "getInputStream()");
        streams.InputStreamSource source = new streams.InputStreamSource(inputStream, timeout);
        return new streams.TimeoutSource(timeout, source);
    }

    /**
     * Copies one file, directory or symbolic link from source to target, then copies its
     * timestamps. Checked exceptions escape undeclared through sneakyThrow.
     */
    public static final void copyFile(Path source, Path target, CopyOption... options) {
        try {
            LinkOption noFollowLinks = LinkOption.NOFOLLOW_LINKS;
            Intrinsics.checkNotNullParameter(options, "options");
            // ATOMIC_MOVE makes sense only for moves, so it is rejected outright.
            CopyOptions copyOptions = app.files.util.FileAppUtils.createCopyOptions(options);
            if (copyOptions.atomicMove) {
                throw new UnsupportedOperationException("ATOMIC_MOVE");
            }
            LinkOption[] linkFlags;
            if (copyOptions.noFollowLinks) {
                linkFlags = new LinkOption[]{noFollowLinks};
            } else {
                linkFlags = new LinkOption[0];
            }
            // Link options decide whether a link at source is read as the link itself or as what
            // it points to.
            BasicFileAttributes sourceAttributes = helpers.Extensions.readAttributes(source,
                    BasicFileAttributes.class, Arrays.copyOf(linkFlags, linkFlags.length));
            // Anything other than a regular file, directory or link, such as a device or pipe, is
            // refused before target is touched.
            if (!sourceAttributes.isRegularFile() && !sourceAttributes.isDirectory() && !sourceAttributes.isSymbolicLink()) {
                throw new IOException("Cannot copy special file to foreign provider");
            }
            // The existence test never follows links, so a dangling link at target still counts as
            // existing.
            if (!copyOptions.replaceExisting && helpers.Extensions.exists(target, noFollowLinks)) {
                throw new FileAlreadyExistsException(source.toString(), target.toString(), null);
            }
            // Regular files are streamed; directories and links are recreated without copying
            // content.
            if (sourceAttributes.isRegularFile()) {
                if (copyOptions.replaceExisting) {
                    helpers.Extensions.delete(target);
                }
                LinkOption[] inputLinkFlags;
                if (copyOptions.noFollowLinks) {
                    inputLinkFlags = new LinkOption[]{noFollowLinks};
                } else {
                    inputLinkFlags = new LinkOption[0];
                }
                InputStream inputStream = helpers.Extensions.newInputStream(source,
                        Arrays.copyOf(inputLinkFlags, inputLinkFlags.length));
                try {
                    // CREATE_NEW fails if target still exists, which keeps the copy from writing
                    // into another file's data.
                    OutputStream outputStream = helpers.Extensions.newOutputStream(target, StandardOpenOption.CREATE_NEW,
                            StandardOpenOption.WRITE);
                    try {
                        // Progress settings come from the parsed copy options; copyWithProgress
                        // reports byte counts as it goes.
                        copyWithProgress(inputStream, outputStream, copyOptions.progressIntervalMillis,
                                copyOptions.progressListener);
                    } catch (Throwable e) {
                        // A failed copy leaves no partial target behind
                        try {
                            outputStream.close();
                        } finally {
                            try {
                                if (false) {
                                    throw (IOException) null;
                                }
                                // Cleanup errors are printed and swallowed so the copy error,
                                // rethrown next, is the one the caller sees.
                                helpers.Extensions.delete(target);
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            } catch (UnsupportedOperationException e1) {
                                e1.printStackTrace();
                            }
                        }
                        throw e;
                    }
                    outputStream.close();
                } catch (Throwable e) {
                    try {
                        throw e;
                    } finally {
                        // closeFinally closes the input stream, with the failure passed in so a
                        // close error can be attached to it rather than replace it.
                        helpers.Closing.closeFinally(inputStream, e);
                    }
                }
                // Normal path: output was closed above, and the input is closed with no pending
                // failure.
                helpers.Closing.closeFinally(inputStream, null);
            } else {
                kotlin.jvm.functions.Function1<Long, kotlin.Unit> listener;
                // A directory's contents are not copied; only an empty directory is created, and
                // its attribute size is reported once as progress.
                if (sourceAttributes.isDirectory()) {
                    if (copyOptions.replaceExisting) {
                        helpers.Extensions.delete(target);
                    }
                    helpers.Extensions.createDirectory(target);
                    listener = copyOptions.progressListener;
                    if (listener != null) {
                        listener.invoke(sourceAttributes.size());
                    }
                } else {
                    if (!sourceAttributes.isSymbolicLink()) {
                        throw new AssertionError();
                    }
                    // The link's stored target is copied as-is, without resolving it.
                    Path linkTarget = helpers.Extensions.readSymbolicLink(source);
                    try {
                        if (false) {
                            throw (FileAlreadyExistsException) null;
                        }
                        helpers.Extensions.createSymbolicLink(target, linkTarget);
                    } catch (FileAlreadyExistsException e) {
                        // Creating first and deleting only on conflict leaves an existing target
                        // untouched unless REPLACE_EXISTING allows replacing it.
                        if (!copyOptions.replaceExisting) {
                            throw e;
                        }
                        helpers.Extensions.delete(target);
                        helpers.Extensions.createSymbolicLink(target, linkTarget);
                    }
                    listener = copyOptions.progressListener;
                    if (listener != null) {
                        listener.invoke(sourceAttributes.size());
                    }
                }
            }
            // Every branch ends here, so timestamps are set for files, directories and links
            // alike.
            FileAttributeView view = helpers.Extensions.getAttributeView(target, BasicFileAttributeView.class);
            Intrinsics.checkNotNull(view);
            BasicFileAttributeView attributeView = (BasicFileAttributeView) view;
            FileTime lastModifiedTime = sourceAttributes.lastModifiedTime();
            // The modification time is always copied; access and creation times only with
            // COPY_ATTRIBUTES, and null leaves them unchanged.
            FileTime lastAccessTime = copyOptions.copyAttributes ? sourceAttributes.lastAccessTime() : null;
            FileTime creationTime = copyOptions.copyAttributes ? sourceAttributes.creationTime() : null;
            try {
                if (false) {
                    throw (IOException) null;
                }
                // A target whose view cannot set times is tolerated: the error is printed and the
                // copy still counts as done.
                attributeView.setTimes(lastModifiedTime, lastAccessTime, creationTime);
            } catch (IOException e) {
                e.printStackTrace();
            } catch (UnsupportedOperationException e) {
                e.printStackTrace();
            }
        } catch (Throwable thrown) {
            // Rethrows as-is, including checked IOException, even though the method declares none.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Copies the four words of x into z.
     */
    public static void copyElement(long[] x, long[] z) {
        z[0] = x[0];
        z[1] = x[1];
        z[2] = x[2];
        z[3] = x[3];
    }

    /**
     * Squares x repeatedly, reducing after each square. The first square happens before the count
     * is checked, so n = 0 still squares once; n = 3 does three rounds.
     */
    public static void squareNTimes(long[] x, int n, long[] z) {
        long[] wide = new long[4];
        // The product of squaring lands in four words, which reduceBinary folds back into z.
        squareBinary(x, wide);
        while (true) {
            reduceBinary(wide, z);
            if (--n <= 0) {
                return;
            }
            squareBinary(z, wide);
        }
    }

    /**
     * Runs block at once in the calling thread and returns its value, or the suspension marker if
     * it suspends or must wait for child jobs. A block failure is wrapped and rethrown after
     * completion.
     */
    public static final Object startUndispatched(scope.ScopeCoroutine coroutine, Object receiver,
            kotlin.jvm.functions.Function2 block) {
        try {
            Object result;
            try {
                // Checks that block can be called with two arguments before invoking it.
                kotlin.jvm.internal.TypeIntrinsics.beforeCheckcastToFunctionOfArity(block, 2);
                result = block.invoke(receiver, coroutine);
            } catch (Throwable e) {
                // The exception is not rethrown yet; it first goes through tryComplete like any
                // other result.
                result = new completion.CompletedExceptionally(e, false, 2);
            }
            Object outcome = suspension.CoroutineMarkers.COROUTINE_SUSPENDED;
            if (result != outcome) {
                Object state = coroutine.tryComplete(result);
                // WAITING_CHILDREN leaves outcome as the suspension marker, so the caller suspends
                // until the children finish.
                if (state != jobs.JobStates.WAITING_CHILDREN) {
                    if (state instanceof completion.CompletedExceptionally) {
                        // An exceptional final state throws its cause in place of returning a
                        // value.
                        throw ((completion.CompletedExceptionally) state).cause;
                    }
                    outcome = jobs.JobStates.unbox(state);
                }
            }
            return outcome;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns null rather than throwing when the text is not a valid URI; the error is printed.
     */
    public static final URI createUri(companions.UriCompanion companion, String uri) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        URI result;
        try {
            result = new URI(uri);
        } catch (URISyntaxException e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    /**
     * Builds a URI from its parts with the multi-argument constructor, returning null and printing
     * the error if the parts do not form a valid URI.
     */
    public static final URI createUriFromParts(companions.UriCompanion companion, String scheme, String userInfo,
            String host, int port, String path, String query, String fragment) {
        URI uri;
        try {
            uri = new URI(scheme, userInfo, host, port, path, query, fragment);
        } catch (URISyntaxException e) {
            e.printStackTrace();
            uri = null;
        }
        return uri;
    }

    /**
     * Result has first's length, so second must be at least as long.
     */
    public static byte[] xorBytes(byte[] first, byte[] second) {
        byte[] result = new byte[first.length];
        for (int i = 0; i < first.length; i++) {
            result[i] = (byte) (first[i] ^ second[i]);
        }
        return result;
    }

    /**
     * Returns whether the persistable grant succeeded; a SecurityException gives false instead of
     * propagating.
     */
    public static final boolean takePersistablePermission(Uri uri, int modeFlags) {
        boolean taken;
        try {
            appctx.AppContexts.contentResolver().takePersistableUriPermission(uri, modeFlags);
            taken = true;
        } catch (SecurityException e) {
            e.printStackTrace();
            taken = false;
        }
        return taken;
    }

    /**
     * Decodes percent escapes into raw bytes. Every character must be ASCII, and each byte 37 must
     * be followed by two hex digits. Example: "a%4A" gives bytes 0x61, 0x4A.
     */
    public static final ByteString percentDecode(String toPercentDecoded) {
        bytestring.ByteStringBuilder buffer = new bytestring.ByteStringBuilder(0, 1);
        int bytesBefore = 0;
        int bytesMax = toPercentDecoded.length();
        while (bytesBefore < bytesMax) {
            byte charAscii = charAsAsciiByte(toPercentDecoded, bytesBefore);
            if (charAscii != 37) {
                buffer.append(charAscii);
                bytesBefore++;
            } else {
                // Needs two more characters after the escape start; "%4" at the end throws rather
                // than reading past the string.
                if (!(bytesBefore + 2 < bytesMax)) {
                    throw new IllegalArgumentException("Incomplete percent-encoding in URI");
                }
                byte high = hexNibbleValue(charAsAsciiByte(toPercentDecoded, bytesBefore + 1));
                byte low = hexNibbleValue(charAsAsciiByte(toPercentDecoded, bytesBefore + 2));
                // High nibble shifted up by four and OR'd with the low nibble: '4' and 'A' give
                // 0x40 | 0x0A = 0x4A.
                buffer.append((byte) (low | (byte) (high << 4)));
                bytesBefore += 3;
            }
        }
        return buffer.build();
    }

    /**
     * Fully opaque colors become "#RRGGBB" in uppercase; any other alpha gives rgba() with alpha
     * scaled to 0..1.
     */
    public static final String toCssColor(int color) {
        String cssColor;
        if (Color.alpha(color) == 255) {
            // Masking with 0xffffff drops the alpha byte so exactly six hex digits are printed.
            cssColor = String.format("#%06X", Arrays.copyOf(new Object[]{Integer.valueOf(color & 0xffffff)}, 1));
            Intrinsics.checkNotNullExpressionValue(cssColor, "format(this, *args)");
        } else {
            // Example: alpha 128 over pure red gives "rgba(255, 0, 0, 0.5019608)".
            cssColor = new StringBuilder("rgba(").append(Color.red(color)).append(", ").append(Color.green(color))
                    .append(", ").append(Color.blue(color)).append(", ").append((float) Color.alpha(color) / 255)
                    .append(')').toString();
        }
        return cssColor;
    }

    /**
     * Resolves an attribute name to an identifier: an "OID." prefix in any case is stripped, a
     * leading digit means a dotted identifier, and anything else is looked up in lowercase.
     * Unknown names throw IllegalArgumentException.
     */
    public static asn1.ObjectId decodeOid(String name, Hashtable lookup) {
        if (strings.CaseUtils.toUpper(name).startsWith("OID.")) {
            return new asn1.ObjectId(name.substring(4));
        }
        if (name.charAt(0) >= '0' && name.charAt(0) <= '9') {
            return new asn1.ObjectId(name);
        }
        asn1.ObjectId oid = (asn1.ObjectId) lookup.get(strings.CaseUtils.toLower(name));
        if (oid == null) {
            throw new IllegalArgumentException("Unknown object id - " + name + " - passed to distinguished name");
        }
        return oid;
    }

    /**
     * Converts one ASCII hex character of either case to its value 0-15, rejecting any other byte.
     */
    public static final byte hexNibbleValue(byte b) {
        int value;
        if ((byte) 48 <= b && b <= (byte) 57) {
            value = (char) b - 48;
        } else {
            int base = 65;
            if (!((byte) 65 <= b && b <= (byte) 70)) {
                base = 97;
                if ((byte) 97 > b || b > (byte) 102) {
                    throw new IllegalArgumentException(new StringBuilder("Non-hex-character ").append((char) b)
                            .append(" for percent-encoding in URI").toString());
                }
            }
            value = (char) b - base + 10;
        }
        return (byte) value;
    }

    /**
     * Keeps the state's argument and pairs it with the throwable as a Failure.
     */
    public static final common.ActionState.Failure toFailure(common.ActionState state, Throwable throwable) {
        Intrinsics.checkNotNullParameter(state, "<this>");
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        return new common.ActionState.Failure<>(state.getArgument(), throwable);
    }

    /**
     * A Running state is returned unchanged; any other state yields a new Running with the same
     * argument.
     */
    public static final common.ActionState.Running toRunning(common.ActionState state) {
        Intrinsics.checkNotNullParameter(state, "<this>");
        common.ActionState.Running running;
        if (state instanceof common.ActionState.Running) {
            running = (common.ActionState.Running) state;
        } else {
            running = null;
        }
        return running == null ? new common.ActionState.Running<>(state.getArgument()) : running;
    }

    /**
     * Percent-encodes bytes: a byte whose character appears in safe is copied, any other becomes
     * '%' and two uppercase hex digits.
     */
    public static final String percentEncode(ByteString bytes, String safe) {
        StringBuilder stringBuilder = new StringBuilder();
        kotlin.collections.ByteIterator iterator = bytes.iterator();
        while (iterator.hasNext()) {
            byte b = iterator.nextByte();
            // Negative bytes cast to chars above 0xFF7F, so they are never found in an ASCII safe
            // string and are always escaped.
            if (StringsKt.indexOf(safe, (char) b, 0, false) != -1) {
                stringBuilder.append((char) b);
            } else {
                stringBuilder.append('%');
                // Masking with 15 after the shift keeps only the high nibble despite sign
                // extension: byte 0xE9 gives 14 then 9, so "%E9".
                stringBuilder.append(nibbleToHex((byte) ((byte) (b >>> 4) & 15)));
                stringBuilder.append(nibbleToHex((byte) (b & 15)));
            }
        }
        String sb = stringBuilder.toString();
        Intrinsics.checkNotNullExpressionValue(sb, "builder.toString()");
        return sb;
    }

    public static final ParcelableFileTime toParcelableFileTime(FileTime fileTime) {
        return new ParcelableFileTime(fileTime);
    }

    /**
     * Maps 0-9 to '0'-'9' and 10-15 to 'A'-'F'; any other value throws IllegalArgumentException.
     */
    public static final char nibbleToHex(byte nibbleToDigit) {
        if (0 <= nibbleToDigit && nibbleToDigit < 10) {
            return (char) (nibbleToDigit + 48);
        }
        if (10 <= nibbleToDigit && nibbleToDigit < 16) {
            return (char) ((nibbleToDigit - 10) + 65);
        }
        throw new IllegalArgumentException("Non-half-byte " + nibbleToDigit + " for percent-encoding in URI");
    }

    public static final ParcelableSerializable toParcelableSerializable(Serializable value) {
        Intrinsics.checkNotNullParameter(value, "<this>");
        return new ParcelableSerializable(value);
    }

    /**
     * Returns a new array holding all but the last element; a one-element array gives an empty
     * array, and null or empty input throws.
     */
    public static Object[] dropLast(final Object[] array) {
        if (array == null || array.length == 0) {
            throw new IllegalStateException("non-sensical empty or null argument array");
        }
        final int n = array.length - 1;
        final Object[] result = new Object[n];
        if (n > 0) {
            System.arraycopy(array, 0, result, 0, n);
        }
        return result;
    }

    /**
     * Delegates to the platform formatter, whose units and rounding depend on the context's
     * locale.
     */
    public static final String formatFileSize(final long size, final Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        final String formatFileSize = Formatter.formatFileSize(context, size);
        Intrinsics.checkNotNullExpressionValue(formatFileSize, "formatFileSize(context, value)");
        return formatFileSize;
    }

    /**
     * Shifts x left by one bit into z, computing 2x, and subtracts MODULUS once if the shift
     * overflowed or the result is at least MODULUS.
     */
    public static void normalizeField(final int[] x, final int[] z) {
        // Any value at least MODULUS has all ones in its top word, so the cheap z[6] test avoids
        // most full comparisons.
        if (Nat.shiftUpBit(7, x, 0, z) != 0 || (z[6] == -1 && Nat224.gte(z, MODULUS))) {
            decrementMod(z);
        }
    }

    /**
     * The int cast only chooses the plural form; the full long is the value formatted into the
     * text.
     */
    public static final String formatSizeInBytes(final long n, final Context context) {
        return common.QuantityStrings.format(context, R.plurals.size_in_bytes_format, (int) n, n);
    }

    /**
     * Turns an escaped name value back into plain text: quotes are removed, backslash escapes are
     * resolved, two hex digits after a backslash become one character, and unescaped edge spaces
     * are dropped.
     */
    public static String unescapeDnValue(final String s) {
        // Without backslashes or quotes there is nothing to resolve, so the value is just trimmed.
        if (s.length() == 0 || (s.indexOf(92) < 0 && s.indexOf(34) < 0)) {
            return s.trim();
        }
        final char[] charArray = s.toCharArray();
        final StringBuffer sb = new StringBuffer(s.length());
        int index;
        // A leading escaped '#' is kept escaped, so canonicalName and later encoding still read it
        // as a literal '#' and not as the hex form.
        if (charArray[0] == '\\' && charArray[1] == '#') {
            index = 2;
            sb.append("\\#");
        } else {
            index = 0;
        }
        boolean escaped = false;
        int lastEscaped = 0;
        boolean quoted = false;
        boolean nonSpaceSeen = false;
        char firstHexDigit = '\0';
        for (; index != charArray.length; index++) {
            final char c = charArray[index];
            // Set before the space test below, so only spaces before the first other character are
            // dropped.
            if (c != ' ') {
                nonSpaceSeen = true;
            }
            // Unescaped quotes toggle quoting and are dropped; an escaped quote is kept as a
            // literal.
            if (c == '"') {
                if (!escaped) {
                    quoted = !quoted;
                } else {
                    sb.append(c);
                }
            } else {
                // lastEscaped records where the escaped character will land, so a trailing escaped
                // space can be told apart from padding.
                if (c == '\\' && !escaped && !quoted) {
                    lastEscaped = sb.length();
                    escaped = true;
                    continue;
                }
                // Leading spaces are dropped even inside quotes; later spaces are kept.
                if (c == ' ' && !escaped && !nonSpaceSeen) {
                    continue;
                }
                if (escaped && ('0' <= c && c <= '9' || 'a' <= c && c <= 'f' || 'A' <= c && c <= 'F')) {
                    // Two hex digits after a backslash form one character
                    if (firstHexDigit != '\0') {
                        // Example: "\41" combines 4 × 16 + 1 into character 65.
                        sb.append((char) (hexValue(firstHexDigit) * 16 + hexValue(c)));
                        escaped = false;
                        firstHexDigit = '\0';
                        continue;
                    }
                    // The first hex digit is held and escaped stays true, waiting for the second
                    // digit.
                    firstHexDigit = c;
                    continue;
                }
                sb.append(c);
            }
            escaped = false;
        }
        if (sb.length() > 0) {
            // Trailing spaces are trimmed until an escaped one is reached: "a\ " keeps its space
            // because lastEscaped points at it.
            while (sb.charAt(sb.length() - 1) == ' ' && lastEscaped != sb.length() - 1) {
                sb.setLength(sb.length() - 1);
            }
        }
        return sb.toString();
    }

    /**
     * Reads the application set at startup; calling this before it is set throws the
     * uninitialized-property exception.
     */
    public static final Application getApplication() {
        Application current = application;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("application");
            throw null;
        }
        return current;
    }

    /**
     * Encodes a name value as text. String values other than UniversalStringValue are written as
     * their text, other values as '#' plus hex of their DER encoding. Special characters and edge
     * spaces are then backslash-escaped.
     */
    public static String encodeDnValue(final asn1.Encodable value) {
        final StringBuffer sb = new StringBuffer();
        if (value instanceof asn1.StringValue && !(value instanceof UniversalStringValue)) {
            final String text = ((asn1.StringValue) value).getText();
            // A text value starting with '#' gets a backslash so it is not read back as the hex
            // form.
            if (text.length() > 0 && text.charAt(0) == '#') {
                sb.append('\\');
            }
            sb.append(text);
        } else {
            try {
                sb.append('#');
                // A value with no DER encoding fails with IllegalArgumentException.
                sb.append(hex.HexCodec.encode(value.toPrimitive().encode("DER")));
            } catch (IOException ex) {
                throw new IllegalArgumentException("Other value has no encoded form");
            }
        }
        int length = sb.length();
        int n;
        // Scanning starts after an existing "\#" so that backslash is not escaped a second time.
        if (sb.length() >= 2 && sb.charAt(0) == '\\' && sb.charAt(1) == '#') {
            n = 2;
        } else {
            n = 0;
        }
        while (n != length) {
            final char char1 = sb.charAt(n);
            if (char1 == '\\' || char1 == '"' || char1 == '+' || char1 == ',' || char1 == ';' || char1 == '<'
                    || char1 == '>' || char1 == '=') {
                // Inserting shifts the string right, so n jumps past both the backslash and the
                // escaped character and length grows by one: "a,b" becomes "a\,b".
                sb.insert(n, "\\");
                n += 2;
                ++length;
            } else {
                ++n;
            }
        }
        // Each leading space gets its own backslash: "  x" becomes "\ \ x".
        if (sb.length() > 0) {
            int n2 = 0;
            while (sb.length() > n2 && sb.charAt(n2) == ' ') {
                sb.insert(n2, "\\");
                n2 += 2;
            }
        }
        // Walks back from the end inserting a backslash before each trailing space: "x  " becomes
        // "x\ \ ".
        for (int n3 = sb.length() - 1; n3 >= 0 && sb.charAt(n3) == ' '; --n3) {
            sb.insert(n3, '\\');
        }
        return sb.toString();
    }

    /**
     * Returns the character at the index as a byte, throwing for anything above 127 so a URI byte
     * sequence never holds a truncated char.
     */
    public static final byte charAsAsciiByte(String toAsciiByte, int at) {
        char char8 = toAsciiByte.charAt(at);
        if (!(char8 == (char8 & 127))) {
            throw new IllegalArgumentException("Non-ASCII character " + char8 + " in URI");
        }
        return (byte) char8;
    }

    /**
     * Converts a lightness value into relative luminance on a 0-100 scale, using a cube above
     * lightness 8 and a linear slope below. Example: lightness 50 gives (66 / 116)^3 × 100 ≈
     * 18.42.
     */
    public static float lightnessToLuminance(float lightness) {
        return (lightness > 8.0F ? (float) Math.pow((lightness + 16.0) / 116.0, 3.0) : lightness / 903.2963F) * 100.0F;
    }

    /**
     * Returns null when the URI has no path; a malformed escape in the path throws
     * IllegalArgumentException from percentDecode.
     */
    public static final ByteString rawPathBytes(URI uri) {
        Intrinsics.checkNotNullParameter(uri, "<this>");
        String rawPath = uri.getRawPath();
        if (rawPath != null) {
            return percentDecode(rawPath);
        }
        return null;
    }

    /**
     * Same as rawPathBytes but for the query part.
     */
    public static final ByteString rawQueryBytes(URI uri) {
        String rawQuery = uri.getRawQuery();
        if (rawQuery != null) {
            return percentDecode(rawQuery);
        }
        return null;
    }

    /**
     * Matches the four names exactly, case included; any other name throws
     * IllegalArgumentException.
     */
    public static asn1.ObjectId digestOid(String digest) {
        if (digest.equals("SHA-256")) {
            return digestoids.DigestOids.SHA_256;
        }
        if (digest.equals("SHA-512")) {
            return digestoids.DigestOids.SHA_512;
        }
        if (digest.equals("SHAKE128")) {
            return digestoids.DigestOids.SHAKE_128;
        }
        if (!digest.equals("SHAKE256")) {
            throw new IllegalArgumentException("unrecognized digest: " + digest);
        }
        return digestoids.DigestOids.SHAKE_256;
    }

    /**
     * Returns the last element when it is a Throwable, otherwise null, including for null or empty
     * arrays.
     */
    public static Throwable lastThrowable(Object[] array) {
        if (array != null && array.length != 0) {
            final Object o = array[array.length - 1];
            if (o instanceof Throwable) {
                return (Throwable) o;
            }
        }
        return null;
    }

    public static void multiplyBinary(long[] x, long[] y, long[] z) {
        // Splits each operand into two 57-bit limbs; z doubles as the lookup table
        long x0 = x[0];
        // 0x1ffffffffffffffL keeps 57 bits; x1 takes the bits of x above bit 56 from both words.
        long x1 = (x[1] << 7 ^ x0 >>> 57) & 0x1ffffffffffffffL;
        x0 &= 0x1ffffffffffffffL;
        long y0 = y[0];
        long y1 = (y[1] << 7 ^ y0 >>> 57) & 0x1ffffffffffffffL;
        y0 &= 0x1ffffffffffffffL;
        // Each of the three 57×57-bit products fills two slots: low 57 bits then the rest.
        long[] products = new long[6];
        clmulWindow(z, x0, y0, products, 0);
        clmulWindow(z, x1, y1, products, 2);
        // The third product of the XORed halves lets the middle term be recovered from three
        // multiplications instead of four, as in Karatsuba multiplication.
        clmulWindow(z, x0 ^ x1, y0 ^ y1, products, 4);
        // middle overlaps the high limb of the low product with the low limb of the high product,
        // since both have the same weight.
        long middle = products[1] ^ products[2];
        long low = products[0];
        long high = products[3];
        long lowMiddle = products[4] ^ low ^ middle;
        long highMiddle = middle ^ (products[5] ^ high);
        // Recombines the 57-bit limbs into four 64-bit words; the shifts 57, 50, 43 are 64 minus
        // multiples of 7.
        z[0] = low ^ lowMiddle << 57;
        z[1] = lowMiddle >>> 7 ^ highMiddle << 50;
        z[2] = highMiddle >>> 14 ^ high << 43;
        z[3] = high >>> 21;
    }

    /**
     * Multiplies two values of at most 57 bits without carries, XOR standing in for addition, and
     * writes a two-limb result at z[offset]. table[0] is never written here and must hold zero,
     * which is true for the fresh arrays multiplyBinary's callers pass.
     */
    public static void clmulWindow(long[] table, long x, long y, long[] z, int offset) {
        // Entries 1-7 hold y times each 3-bit value: table[3] is y XOR 2y, table[6] is table[3]
        // shifted left once, and so on.
        table[1] = y;
        table[2] = table[1] << 1;
        table[3] = table[2] ^ y;
        table[4] = table[2] << 1;
        table[5] = table[4] ^ y;
        table[6] = table[3] << 1;
        table[7] = table[6] ^ y;
        // The lowest 3 bits of x are handled up front, leaving 54 bits for the loop.
        long low = table[(int) x & 7];
        long high = 0L;
        int shift = 48;
        // Each round takes 9 bits of x as three 3-bit lookups, at shifts 48, 39, 30, 21, 12 and 3,
        // six rounds in all.
        do {
            int bits = (int) (x >>> shift);
            long partial = table[bits & 7] ^ table[bits >>> 3 & 7] << 3;
            long product = table[bits >>> 6 & 7] << 6 ^ partial;
            low ^= product << shift;
            // A shift by -shift is a shift by 64 - shift in Java, so high collects the bits pushed
            // past bit 63 of low.
            high ^= product >>> -shift;
            shift -= 9;
        } while (shift > 0);
        // Splits the product at bit 57 to match the limb layout multiplyBinary expects.
        z[offset] = 0x1ffffffffffffffL & low;
        // y << 7 >> 63 is all ones exactly when bit 56 of y is set; the masked x bits then adjust
        // the high limb.
        z[offset + 1] = ((x & 0x100804020100800L & y << 7 >> 63) >>> 8 ^ high) << 7 ^ low >>> 57;
    }

    /**
     * Squaring a binary polynomial only spreads its bits apart with zeros in between; the expand
     * call does this for the two words of x.
     */
    public static void squareBinary(long[] x, long[] zz) {
        bits.Interleave.expand(x, 0, 2, zz, 0);
    }

    /**
     * Maps a lightness value to an ARGB color, clamping below 1 and above 99; in between it builds
     * XYZ from the same relative value scaled by each WHITE_POINT component.
     */
    public static int lightnessToArgb(float lightness) {
        // 0xFF000000: full alpha, all color channels zero.
        if (lightness < 1.0F) {
            return -16777216;
        }
        // -1 is 0xFFFFFFFF: every channel at full.
        if (lightness > 99.0F) {
            return -1;
        }
        // fy is the inverse of the lightness curve; fy × 116 - 16 gives lightness back.
        float fy = (lightness + 16.0F) / 116.0F;
        float y = lightness > 8.0F ? fy * fy * fy : lightness / 903.2963F;
        float cube = fy * fy * fy;
        boolean aboveEpsilon = cube > 0.008856452F;
        // Below the threshold, x and z use the linear branch, written in terms of fy.
        float x = aboveEpsilon ? cube : (fy * 116.0F - 16.0F) / 903.2963F;
        float z = !aboveEpsilon ? (fy * 116.0F - 16.0F) / 903.2963F : cube;
        final float[] whitePoint = WHITE_POINT;
        return colorutil.ColorSpaces.xyzToArgb(x * whitePoint[0], y * whitePoint[1], z * whitePoint[2]);
    }

    /**
     * Tests only the runtime type of the path.
     */
    public static final boolean isLinuxPath(Path path) {
        Intrinsics.checkNotNullParameter(path, "<this>");
        return path instanceof LinuxPath;
    }

    /**
     * HTTP 2xx: 200 through 299.
     */
    public static boolean isSuccessCode(int code) {
        return code >= 200 && code < 300;
    }

    /**
     * Writes four bytes, least significant first: 0x12345678 gives 78 56 34 12.
     */
    public static void writeIntLe(int value, byte[] bytes, int offset) {
        int next = offset + 1;
        bytes[offset] = (byte) value;
        int next2 = next + 1;
        bytes[next] = (byte) (value >>> 8);
        bytes[next2] = (byte) (value >>> 16);
        bytes[next2 + 1] = (byte) (value >>> 24);
    }

    /**
     * HTTP 3xx: 300 through 399.
     */
    public static boolean isRedirectCode(int code) {
        return code >= 300 && code < 400;
    }

    /**
     * Copies the final count bytes; count must not exceed b.length or arraycopy throws.
     */
    public static byte[] lastBytes(byte[] b, int count) {
        byte[] result = new byte[count];
        System.arraycopy(b, b.length - count, result, 0, count);
        return result;
    }

    /**
     * HTTP 1xx: 100 through 199.
     */
    public static boolean isInformationalCode(int code) {
        return code >= 100 && code < 200;
    }

    /**
     * Inverse of writeIntLe; masking each byte with 0xff stops sign extension from spreading ones
     * into higher bytes.
     */
    public static int readIntLe(byte[] bytes, int offset) {
        int next = offset + 1;
        int first = bytes[offset] & 0xff;
        int next2 = next + 1;
        int lowBytes = first | (bytes[next] & 0xff) << 8 | (bytes[next2] & 0xff) << 16;
        return (bytes[next2 + 1] & 0xff) << 24 | lowBytes;
    }

    /**
     * Only the host part is tested: str is placed there and the outcome depends on whether
     * construction throws.
     */
    public static final boolean isValidUri(companions.UriCompanion companion, String str) {
        boolean valid = false;
        try {
            new URI(null, null, str, -1, null, null, null);
            valid = true;
        } catch (URISyntaxException e) {}
        return valid;
    }

    /**
     * Returns -1 when all seven words are zero and 0 otherwise, without branching on the values.
     */
    public static int isZero(int[] x) {
        int bits = 0;
        for (int i = 0; i < 7; i++) {
            bits |= x[i];
        }
        // OR-ing the low bit back after the unsigned shift keeps any nonzero value positive, so
        // subtracting 1 stays non-negative, while zero becomes -1; >> 31 then spreads the sign.
        return (((bits >>> 1) | (bits & 1)) - 1) >> 31;
    }

    /**
     * Subtracts MODULUS once in either case: the Nat224.add call returns nonzero, or the top word is
     * all ones and K1 holds against MODULUS.
     */
    public static void addMod(int[] x, int[] y, int[] z) {
        if (Nat224.add(x, y, z) != 0 || (z[6] == -1 && Nat224.gte(z, MODULUS))) {
            decrementMod(z);
        }
    }

    /**
     * Turns an 8-bit channel into linear luminance on a 0-100 scale with the standard sRGB
     * transfer curve: 255 gives 100, and 10 takes the linear branch, giving about 0.30.
     */
    public static float channelToLuminance(int channel) {
        float value = channel / 255.0F;
        return (value <= 0.04045F ? value / 12.92F
                : (float) Math.pow((value + 0.055F) / 1.055F, 2.4000000953674316)) * 100.0F;
    }

    /**
     * XORs the four words of x and y into z, which is addition of binary polynomials; z may be the
     * same array as x or y.
     */
    public static void xorElements(long[] x, long[] y, long[] z) {
        z[0] = x[0] ^ y[0];
        z[1] = x[1] ^ y[1];
        z[2] = x[2] ^ y[2];
        z[3] = y[3] ^ x[3];
    }

    /**
     * Forms the full 14-word product and reduces it back to seven words modulo MODULUS.
     */
    public static void multiplyMod(int[] x, int[] y, int[] z) {
        int[] wide = new int[14];
        Nat224.mul(x, y, wide);
        reduceWide(wide, z);
    }

    /**
     * Same four-word XOR as xorElements; multiplyAccumulate uses it to add a product into z.
     */
    public static void xorInto(long[] x, long[] y, long[] z) {
        z[0] = x[0] ^ y[0];
        z[1] = x[1] ^ y[1];
        z[2] = x[2] ^ y[2];
        z[3] = y[3] ^ x[3];
    }

    public static void multiplyReduce(long[] x, long[] y, long[] z) {
        // Eight words although the product fills four, because multiplyBinary uses its output
        // array as an eight-entry lookup table.
        long[] wide = new long[8];
        multiplyBinary(x, y, wide);
        reduceBinary(wide, z);
    }

    /**
     * Adds one to x into z and subtracts MODULUS once if needed, giving x + 1 modulo MODULUS for
     * inputs below MODULUS.
     */
    public static void normalizeMod(int[] x, int[] z) {
        if (Nat.inc(7, x, z) != 0 || (z[6] == -1 && Nat224.gte(z, MODULUS))) {
            decrementMod(z);
        }
    }

    /**
     * Adds x times y into z; the unreduced four-word product is XORed into z.
     */
    public static void multiplyAccumulate(long[] x, long[] y, long[] z) {
        long[] wide = new long[8];
        multiplyBinary(x, y, wide);
        xorInto(z, wide, z);
    }

    /**
     * Subtracts MODULUS modulo 2^224 by subtracting 1 at word 0 and adding 1 at word 3, which adds
     * 2^96 − 1. Callers use it when z is at least MODULUS or overflowed, so the wrap past 2^224 is
     * intended.
     */
    public static void decrementMod(int[] z) {
        long sum = (z[0] & 0xffffffffL) - 1L;
        z[0] = (int) sum;
        // An arithmetic shift makes carry -1 when word 0 underflowed; it is then propagated
        // through words 1 and 2.
        long carry = sum >> 32;
        if (carry != 0L) {
            long sum1 = carry + (z[1] & 0xffffffffL);
            z[1] = (int) sum1;
            long sum2 = (sum1 >> 32) + (z[2] & 0xffffffffL);
            z[2] = (int) sum2;
            carry = sum2 >> 32;
        }
        // Word 3 receives both its +1 and any borrow left from the lower words.
        long sum3 = (0xffffffffL & z[3]) + 1L + carry;
        z[3] = (int) sum3;
        // A carry out of word 3 moves on to word 4 and up.
        if (sum3 >> 32 != 0L) {
            Nat.incAt(7, z, 4);
        }
    }

    /**
     * Computes MODULUS − x, except that zero maps to zero and not to MODULUS.
     */
    public static void negateMod(int[] x, int[] z) {
        if (isZero(x) != 0) {
            int[] modulus = MODULUS;
            // Subtracting MODULUS from itself writes zero into z.
            Nat224.sub(modulus, modulus, z);
        } else {
            Nat224.sub(MODULUS, x, z);
        }
    }

    /**
     * Reduces a 14-word product modulo MODULUS using 2^224 ≡ 2^96 − 1: words 7 through 13 are
     * folded into the low seven words with additions and subtractions at matching offsets.
     */
    public static void reduceWide(int[] xx, int[] z) {
        long xx10 = xx[10] & 0xffffffffL;
        long xx11 = xx[11] & 0xffffffffL;
        long xx12 = xx[12] & 0xffffffffL;
        long xx13 = xx[13] & 0xffffffffL;
        // The −1 in t0 biases the running sum by −(2^96 − 1); the +1 in correction below cancels
        // it.
        long t0 = (xx[7] & 0xffffffffL) + xx11 - 1L;
        long t1 = (xx[8] & 0xffffffffL) + xx12;
        long t2 = (xx[9] & 0xffffffffL) + xx13;
        long c0 = (xx[0] & 0xffffffffL) - t0 + 0L;
        long z0 = c0 & 0xffffffffL;
        long c1 = (xx[1] & 0xffffffffL) - t1 + (c0 >> 32);
        z[1] = (int) c1;
        long c2 = (xx[2] & 0xffffffffL) - t2 + (c1 >> 32);
        z[2] = (int) c2;
        long c3 = (xx[3] & 0xffffffffL) + t0 - xx10 + (c2 >> 32);
        long c4 = (xx[4] & 0xffffffffL) + t1 - xx11 + (c3 >> 32);
        z[4] = (int) c4;
        long c5 = (xx[5] & 0xffffffffL) + t2 - xx12 + (c4 >> 32);
        z[5] = (int) c5;
        long c6 = (xx[6] & 0xffffffffL) + xx10 - xx13 + (c5 >> 32);
        z[6] = (int) c6;
        // correction holds the carry out of word 6 plus one, and is folded back at word 0 with a
        // minus and at word 3 with a plus.
        long correction = (c6 >> 32) + 1L;
        long z3 = (c3 & 0xffffffffL) + correction;
        long adjusted = z0 - correction;
        z[0] = (int) adjusted;
        long carry = adjusted >> 32;
        if (carry != 0L) {
            long sum1 = carry + (z[1] & 0xffffffffL);
            z[1] = (int) sum1;
            long sum2 = (sum1 >> 32) + (0xffffffffL & z[2]);
            z[2] = (int) sum2;
            z3 += sum2 >> 32;
        }
        z[3] = (int) z3;
        // A carry past the top word, or a value at least MODULUS, is fixed by one subtraction of
        // MODULUS.
        if (z3 >> 32 != 0L && Nat.incAt(7, z, 4) != 0 || z[6] == -1 && Nat224.gte(z, MODULUS)) {
            decrementMod(z);
        }
    }

    /**
     * Folds a four-word product into a two-word result of 113 bits; the shifts by 15 and 24, and
     * their complements 49 and 40, fold high bits down.
     */
    public static void reduceBinary(long[] xx, long[] z) {
        long x0 = xx[0];
        long x1 = xx[1];
        long x2 = xx[2];
        long x3 = xx[3];
        long t2 = x2 ^ (x3 >>> 40 ^ x3 >>> 49);
        long t1 = x1 ^ (x3 << 15 ^ x3 << 24) ^ (t2 >>> 40 ^ t2 >>> 49);
        // Bits of t1 above bit 48 are folded into z[0] at shifts 0 and 9.
        long top = t1 >>> 49;
        z[0] = x0 ^ (t2 << 15 ^ t2 << 24) ^ top ^ top << 9;
        // Keeps the low 49 bits, so z[1] plus z[0] give 113 bits.
        z[1] = 0x1ffffffffffffL & t1;
    }

    /**
     * Adds x · (2^96 − 1), which is x · 2^224 modulo MODULUS, so an overflow word of value x above
     * the seven words is folded back in.
     */
    public static void subtractSmall(int x, int[] z) {
        long carry;
        if (x != 0) {
            long value = x & 0xffffffffL;
            // x is taken as unsigned, so a negative int counts as a large positive value.
            long sum = (z[0] & 0xffffffffL) - value + 0L;
            z[0] = (int) sum;
            long borrow = sum >> 32;
            if (borrow != 0L) {
                long sum1 = borrow + (z[1] & 0xffffffffL);
                z[1] = (int) sum1;
                long sum2 = (sum1 >> 32) + (z[2] & 0xffffffffL);
                z[2] = (int) sum2;
                borrow = sum2 >> 32;
            }
            // Adding x at word 3 after subtracting it at word 0 makes the net change x · (2^96 −
            // 1).
            long sum3 = (0xffffffffL & z[3]) + value + borrow;
            z[3] = (int) sum3;
            carry = sum3 >> 32;
        } else {
            carry = 0L;
        }
        // Same final correction as reduceWide: one subtraction of MODULUS after overflow or when
        // the result is too large.
        if (carry != 0L && Nat.incAt(7, z, 4) != 0 || z[6] == -1 && Nat224.gte(z, MODULUS)) {
            decrementMod(z);
        }
    }

    /**
     * Delegates to ViewLookup.requireViewById with the same view and id.
     */
    public static final View requireViewById(View view, int id) {
        return viewcompat.ViewLookup.requireViewById(view, id);
    }

    /**
     * Selects the whole new text, reading its length after setText because the editor may hold a
     * changed copy of the text passed in.
     */
    public static final void setTextAndSelectAll(EditText editText, CharSequence text) {
        Intrinsics.checkNotNullParameter(editText, "<this>");
        editText.setText(text);
        editText.setSelection(0, editText.getText().length());
    }

    /**
     * Does no validation; other characters give meaningless values, and unescapeDnValue checks for
     * a hex digit before calling.
     */
    public static int hexValue(char c) {
        if ('0' <= c && c <= '9') {
            return c - 48;
        }
        int value;
        if ('a' <= c && c <= 'f') {
            value = c - 97;
        } else {
            value = c - 65;
        }
        value += 10;
        return value;
    }

    /**
     * Squares x into a 14-word product and reduces it modulo MODULUS.
     */
    public static void squareMod(int[] x, int[] z) {
        int[] wide = new int[14];
        Nat224.square(x, wide);
        reduceWide(wide, z);
    }

    /**
     * Squares x and reduces the four-word result into z.
     */
    public static void squareReduce(long[] x, long[] z) {
        long[] wide = new long[4];
        squareBinary(x, wide);
        reduceBinary(wide, z);
    }

    /**
     * Nothing is cached, so there is nothing to trim.
     */
    @Override
    public void trimMemory(int level) {}

    /**
     * Always a miss, since set stores nothing.
     */
    @Override
    public cache.MemoryCache.Value get(cache.CacheKey key) {
        return null;
    }

    @Override
    public boolean remove(Bitmap bitmap) {
        return false;
    }

    /**
     * Only checks bitmap for null; nothing is kept.
     */
    @Override
    public void set(cache.CacheKey key, Bitmap bitmap, boolean isSampled, int size) {
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Never returns normally. The RuntimeException return type only lets callers write throw
        // sneakyThrow(...), so the compiler treats that branch as ending.
        throw (T) thrown;
    }
}
