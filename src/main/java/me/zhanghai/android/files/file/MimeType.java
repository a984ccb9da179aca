/*
 * Splits "type/subtype" strings at the first '/' and matches them against patterns in which either
 * half may be a wildcard. Also holds constants for any type and for Android package files.
 */
package me.zhanghai.android.files.file;

public final class MimeType {
    public static final String ANY = "*/*";
    public static final String APK = "application/vnd.android.package-archive";

    public final String value;

    public MimeType(String value) {
        this.value = value;
    }

    // The part before '/'.
    public static String getType(String mimeType) {
        // A string with no '/' makes indexOf return -1, and substring then throws
        // StringIndexOutOfBoundsException.
        return mimeType.substring(0, mimeType.indexOf('/'));
    }

    // "*" in the pattern's type or subtype matches any; parameters after ';' are left out.
    public static boolean matches(String pattern, String mimeType) {
        String patternType = getType(pattern);
        String patternSubtype = getSubtype(pattern);
        return (patternType.equals("*") || patternType.equals(getType(mimeType)))
                && (patternSubtype.equals("*") || patternSubtype.equals(getSubtype(mimeType)));
    }

    private static String getSubtype(String mimeType) {
        int end = mimeType.indexOf(';');
        return mimeType.substring(mimeType.indexOf('/') + 1, end == -1 ? mimeType.length() : end).trim();
    }
}
