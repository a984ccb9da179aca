// Stand-in for BouncyCastle's RDN: one or more type-and-value pairs, held in values.elements.
package x500;

import asn1.Encodable;
import asn1.ObjectId;
import asn1.Sequence;

import java.util.Arrays;

public class Rdn {
    /**
     * BouncyCastle holds these pairs in an ASN1Set, not a sequence.
     */
    public final Sequence values;

    public Rdn(TypeAndValue[] pairs) {
        values = new Sequence(pairs);
    }

    public Rdn(ObjectId type, Encodable value) {
        this(new TypeAndValue[] {new TypeAndValue(type, value)});
    }

    public TypeAndValue[] getValues() {
        return Arrays.copyOf(values.elements, values.elements.length, TypeAndValue[].class);
    }

    public TypeAndValue getFirst() {
        return values.elements.length == 0 ? null : (TypeAndValue) values.elements[0];
    }

    public int size() {
        return values.elements.length;
    }
}
