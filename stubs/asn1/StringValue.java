// Stand-in for BouncyCastle's ASN1String types: a DER string (UTF8String, PrintableString, BMPString, ...).
package asn1;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public class StringValue extends Primitive {
    public StringValue(int tag, String text) {
        super(tag, text.getBytes(charset(tag)));
    }

    StringValue(int tag, byte[] content) {
        super(tag, content);
    }

    /**
     * UniversalString text decodes as UTF-32BE; BouncyCastle's getString gives hex instead.
     */
    public String getText() {
        return new String(content, charset(tag));
    }

    private static Charset charset(int tag) {
        return tag == 12 ? StandardCharsets.UTF_8 : tag == 30 ? StandardCharsets.UTF_16BE
                : tag == 28 ? Charset.forName("UTF-32BE") : StandardCharsets.ISO_8859_1;
    }
}
