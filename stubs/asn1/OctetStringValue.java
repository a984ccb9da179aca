// Stand-in for BouncyCastle's DEROctetString: an OCTET STRING.
package asn1;

public class OctetStringValue extends Primitive {
    public OctetStringValue(byte[] bytes) {
        super(4, bytes);
    }
}
