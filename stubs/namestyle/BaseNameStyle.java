// Stand-in for BouncyCastle's AbstractX500NameStyle: turns an attribute's text into its value.
package namestyle;

import asn1.Encodable;
import asn1.ObjectId;
import asn1.Primitive;
import asn1.StringValue;
import x500.NameStyle;

public abstract class BaseNameStyle implements NameStyle {
    /**
     * "#hex" gives the DER object it encodes; otherwise a UTF8String, where a leading "\#" (kept by
     * the unescaping) stands for a literal '#'.
     */
    public Encodable stringToValue(ObjectId oid, String text) {
        if (text.length() != 0 && text.charAt(0) == '#') {
            try {
                return Primitive.fromBytes(hex.HexCodec.decode(text, 1, text.length() - 1));
            } catch (Exception e) {
                throw new IllegalArgumentException("can't recode value for oid " + oid.id, e);
            }
        }
        return new StringValue(12, text.startsWith("\\#") ? text.substring(1) : text);
    }
}
