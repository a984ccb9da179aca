// Stand-in for BouncyCastle's DERUniversalString: a UniversalString (UTF-32BE).
package asn1;

public class UniversalStringValue extends StringValue {
    UniversalStringValue(byte[] content) {
        super(28, content);
    }
}
