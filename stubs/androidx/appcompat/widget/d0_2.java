// Stand-in for a minified androidx helper that concatenates three strings.
package androidx.appcompat.widget;

public final class d0_2 {
    private d0_2() {
    }

    public static String d(String a, String b, String c) {
        return a + b + c;
    }
}
