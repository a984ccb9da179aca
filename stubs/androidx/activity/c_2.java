// Stand-in for a minified androidx helper that starts a StringBuilder with a string.
package androidx.activity;

public final class c_2 {
    private c_2() {
    }

    public static StringBuilder b(String s) {
        return new StringBuilder(s);
    }
}
