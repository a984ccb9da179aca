// Stand-in for BouncyCastle's ASN1Encodable: anything that has a DER form.
package asn1;

public interface Encodable {
    Primitive toPrimitive();
}
