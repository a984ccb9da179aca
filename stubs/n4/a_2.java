// Stand-in for kotlin-stdlib's Charsets.UTF_8 under a minified name (see text.TextEncoding).
package n4;

import java.nio.charset.Charset;

import text.TextEncoding;

public final class a_2 {
    public static final Charset c = TextEncoding.CHARSET;

    private a_2() {
    }
}
