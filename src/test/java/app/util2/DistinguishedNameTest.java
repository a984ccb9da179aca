/*
 * Tests MiscUtils' distinguished-name helpers. parseDnString splits a string into RDNs, using a
 * name style whose attribute lookup goes through decodeOid and a small table of short names.
 * appendRdn prints an RDN back using the reverse table, and rdnsEqual compares RDNs. The cases
 * cover escaping and quoting, multi-valued RDNs, hex values read as DER, case and space folding in
 * comparisons, and rejected input.
 */
package app.util2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import asn1.ObjectId;
import asn1.StringValue;
import java.util.Hashtable;
import namestyle.BaseNameStyle;
import org.junit.Test;
import x500.Rdn;

public class DistinguishedNameTest {
    /**
     * Short names are keyed in lower case and map to OIDs for parsing, so "CN", "cn" and "Cn" all
     * resolve. NAMES maps OIDs back to short names for printing.
     */
    private static final Hashtable<String, ObjectId> OIDS = new Hashtable<>();
    private static final Hashtable<ObjectId, String> NAMES = new Hashtable<>();

    static {
        String[][] table = {{"CN", "2.5.4.3"}, {"OU", "2.5.4.11"}, {"O", "2.5.4.10"}, {"C", "2.5.4.6"}};
        for (String[] entry : table) {
            OIDS.put(entry[0].toLowerCase(), new ObjectId(entry[1]));
            NAMES.put(new ObjectId(entry[1]), entry[0]);
        }
    }

    private static final BaseNameStyle STYLE = new BaseNameStyle() {
        @Override
        public ObjectId attributeOid(String name) {
            return MiscUtils.decodeOid(name, OIDS);
        }
    };

    private static Rdn[] parse(String dn) {
        return MiscUtils.parseDnString(dn, STYLE);
    }

    /**
     * Prints the RDNs in parse order, separated by commas.
     */
    private static String print(Rdn... rdns) {
        StringBuffer sb = new StringBuffer();
        for (Rdn rdn : rdns) {
            if (sb.length() > 0) {
                sb.append(',');
            }
            MiscUtils.appendRdn(sb, rdn, NAMES);
        }
        return sb.toString();
    }

    /**
     * Compares only the first RDN of each string.
     */
    private static boolean equal(String dn, String other) {
        return MiscUtils.rdnsEqual(parse(dn)[0], parse(other)[0]);
    }

    @Test
    public void parsesAndPrintsNames() {
        // The escaped comma stays inside the O value, and the plus joins CN and OU into one RDN.
        // That gives three RDNs, with two values in the first.
        Rdn[] rdns = parse("CN=Ann Lee+OU=Ops,O=Acme\\, Inc.,C=NZ");
        assertEquals(3, rdns.length);
        assertEquals(2, rdns[0].size());
        assertEquals("Ann Lee", ((StringValue) rdns[0].getValues()[0].value).getText());
        assertEquals("Acme, Inc.", ((StringValue) rdns[1].getFirst().value).getText());
        assertEquals("CN=Ann Lee+OU=Ops,O=Acme\\, Inc.,C=NZ", print(rdns));
        // Quotes and a type without a short name
        assertEquals("CN=Lee\\, Ann,2.5.4.7=x", print(parse("cn=\"Lee, Ann\",OID.2.5.4.7=x")));
    }

    @Test
    public void comparesNames() {
        // Matching ignores case and collapses runs of spaces. Escaped leading and trailing spaces
        // are dropped as well.
        assertTrue(equal("CN=Ann   LEE", "cn=ann lee"));
        assertTrue(equal("CN=\\  Ann Lee\\ ", "CN=ann lee"));
        assertFalse(equal("CN=Ann Lee", "CN=Ann Lea"));
        assertFalse(equal("CN=Ann Lee", "OU=Ann Lee"));
        // The order of values inside a multi-valued RDN matters, and a missing value makes the
        // names differ.
        assertFalse(equal("CN=a+OU=b", "OU=b+CN=a"));
        assertFalse(equal("CN=a+OU=b", "CN=a"));
        // A UniversalString compares by its text after the DER round trip.
        assertTrue(equal("CN=#1c0c000000410000006e0000006e", "CN=ann"));
    }

    @Test
    public void escapesRoundTrip() {
        // Each text holds characters that need escaping. Printing and then parsing must give the
        // same text back, and the printed form serves as the failure message.
        for (String text : new String[] {"a, b+c=d", "#tag", " padded ", "\"q\" <x>;\\"}) {
            String printed = print(new Rdn(new ObjectId("2.5.4.3"), new StringValue(12, text)));
            Rdn back = parse(printed)[0];
            assertEquals(printed, text, ((StringValue) back.getFirst().value).getText());
        }
        // An escaped leading # stays escaped on printing, so it is not read back as a hex value.
        assertEquals("CN=\\#tag", print(parse("CN=\\#tag")));
        // A backslash followed by two hex digits stands for that byte: 4A gives J.
        assertEquals("J", MiscUtils.unescapeDnValue("\\4A"));
        // canonicalName lowers the case, trims the ends and collapses inner runs of spaces.
        assertEquals("padded text", MiscUtils.canonicalName(new StringValue(12, "  Padded   Text ")));
    }

    @Test
    public void hexValuesGoThroughDer() {
        // A UTF8String prints as its text; an OCTET STRING stays hex.
        assertEquals("CN=Ann,O=#0403010203", print(parse("CN=#0c03416e6e,O=#0403010203")));
        try {
            // This hex value is cut short of its declared DER length, so parsing throws.
            parse("CN=#0c05416e");
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void rejectsBadPairsAndNames() {
        // A type without a value, in a plain or a multi-valued RDN, and an unknown short name all
        // throw IllegalArgumentException.
        for (String dn : new String[] {"CN=a,O", "CN=a+OU", "XX=a"}) {
            try {
                parse(dn);
                fail(dn);
            } catch (IllegalArgumentException expected) {
            }
        }
        ObjectId cn = new ObjectId("2.5.4.3");
        // decodeOid accepts the OID. prefix, a bare dotted OID, or a short name in any case.
        assertEquals(cn, MiscUtils.decodeOid("OID.2.5.4.3", OIDS));
        assertEquals(cn, MiscUtils.decodeOid("2.5.4.3", OIDS));
        assertEquals(cn, MiscUtils.decodeOid("Cn", OIDS));
    }
}
