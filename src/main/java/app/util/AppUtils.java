/*
 * Gathers unrelated static helpers: file path splitting, bitmap size and config queries, a
 * lifecycle-bound coroutine scope, 256-bit modular arithmetic, small set and Appendable helpers,
 * and byte-order read/write routines. The arithmetic methods work on little-endian arrays of
 * 32-bit words. square, squareTimes and multiplyMod fill a 16-word product through Nat256 and pass
 * it to modReduce, which folds it into the caller's 8-word output. addSmall and modAddReduce
 * adjust values that are already 8 words long. getLifecycleScope shares state with the Lifecycle
 * through its internalScopeRef, so repeated calls for one lifecycle return the same scope.
 */
package app.util;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.RegisterObserverBlock;

import bignum.Nat;
import bignum.Nat256;

import context.ExecutionContext;

import coroutines.JobElement;
import coroutines.JobHandle;
import coroutines.MainDispatcher;

import dispatch.MainDispatcherHolder;

import helpers.Launcher;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import jobs.JobFactory;

import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import logging.Logger;



import wear.android.files.R;

public class AppUtils {
    @NonNull
    public static final Pair splitFilePath(@NonNull File file) {
        List parts;
        String path = file.getPath();
        Intrinsics.checkNotNullExpressionValue(path, "path");
        int rootLength = getRootLength(path);
        String rootName = path.substring(0, rootLength);
        Intrinsics.checkNotNullExpressionValue(rootName, "this as java.lang.String\u2026ing(startIndex, endIndex)");
        String pathName = path.substring(rootLength);
        Intrinsics.checkNotNullExpressionValue(pathName, "this as java.lang.String).substring(startIndex)");
        File root = new File(rootName);
        if (pathName.length() == 0) {
            parts = CollectionsKt.emptyList();
        } else {
            char[] delimiters = {File.separatorChar};
            Iterable segments = StringsKt.split(pathName, delimiters, false, 0);
            ArrayList destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(segments, 10));
            for (String item : (Iterable<String>) segments) {
                destination.add(new File(item));
            }
            parts = destination;
        }
        return new Pair(root, parts);
    }
    /**
     * Returns how many leading characters form the root. For "//srv/sh/x" the separator after
     * "srv" is at 5 and the next is at 8, so the result is 9 and the root is "//srv/sh/".
     * "//srv/sh" has no third separator and returns its full length, 8. "//srv" and "/x" return 1.
     * "C:/x" returns 3 because the first separator follows a colon. "C:x", with a colon and no
     * separator, is all root. Anything else returns 0.
     */
    public static final int getRootLength(@NonNull String path) {
        int len;
        int indexOfFirst = StringsKt.indexOf(path, File.separatorChar, 0, false);
        if (indexOfFirst == 0) {
            return (path.length() <= 1 || path.charAt(1) != File.separatorChar || (len = StringsKt.indexOf(path, File.separatorChar, 2, false)) < 0) ? 1 : (len = StringsKt.indexOf(path, File.separatorChar, len + 1, false)) >= 0 ? len + 1 : path.length();
        }
        if (indexOfFirst > 0 && path.charAt(indexOfFirst - 1) == ':') {
            return indexOfFirst + 1;
        }
        if (indexOfFirst == -1 && StringsKt.contains(path, ':', false)) {
            return path.length();
        }
        return 0;
    }
    /**
     * A recycled bitmap throws instead of reporting a size. If getAllocationByteCount fails, the
     * size is estimated as width times height times bytes per pixel. A null or unlisted config
     * counts as 4 bytes, and RGBA_F16 counts as 8 only from API 26. Example: 100 x 50 in RGB_565
     * gives 100*50*2 = 10000.
     */
    public static final int getBitmapByteSize(@NonNull Bitmap bitmap) {
        if (bitmap.isRecycled()) {
            throw new IllegalStateException("Cannot obtain size for recycled bitmap: " + bitmap + " [" + bitmap.getWidth() + " x " + bitmap.getHeight() + "] + " + bitmap.getConfig());
        }
        try {
            return bitmap.getAllocationByteCount();
        } catch (Exception e) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int bpp;
            Bitmap.Config config = bitmap.getConfig();
            if (config == Bitmap.Config.ALPHA_8) {
                bpp = 1;
            } else if (config == Bitmap.Config.RGB_565 || config == Bitmap.Config.ARGB_4444) {
                bpp = 2;
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && config == Bitmap.Config.RGBA_F16) {
                bpp = 8;
            } else {
                bpp = 4;
            }
            return (width * height) * bpp;
        }

    }

    /**
     * Loops until a scope is found or published. A cached scope is returned as is. Otherwise a new
     * scope is built with a fresh job and the immediate main dispatcher, and compareAndSet
     * publishes it. Only the caller whose swap succeeds launches the block that registers the
     * scope with the lifecycle. A caller that loses the race loops and returns the winner's scope,
     * so the block is not launched twice.
     */
    @NonNull
    public static final LifecycleCoroutineScope getLifecycleScope(@NonNull LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "<this>");
        Lifecycle lifecycle = owner.getLifecycle();
        Intrinsics.checkNotNullExpressionValue(lifecycle, "lifecycle");
        while (true) {
            LifecycleCoroutineScopeImpl existing = (LifecycleCoroutineScopeImpl) lifecycle.internalScopeRef.get();
            if (existing != null) {
                return existing;
            }
            JobHandle job = JobFactory.create(null, 1);
            MainDispatcher mainDispatcher = MainDispatcherHolder.dispatcher;
            ExecutionContext context = ExecutionContext.Element.Defaults.plus((JobElement) job, mainDispatcher.immediate());
            LifecycleCoroutineScopeImpl newScope = new LifecycleCoroutineScopeImpl(lifecycle, context);
            if (lifecycle.internalScopeRef.compareAndSet(null, newScope)) {
                Launcher.launch(newScope, mainDispatcher.immediate(), 0, new RegisterObserverBlock(newScope, null), 2, null);
                return newScope;
            }
        }
    }
    /**
     * Squares an 8-word value into a 16-word temporary, then reduces it into reducedResult.
     */
    public static void square(@NonNull int[] x, @NonNull int[] reducedResult) {
        int[] longResult = new int[16];
        Nat256.square(x, longResult);
        modReduce(longResult, reducedResult);
    }
    /**
     * Repeated squaring: times = 3 turns x into x^8. Each later round squares the previous reduced
     * output, so reducedResult carries state between rounds. A times of 0 or less still squares
     * once, because the first square runs before the count is checked.
     */
    public static void squareTimes(@NonNull int[] x, int times, @NonNull int[] reducedResult) {
        int[] longResult = new int[16];
        Nat256.square(x, longResult);
        for (;;) {
            modReduce(longResult, reducedResult);
            if (--times <= 0) {
                break;
            }
            Nat256.square(reducedResult, longResult);
        }
    }

    /**
     * Masks an int so it reads as an unsigned 32-bit word inside a long.
     */
    private static final long M = 0xffffffffL;

    /**
     * Adds x·(2^32 + 977), the residue of x·2^256, into an 8-word value. When x is 0 it
     * skips to the final check.
     */
    public static void addSmall(int x, @NonNull int[] reducedResult) {

        if (x != 0) {
            long xUnsigned = x & M, carry;
            // x·977 lands in word 0 and x lands in word 1, which together add x·(2^32 + 977).
            carry = (977 & M) * xUnsigned + (reducedResult[0] & M);
            reducedResult[0] = (int)carry;
            carry >>>= 32;

            carry += xUnsigned + (reducedResult[1] & M);
            reducedResult[1] = (int)carry;
            carry >>>= 32;

            carry += (reducedResult[2] & M);
            reducedResult[2] = (int)carry;
            carry >>>= 32;

            // incAt carries the remaining bit up from word 3. A carry out of word 7 means 2^256
            // was lost, and adding 2^32 + 977 puts back its residue. That path returns at once and
            // skips the top-word check.
            if (carry != 0 && Nat.incAt(8, reducedResult, 0, 3) != 0)
            {
                Nat.add33To(8, 977, reducedResult);
                return;
            }
        }
        // The value can reach the modulus only when the top word is all ones. In that case adding
        // 2^32 + 977 and dropping the carry out of 2^256 subtracts the modulus once.
        if (reducedResult[7] != ~0) {
            return;
        } else if (!Nat256.gte(reducedResult, modulusWords)) {
            return;
        } else {
            Nat.add33To(8, 977, reducedResult);
        }
    }
    // Reduces a 16-word product to 8 words modulo the field prime.
    public static void modReduce(@NonNull int[] longResult, @NonNull int[] reducedResult) {
        // Uses 2^256 ≡ 2^32 + 977: the high word at index 8+i adds 977 times itself at word i and
        // itself at word i+1. Each sum stays far below 2^64, since 977·(2^32−1) is about 2^42.
        long low = 977 & M, carry;
        carry = 0;

        carry = carry + (low * (longResult[8] & M) + (longResult[0] & M));
        reducedResult[0] = (int)carry;
        carry >>>= 32;

        carry = carry + (low * (longResult[9] & M) + (longResult[8] & M) + (longResult[1] & M));
        reducedResult[1] = (int)carry;
        carry >>>= 32;

        carry = carry + (low * (longResult[10] & M) + (longResult[9] & M) + (longResult[2] & M));
        reducedResult[2] = (int)carry;
        carry >>>= 32;

        carry = carry + (low * (longResult[11] & M) + (longResult[10] & M) + (longResult[3] & M));
        reducedResult[3] = (int)carry;
        carry >>>= 32;

        carry = carry + (low * (longResult[12] & M) + (longResult[11] & M) + (longResult[4] & M));
        reducedResult[4] = (int)carry;
        carry >>>= 32;

        carry = carry + (low * (longResult[13] & M) + (longResult[12] & M) + (longResult[5] & M));
        reducedResult[5] = (int)carry;
        carry >>>= 32;

        carry = carry + (low * (longResult[14] & M) + (longResult[13] & M) + (longResult[6] & M));
        reducedResult[6] = (int) carry;
        carry >>>= 32;

        carry = carry + (low * (longResult[15] & M) + (longResult[14] & M) + (longResult[7] & M));
        reducedResult[7] = (int) carry;

        // After word 7, the leftover carry plus longResult[15], whose 2^32 share lands at 2^256,
        // is the part still above 2^256.
        carry >>>= 32;
        carry += longResult[15] & M;

        // fold the remaining high part back into the low words
        long high = carry;
        // The overflow is split into 32-bit halves so each product with 977 fits in a long. The
        // low half adds 977·highLow at word 0 and highLow at word 1. The high half adds the same
        // shifted up one word.
        long highLow = high & M;
        long highHigh = high >>> 32;

        carry = low * highLow + (reducedResult[0] & M);
        reducedResult[0] = (int)carry;
        carry >>>= 32;

        carry += low * highHigh + highLow + (reducedResult[1] & M);
        reducedResult[1] = (int)carry;
        carry >>>= 32;

        carry += highHigh + (reducedResult[2] & M);
        reducedResult[2] = (int)carry;
        carry >>>= 32;

        carry += (reducedResult[3] & M);
        reducedResult[3] = (int)carry;
        carry >>>= 32;


        // The carry out of word 3 is propagated from word 4. A wrap past 2^256, or a result at or
        // above modulusWords, is corrected by adding 2^32 + 977, which is the same as subtracting
        // the modulus.
        if ((carry != 0 && Nat.incAt(8, reducedResult, 0, 4) != 0)
                || (reducedResult[7] == ~0 && Nat256.gte(reducedResult, modulusWords))) {
            Nat.add33To(8, 977, reducedResult);
        }
    }
    // Field prime 2^256 - 2^32 - 977 as little-endian 32-bit words.
    public static final int[] modulusWords = new int[] { -977, -2, -1, -1, -1, -1, -1, -1 };

    /**
     * Multiplies two 8-word values into a 16-word temporary and folds the product through
     * modReduce.
     */
    public static void multiplyMod(@NonNull int[] x, @NonNull int[] y, @NonNull int[] reducedResult) {
        int[] longResult = new int[16];

        Nat256.mul(x, y, longResult);
        modReduce(longResult, reducedResult);
    }

    /**
     * Returns -1 when all 8 words are zero and 0 otherwise, decided by arithmetic rather than a
     * branch on the value.
     */
    public static int isZeroMask(@NonNull int[] value) {
        int x = 0;
        for (int i = 0; i < 8; ++i) {
            x |= value[i];
        }
        // Clears the sign bit while keeping the value nonzero whenever any bit was set. Then x − 1
        // is negative only for zero, and >> 31 turns that into -1.
        x = (x >>> 1) | (x & 1);
        return (x - 1) >> 31;
    }
    public static void modAddReduce(@NonNull int[] x, @NonNull int[] y, @NonNull int[] reducedResult) {
        // A borrow out of the 8-word difference x - y stands for -2^256; only then is p added back,
        // by taking off 2^32 + 977. Reduced inputs give a reduced result either way.
        int carry = Nat256.sub(x, y, reducedResult);
        if (carry != 0)
        {
            Nat.sub33From(8, 977, reducedResult);
        }
    }


    /**
     * Threads without a Looper get null from myLooper and report false.
     */
    public static boolean isMainThread() {
        return Looper.myLooper() != null && Looper.myLooper() == Looper.getMainLooper();
    }
    /**
     * Null and, from API 26, HARDWARE both map to ARGB_8888. Any other config, such as RGB_565, is
     * returned unchanged.
     */
    public static final Bitmap.Config orDefaultConfig(@Nullable Bitmap.Config config) {
        return config == null || isHardwareConfig(config) ? Bitmap.Config.ARGB_8888 : config;
    }

    public AppUtils(long first, long second, String text) {
    }
    public static final int[] constantWords = new int[] { 954529, 1954, 1, 0, 0, 0, 0, 0, -1954, -3, ~0, ~0, ~0, ~0, ~0, ~0 };
    public static final int[] negatedModulusWords = new int[] { -954529, -1955, -2, -1, -1, -1, -1, -1, 1953, 2 };
    public static final Set singletonSet(Object element) {
        Set set = Collections.singleton(element);
        Intrinsics.checkNotNullExpressionValue(set, "singleton(element)");
        return set;
    }

    /**
     * A transform's result is cast to CharSequence, so a transform returning another type fails
     * with ClassCastException. Without a transform, a Character is appended as a char. Other
     * non-text objects go through String.valueOf. Null and CharSequence values go straight to
     * append, which writes "null" for null.
     */
    public static final void appendElement(@NonNull Appendable appendable, @Nullable Object element, @Nullable Function1 transform) throws IOException {
        if (transform != null) {

            appendable.append((CharSequence) transform.invoke(element));
        } else {
            if (element != null && !(element instanceof CharSequence)) {
                if (element instanceof Character) {
                    appendable.append(((Character) element).charValue());
                } else {

                    appendable.append(String.valueOf(element));
                }
            } else {
                appendable.append((CharSequence) element);
            }
        }
    }

    /**
     * No elements give the empty set, and one element gives an immutable singleton. Two or more
     * fill a LinkedHashSet that keeps first-seen order and drops duplicates. Example: (a, b, a)
     * gives [a, b].
     */
    public static final Set setOfElements(@NonNull Object... elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        Set set;
        if (elements.length > 0) {
            if (elements.length != 0) {
                if (elements.length != 1) {
                    set = new LinkedHashSet(MapsKt.mapCapacity(elements.length));
                    ArraysKt.toCollection(elements, set);
                } else {
                    set = singletonSet(elements[0]);
                }
            } else {
                set = SetsKt.emptySet();
            }
        } else {
            set = SetsKt.emptySet();
        }
        return set;
    }
    /**
     * Unlike setOfElements, always returns a new LinkedHashSet, even for zero or one element.
     */
    public static final Set linkedSetOfElements(@NonNull Object... elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        LinkedHashSet set = new LinkedHashSet(MapsKt.mapCapacity(elements.length));
        ArraysKt.toCollection(elements, set);
        return (Set) set;
    }
    /**
     * Unlike orDefaultConfig, keeps HARDWARE and replaces only null.
     */
    @NonNull
    public static final Bitmap.Config getConfigOrDefault(@NonNull Bitmap bitmap) {
        Intrinsics.checkNotNullParameter(bitmap, "<this>");
        Bitmap.Config config = bitmap.getConfig();
        return (config == null) ? Bitmap.Config.ARGB_8888 : config;
    }

    /**
     * The SDK check runs first, so Config.HARDWARE is only read on API 26 and later, where it
     * exists.
     */
    public static final boolean isHardwareConfig(@NonNull Bitmap.Config config) {
        Intrinsics.checkNotNullParameter(config, "<this>");
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && config == Bitmap.Config.HARDWARE;
    }

    /**
     * The message is passed at priority 6, and only when the logger's level is 6 or lower.
     */
    public static final void logError(@NonNull Logger logger, @Nullable String message, @NonNull Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        if (logger.getLevel() <= 6) {
            logger.log(message, 6, null, throwable);
        }
    }

    /**
     * The position of each attribute in this array is the index used to read it from a
     * styled-attribute lookup, so reordering the entries changes which value each index returns.
     */
    public static final int[] recyclerViewAttrs = new int[] { android.R.attr.orientation, android.R.attr.clipToPadding, android.R.attr.descendantFocusability, R.attr.fastScrollEnabled, R.attr.fastScrollHorizontalThumbDrawable, R.attr.fastScrollHorizontalTrackDrawable, R.attr.fastScrollVerticalThumbDrawable, R.attr.fastScrollVerticalTrackDrawable, R.attr.layoutManager, R.attr.reverseLayout, R.attr.spanCount, R.attr.stackFromEnd };
    public static final int[] swipeRefreshAttrs = new int[] { R.attr.swipeRefreshLayoutProgressSpinnerBackgroundColor };

    public static final byte[] MAGIC_BYTES = new byte[]{-3, 55, 122, 88, 90, 0};
    public static final X509Certificate[] EMPTY_CERTIFICATES = new X509Certificate[0];
    public static final byte[] MARKER_BYTES = new byte[]{89, 90};
    /**
     * Masking with 255 stops sign extension of each byte. Bytes 0x12, 0x34 give 0x1234, and 0xFF,
     * 0xFF give -1 after the cast to short.
     */
    public static short readShortBigEndian(byte[] bytes, int offset) {
        int high = (bytes[offset] & 255) << 8;
        int next = offset + 1;
        return (short) ((bytes[next] & 255) | high);
    }

    /**
     * Bytes 0x34, 0x12 give 0x1234.
     */
    public static short readShortLittleEndian(byte[] bytes, int offset) {
        int next = offset + 1;
        int low = bytes[offset];
        return (short) ((low & 255) | ((bytes[next] & 255) << 8));
    }

    /**
     * Reads four bytes, lowest first. The bytes at offset through offset + 3 must exist. Bytes 1,
     * 0, 0, 0 give 1.
     */
    public static int readIntLittleEndian(byte[] bytes, int offset) {
        int second = offset + 1;
        int low = bytes[offset];
        int lowWord = (low & 255) | ((bytes[second] & 255) << 8);
        int third = second + 1;
        int lowThree = lowWord | ((bytes[third] & 255) << 16);
        return lowThree | ((bytes[third + 1] & 255) << 24);
    }

    /**
     * Writes the most significant byte first: 0x01020304 becomes 01 02 03 04. Returns 4, the
     * number of bytes written, so callers can advance their offset.
     */
    public static int writeIntBigEndian(int value, byte[] bytes, int offset) {
        int second = offset + 1;
        bytes[offset] = (byte) ((value >> 24) & 255);
        int third = second + 1;
        bytes[second] = (byte) ((value >> 16) & 255);
        int fourth = third + 1;
        bytes[third] = (byte) ((value >> 8) & 255);
        bytes[fourth] = (byte) (value & 255);
        return 4;
    }

    /**
     * The reverse of the big-endian write: 0x01020304 becomes 04 03 02 01. Also returns 4.
     */
    public static int writeIntLittleEndian(int value, byte[] bytes, int offset) {
        int second = offset + 1;
        bytes[offset] = (byte) (value & 255);
        int third = second + 1;
        bytes[second] = (byte) ((value >> 8 ) & 255);
        int fourth = third + 1;
        bytes[third] = (byte) ((value >> 16) & 255);
        bytes[fourth] = (byte) (value >> 24 & 255);
        return 4;
    }

    /**
     * A null array is ignored.
     */
    public static void fillSpaces(char[] chars) {
        if (chars != null) {
            Arrays.fill(chars, ' ');
        }
    }

    /**
     * The message is formatted only when the check fails.
     */
    public static void checkState(boolean condition, String format, Object... args) {
        if (!condition) {
            throw new IllegalStateException(String.format(format, args));
        }
    }

    /**
     * A NaN value fails both comparisons and is returned unchanged.
     */
    public static float clampFloat(float value, float min, float max) {
        return value < min ? min : value > max ? max : value;
    }

    /**
     * Example: clampInt(12, 0, 10) gives 10, and clampInt(-3, 0, 10) gives 0.
     */
    public static int clampInt(int value, int min, int max) {
        return value < min ? min : value > max ? max : value;
    }

    /**
     * Skips only what available() reports, so it stops once that reaches 0. An IOException ends
     * the drain with no error.
     */
    public static void drainStream(InputStream inputStream) {
        try {
            while (inputStream.available() != 0) {
                inputStream.skip((long) inputStream.available());
            }
        } catch (IOException e) {
            // ignored
        }
    }

    /**
     * The same reference, including two nulls, is equal. A null a with a non-null b is not equal.
     */
    public static boolean equalsNullSafe(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }


}
