// Stand-in for BouncyCastle's Pack: reading little-endian words from bytes.
package bignum;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class Pack {
    private Pack() {
    }

    public static void littleEndianToInt(byte[] bs, int bOff, int[] ns, int nOff, int count) {
        ByteBuffer.wrap(bs, bOff, count << 2).order(ByteOrder.LITTLE_ENDIAN).asIntBuffer().get(ns, nOff, count);
    }
}
