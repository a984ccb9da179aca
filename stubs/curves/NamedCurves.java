// Stand-in for BouncyCastle's ECNamedCurveTable, handing on to the JDK's SunEC curves.
package curves;

import asn1.ObjectId;
import x9.CurveParameters;

import java.security.AlgorithmParameters;
import java.security.GeneralSecurityException;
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
            try {
                AlgorithmParameters parameters = AlgorithmParameters.getInstance("EC");
                parameters.init(new ECGenParameterSpec((String) name));
                return new ObjectId(parameters.getParameterSpec(ECGenParameterSpec.class).getName());
            } catch (GeneralSecurityException e) {
                return null;
            }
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
        try {
            AlgorithmParameters parameters = AlgorithmParameters.getInstance("EC");
            parameters.init(new ECGenParameterSpec(oid.id));
            return new CurveParameters(parameters.getParameterSpec(ECParameterSpec.class));
        } catch (GeneralSecurityException e) {
            return null;
        }
    }
}
