/*
 * Checks MiscUtils.toKeyInfo, which wraps public keys of several kinds into a key-info structure.
 * Each result is DER-encoded, parsed back, and compared as the algorithm OID, the optional
 * parameters and the key bit-string contents in hex. Tree keys are shown to pick their OID and
 * form from the key bytes they are given. An unknown key kind must throw IOException. The
 * named-curve lookup getNamedCurveParams and the digest lookup digestOid are covered too.
 */
package app.util2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import asn1.ObjectId;
import asn1.Primitive;
import asn1.Sequence;
import curvespec.NamedCurveSpec;
import digestkeys.DigestPublicKey;
import hex.HexCodec;
import java.io.IOException;
import java.math.BigInteger;
import keyparams.KeyParameter;
import leveledkeys.LeafPublicKey;
import leveledkeys.LeveledPublicKey;
import matrixkeys.MatrixPublicKey;
import org.junit.Test;
import plainkeys.PlainPublicKey;
import treehash.TreeHashPublicKey;
import treekeys.MultiTreeParams;
import treekeys.MultiTreePublicKey;
import treekeys.SingleTreePublicKey;
import treekeys.TreeParams;

public class KeyInfoTest {
    /**
     * ROOT_SEED is ROOT followed by SEED, and TYPED is four more bytes followed by ROOT_SEED. The
     * two tree-key cases differ only in which of them is passed.
     */
    private static final byte[] KEY = {1, 2, 3};
    private static final byte[] ROOT = {1, 2};
    private static final byte[] SEED = {3, 4};
    private static final byte[] ROOT_SEED = {1, 2, 3, 4};
    private static final byte[] TYPED = {0, 0, 0, 1, 1, 2, 3, 4};
    /**
     * Expected hex strings reused by the tree-key tests for the digest parameters and the two
     * key-content forms.
     */
    private static final String SHA256 = "300b0609608648016503040201";
    private static final String ROOT_SEED_KEY = "0030080402010204020304";
    private static final String TYPED_KEY = "0004080000000101020304";

    /** "algorithm-oid [parameters-der] bit-string-content", read back from the DER. */
    private static String describe(KeyParameter key) throws IOException {
        // Encodes to DER and parses it back, so the check covers the bytes actually written.
        // Element 0 is the algorithm sequence and element 1 is the bit string.
        Sequence info = (Sequence) Primitive.fromBytes(MiscUtils.toKeyInfo(key).encode("DER"));
        Sequence algorithm = (Sequence) info.elements[0];
        // Parameters appear only when the algorithm sequence has a second element. They print as
        // their full DER, while the key prints as raw bit-string content.
        String params = algorithm.elements.length > 1 ? " " + HexCodec.encode(((Primitive) algorithm.elements[1]).toDer()) : "";
        return ((ObjectId) algorithm.elements[0]).id + params + " " + HexCodec.encode(((Primitive) info.elements[1]).content);
    }

    @Test
    public void wrapsEveryKeyKind() throws IOException {
        // The plain key is compared as its whole DER encoding instead of going through describe.
        assertEquals("3014300c060a2b0601040181b01a0301030400010203",
                HexCodec.encode(MiscUtils.toKeyInfo(new PlainPublicKey(KEY)).encode("DER")));
        // A tree-hash key uses the digest's own OID and has no parameters.
        assertEquals("2.16.840.1.101.3.4.2.1 00010203", describe(new TreeHashPublicKey("SHA-256", KEY)));
        assertEquals("1.3.6.1.4.1.22554.2.1 300d300b0609608648016503040203 00010203",
                describe(new DigestPublicKey("SHA-512", KEY)));
        // A leaf key and a leveled key wrapping it share one OID and no parameters. Their key
        // contents differ only in one byte, which is 02 where the level is 2.
        assertEquals("1.2.840.113549.1.9.16.3.17 00040700000001010203", describe(new LeafPublicKey(KEY)));
        assertEquals("1.2.840.113549.1.9.16.3.17 00040700000002010203",
                describe(new LeveledPublicKey(2, new LeafPublicKey(KEY))));
        assertEquals("1.3.6.1.4.1.8301.3.1.3.4.2 00301502010802010204020506060960864801650304020c",
                describe(new MatrixPublicKey(8, 2, new byte[] {5, 6}, "SHAKE256")));
    }

    @Test
    public void treeKeysChooseFormByEncodingLength() throws IOException {
        // With ROOT_SEED, each tree key gets one OID plus parameters. With TYPED, it gets a
        // different OID and no parameters, while the key contents become TYPED_KEY.
        assertEquals("1.3.6.1.4.1.22554.2.2 301002010a300b060960864801650304020b " + ROOT_SEED_KEY,
                describe(new SingleTreePublicKey(ROOT, SEED, ROOT_SEED, new TreeParams(10), "SHAKE128")));
        assertEquals("1.3.6.1.5.5.7.6.34 " + TYPED_KEY,
                describe(new SingleTreePublicKey(ROOT, SEED, TYPED, new TreeParams(10), "SHAKE128")));
        assertEquals("1.3.6.1.4.1.22554.2.3 3013020114020102" + SHA256 + " " + ROOT_SEED_KEY,
                describe(new MultiTreePublicKey(ROOT, SEED, ROOT_SEED, new MultiTreeParams(20, 2), "SHA-256")));
        assertEquals("1.3.6.1.5.5.7.6.35 " + TYPED_KEY,
                describe(new MultiTreePublicKey(ROOT, SEED, TYPED, new MultiTreeParams(20, 2), "SHA-256")));
    }

    @Test(expected = IOException.class)
    public void rejectsUnknownKey() throws IOException {
        MiscUtils.toKeyInfo(new KeyParameter() {
        });
    }

    @Test
    public void findsNamedCurves() {
        // Group order of secp256r1, looked up both by name and by OID.
        BigInteger p256 = new BigInteger("ffffffff00000000ffffffffffffffffbce6faada7179e84f3b9cac2fc632551", 16);
        NamedCurveSpec byName = MiscUtils.getNamedCurveParams("secp256r1");
        assertEquals(p256, byName.getOrder());
        assertEquals(1, byName.getCofactor());
        assertEquals("secp256r1", byName.name);
        assertEquals(p256, MiscUtils.getNamedCurveParams("1.2.840.10045.3.1.7").getOrder());
        assertEquals(new BigInteger("fffffffffffffffffffffffffffffffebaaedce6af48a03bbfd25e8cd0364141", 16),
                MiscUtils.getNamedCurveParams("secp256k1").getOrder());
        // Unknown names and unknown OIDs return null instead of throwing.
        assertNull(MiscUtils.getNamedCurveParams("no-such-curve"));
        assertNull(MiscUtils.getNamedCurveParams("1.2.3.4"));
    }

    @Test
    public void mapsDigestNames() {
        String[][] table = {{"SHA-256", "2.16.840.1.101.3.4.2.1"}, {"SHA-512", "2.16.840.1.101.3.4.2.3"},
            {"SHAKE128", "2.16.840.1.101.3.4.2.11"}, {"SHAKE256", "2.16.840.1.101.3.4.2.12"}};
        for (String[] entry : table) {
            assertEquals(entry[1], MiscUtils.digestOid(entry[0]).id);
        }
        // A digest outside the mapped four, here SHA-1, throws IllegalArgumentException.
        try {
            MiscUtils.digestOid("SHA-1");
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }
}
