// Stand-in for BouncyCastle's Hex encoder, handing on to the JDK's HexFormat (lower-case digits).
package hex;

import java.util.HexFormat;

public final class HexCodec {
    private HexCodec() {
    }

    public static String encode(byte[] bytes) {
        return HexFormat.of().formatHex(bytes);
    }

    public static byte[] decode(String text, int off, int len) {
        return HexFormat.of().parseHex(text, off, off + len);
    }
}
