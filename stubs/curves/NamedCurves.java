// Stand-in for BouncyCastle's ECNamedCurveTable, handing on to the JDK's SunEC curves.
package curves;

import asn1.ObjectId;
import x9.CurveParameters;

import java.security.AlgorithmParameters;
import java.security.GeneralSecurityException;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.ECParameterSpec;
import java.util.AbstractMap;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

public final class NamedCurves {
    /** A curve name the JDK knows ("secp256k1", "NIST P-256", ...) as its OID; null for any other name. */
    public static final Map<String, ObjectId> BY_NAME = new AbstractMap<String, ObjectId>() {
        @Override
        public ObjectId get(Object name) {
            ECGenParameterSpec spec = spec((String) name, ECGenParameterSpec.class);
            return spec == null ? null : new ObjectId(spec.getName());
        }

        @Override
        public Set<Entry<String, ObjectId>> entrySet() {
            return Collections.emptySet();
        }
    };

    private NamedCurves() {
    }

    /** The curve's parameters, or null when the JDK knows no curve with that OID. */
    public static CurveParameters parametersFor(ObjectId oid) {
        ECParameterSpec spec = spec(oid.id, ECParameterSpec.class);
        return spec == null ? null : new CurveParameters(spec);
    }

    // The JDK's spec of the curve with that name or OID, as type; null when the JDK knows no such curve.
    private static <T extends AlgorithmParameterSpec> T spec(String nameOrOid, Class<T> type) {
        try {
            AlgorithmParameters parameters = AlgorithmParameters.getInstance("EC");
            parameters.init(new ECGenParameterSpec(nameOrOid));
            return parameters.getParameterSpec(type);
        } catch (GeneralSecurityException e) {
            return null;
        }
    }
}
