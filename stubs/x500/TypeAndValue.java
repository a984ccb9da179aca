// Stand-in for BouncyCastle's AttributeTypeAndValue: SEQUENCE { type, value }.
package x500;

import asn1.Encodable;
import asn1.ObjectId;
import asn1.Sequence;

public class TypeAndValue extends Sequence {
    public final ObjectId type;
    public final Encodable value;

    public TypeAndValue(ObjectId type, Encodable value) {
        super(type, value);
        this.type = type;
        this.value = value;
    }
}
